/*
 * Returns HyperwalletInfoViewModel's fully qualified class name as a constant string key.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.info;

public abstract class HyperwalletInfoViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "io.amuse.android.presentation.screens.wallet.hyperwallet.info.HyperwalletInfoViewModel";
  }
}
