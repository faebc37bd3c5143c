/*
 * Exposes the PhonePickerViewModel key string through a static provide(), passing it through
 * Dagger's Preconditions.checkNotNullFromProvides, which throws NullPointerException on null and
 * otherwise returns the value unchanged.
 */
package io.amuse.android.presentation.screens.authentication.signup.picker.phone;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class PhonePickerViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PhonePickerViewModel_HiltModules$KeyModule.provide());
  }
}
