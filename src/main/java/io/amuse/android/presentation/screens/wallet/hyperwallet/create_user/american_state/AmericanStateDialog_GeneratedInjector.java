/*
 * Declares the hook through which dependency injection populates an AmericanStateDialog.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.create_user.american_state;

public interface AmericanStateDialog_GeneratedInjector {
  void injectAmericanStateDialog(AmericanStateDialog americanStateDialog);
}
