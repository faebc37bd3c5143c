/*
 * Declares one method that takes a HyperwalletCreateUserFragment so an implementer can inject that
 * fragment's dependencies.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.create_user;

public interface HyperwalletCreateUserFragment_GeneratedInjector {
  void injectHyperwalletCreateUserFragment(
      HyperwalletCreateUserFragment hyperwalletCreateUserFragment);
}
