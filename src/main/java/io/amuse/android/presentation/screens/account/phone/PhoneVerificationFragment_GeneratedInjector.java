/*
 * Declares one method that accepts a PhoneVerificationFragment for member injection.
 */
package io.amuse.android.presentation.screens.account.phone;

public interface PhoneVerificationFragment_GeneratedInjector {
  void injectPhoneVerificationFragment(PhoneVerificationFragment phoneVerificationFragment);
}
