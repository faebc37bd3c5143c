/*
 * Declares one method that accepts a LoginPhoneVerificationFragment instance for member injection.
 */
package io.amuse.android.presentation.screens.authentication.login.phoneverification;

public interface LoginPhoneVerificationFragment_GeneratedInjector {
  void injectLoginPhoneVerificationFragment(
      LoginPhoneVerificationFragment loginPhoneVerificationFragment);
}
