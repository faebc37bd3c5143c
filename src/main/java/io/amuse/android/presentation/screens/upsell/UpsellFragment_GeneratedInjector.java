/*
 * Declares one method that receives an UpsellFragment instance for member injection.
 */
package io.amuse.android.presentation.screens.upsell;

public interface UpsellFragment_GeneratedInjector {
  void injectUpsellFragment(UpsellFragment upsellFragment);
}
