/*
 * Declares the hook that lets the generated component inject an AccountSplitsFragment.
 */
package io.amuse.android.presentation.screens.account.splits;

public interface AccountSplitsFragment_GeneratedInjector {
  void injectAccountSplitsFragment(AccountSplitsFragment accountSplitsFragment);
}
