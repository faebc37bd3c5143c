/*
 * Returns MonthlyStatementViewModel's fully qualified class name as a constant string key.
 */
package io.amuse.android.presentation.screens.wallet.monthly;

public abstract class MonthlyStatementViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "io.amuse.android.presentation.screens.wallet.monthly.MonthlyStatementViewModel";
  }
}
