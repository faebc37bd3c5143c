/*
 * Declares the one method a component uses to inject a PhonePickerFragment's members.
 */
package io.amuse.android.presentation.screens.authentication.signup.picker.phone;

public interface PhonePickerFragment_GeneratedInjector {
  void injectPhonePickerFragment(PhonePickerFragment phonePickerFragment);
}
