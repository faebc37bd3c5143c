/*
 * Sets a NewWalletDialog's viewModel field directly from the supplied NewWalletViewModel, with no
 * checks.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.new_wallet;

public final class NewWalletDialog_MembersInjector {
  public static void injectViewModel(NewWalletDialog instance, NewWalletViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
