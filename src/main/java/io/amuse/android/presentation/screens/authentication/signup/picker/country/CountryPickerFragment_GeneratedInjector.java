/*
 * Declares the one method a component uses to inject a CountryPickerFragment's members.
 */
package io.amuse.android.presentation.screens.authentication.signup.picker.country;

public interface CountryPickerFragment_GeneratedInjector {
  void injectCountryPickerFragment(CountryPickerFragment countryPickerFragment);
}
