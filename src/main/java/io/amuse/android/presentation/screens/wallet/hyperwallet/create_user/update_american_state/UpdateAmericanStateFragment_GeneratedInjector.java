/*
 * Declares the method that dependency injection calls to fill an UpdateAmericanStateFragment's
 * dependencies.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.create_user.update_american_state;

public interface UpdateAmericanStateFragment_GeneratedInjector {
  void injectUpdateAmericanStateFragment(UpdateAmericanStateFragment updateAmericanStateFragment);
}
