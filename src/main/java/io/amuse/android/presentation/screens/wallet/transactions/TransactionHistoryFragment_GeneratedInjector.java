/*
 * Declares one method that injects dependencies into a given TransactionHistoryFragment instance.
 */
package io.amuse.android.presentation.screens.wallet.transactions;

public interface TransactionHistoryFragment_GeneratedInjector {
  void injectTransactionHistoryFragment(TransactionHistoryFragment transactionHistoryFragment);
}
