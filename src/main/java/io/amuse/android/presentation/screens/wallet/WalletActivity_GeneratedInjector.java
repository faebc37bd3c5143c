/*
 * Declares the single hook that injects fields into a WalletActivity.
 */
package io.amuse.android.presentation.screens.wallet;

public interface WalletActivity_GeneratedInjector {
  void injectWalletActivity(WalletActivity walletActivity);
}
