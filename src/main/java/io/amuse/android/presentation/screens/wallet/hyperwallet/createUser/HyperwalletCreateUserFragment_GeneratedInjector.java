/*
 * Declares the single hook that injects fields into a HyperwalletCreateUserFragment instance.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.createUser;

public interface HyperwalletCreateUserFragment_GeneratedInjector {
  void injectHyperwalletCreateUserFragment(HyperwalletCreateUserFragment hyperwalletCreateUserFragment);
}
