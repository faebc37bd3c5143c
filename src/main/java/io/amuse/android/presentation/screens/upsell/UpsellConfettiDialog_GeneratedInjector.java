/*
 * Declares one method that receives an UpsellConfettiDialog instance for member injection.
 */
package io.amuse.android.presentation.screens.upsell;

public interface UpsellConfettiDialog_GeneratedInjector {
  void injectUpsellConfettiDialog(UpsellConfettiDialog upsellConfettiDialog);
}
