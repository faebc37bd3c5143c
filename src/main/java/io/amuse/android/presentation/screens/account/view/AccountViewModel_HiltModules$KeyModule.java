/*
 * Returns the account view model's fully qualified class name as a string key.
 */
package io.amuse.android.presentation.screens.account.view;

public abstract class AccountViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "io.amuse.android.presentation.screens.account.view.AccountViewModel";
  }
}
