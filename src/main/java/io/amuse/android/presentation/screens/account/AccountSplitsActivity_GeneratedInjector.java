/*
 * Hilt_AccountSplitsActivity.inject casts its component to this interface to fill
 * AccountSplitsActivity.
 */
package io.amuse.android.presentation.screens.account;

public interface AccountSplitsActivity_GeneratedInjector {
  void injectAccountSplitsActivity(AccountSplitsActivity accountSplitsActivity);
}
