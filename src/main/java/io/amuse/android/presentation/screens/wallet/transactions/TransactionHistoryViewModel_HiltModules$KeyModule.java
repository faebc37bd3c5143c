/*
 * Returns TransactionHistoryViewModel's fully qualified class name as a constant string key.
 */
package io.amuse.android.presentation.screens.wallet.transactions;

public abstract class TransactionHistoryViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "io.amuse.android.presentation.screens.wallet.transactions.TransactionHistoryViewModel";
  }
}
