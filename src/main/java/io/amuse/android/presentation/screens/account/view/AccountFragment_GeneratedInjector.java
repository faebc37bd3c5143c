/*
 * Declares one method that accepts an AccountFragment for member injection.
 */
package io.amuse.android.presentation.screens.account.view;

public interface AccountFragment_GeneratedInjector {
  void injectAccountFragment(AccountFragment accountFragment);
}
