/*
 * Declares one method that receives an UpsellSignupFragment instance for member injection.
 */
package io.amuse.android.presentation.screens.upsell.signup;

public interface UpsellSignupFragment_GeneratedInjector {
  void injectUpsellSignupFragment(UpsellSignupFragment upsellSignupFragment);
}
