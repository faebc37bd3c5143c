/*
 * Declares the single hook that injects fields into an AmericanStateDialog.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.createUser.americanState;

public interface AmericanStateDialog_GeneratedInjector {
  void injectAmericanStateDialog(AmericanStateDialog americanStateDialog);
}
