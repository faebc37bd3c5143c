/*
 * Returns the phone verification view model's fully qualified class name as a fixed string key.
 */
package io.amuse.android.presentation.screens.account.phone;

public abstract class PhoneVerificationViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "io.amuse.android.presentation.screens.account.phone.PhoneVerificationViewModel";
  }
}
