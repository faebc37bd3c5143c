/*
 * Declares one method that injects dependencies into a given MonthlyStatementFragment instance.
 */
package io.amuse.android.presentation.screens.wallet.monthly;

public interface MonthlyStatementFragment_GeneratedInjector {
  void injectMonthlyStatementFragment(MonthlyStatementFragment monthlyStatementFragment);
}
