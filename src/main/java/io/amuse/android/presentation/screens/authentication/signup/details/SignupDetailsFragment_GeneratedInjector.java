/*
 * Declares one method that accepts a SignupDetailsFragment for member injection.
 */
package io.amuse.android.presentation.screens.authentication.signup.details;

public interface SignupDetailsFragment_GeneratedInjector {
  void injectSignupDetailsFragment(SignupDetailsFragment signupDetailsFragment);
}
