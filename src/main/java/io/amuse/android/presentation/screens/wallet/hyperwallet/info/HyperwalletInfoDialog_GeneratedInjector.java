/*
 * Declares one method that injects dependencies into a given HyperwalletInfoDialog instance.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.info;

public interface HyperwalletInfoDialog_GeneratedInjector {
  void injectHyperwalletInfoDialog(HyperwalletInfoDialog hyperwalletInfoDialog);
}
