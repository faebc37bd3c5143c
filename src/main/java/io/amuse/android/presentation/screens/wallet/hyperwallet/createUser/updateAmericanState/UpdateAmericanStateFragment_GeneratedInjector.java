/*
 * Declares the single hook that injects fields into an UpdateAmericanStateFragment instance.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.createUser.updateAmericanState;

public interface UpdateAmericanStateFragment_GeneratedInjector {
  void injectUpdateAmericanStateFragment(UpdateAmericanStateFragment updateAmericanStateFragment);
}
