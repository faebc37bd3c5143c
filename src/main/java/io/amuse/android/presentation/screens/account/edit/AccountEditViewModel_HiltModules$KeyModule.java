/*
 * Returns the account edit view model's fully qualified class name as a fixed string key.
 */
package io.amuse.android.presentation.screens.account.edit;

public abstract class AccountEditViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "io.amuse.android.presentation.screens.account.edit.AccountEditViewModel";
  }
}
