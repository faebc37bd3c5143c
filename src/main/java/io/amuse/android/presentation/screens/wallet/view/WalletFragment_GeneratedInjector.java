/*
 * Declares the single hook that injects fields into a WalletFragment.
 */
package io.amuse.android.presentation.screens.wallet.view;

public interface WalletFragment_GeneratedInjector {
  void injectWalletFragment(WalletFragment walletFragment);
}
