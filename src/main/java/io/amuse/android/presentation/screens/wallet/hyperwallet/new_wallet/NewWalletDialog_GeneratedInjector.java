/*
 * Declares the injection entry point that populates a NewWalletDialog's dependencies.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.new_wallet;

public interface NewWalletDialog_GeneratedInjector {
  void injectNewWalletDialog(NewWalletDialog newWalletDialog);
}
