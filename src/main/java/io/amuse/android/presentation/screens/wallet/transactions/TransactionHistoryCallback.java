/*
 * Empty interface: it declares no methods, so it only marks a type.
 */
package io.amuse.android.presentation.screens.wallet.transactions;

public interface TransactionHistoryCallback {
}
