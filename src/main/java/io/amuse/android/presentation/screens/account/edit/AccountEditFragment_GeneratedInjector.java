/*
 * Declares one method that accepts an AccountEditFragment for member injection.
 */
package io.amuse.android.presentation.screens.account.edit;

public interface AccountEditFragment_GeneratedInjector {
  void injectAccountEditFragment(AccountEditFragment accountEditFragment);
}
