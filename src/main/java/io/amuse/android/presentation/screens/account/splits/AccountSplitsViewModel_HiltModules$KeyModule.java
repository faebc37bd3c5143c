/*
 * Supplies the fully qualified AccountSplitsViewModel class name as a constant string key.
 */
package io.amuse.android.presentation.screens.account.splits;

public abstract class AccountSplitsViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "io.amuse.android.presentation.screens.account.splits.AccountSplitsViewModel";
  }
}
