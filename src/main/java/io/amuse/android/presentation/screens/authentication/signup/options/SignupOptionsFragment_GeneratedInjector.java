/*
 * Declares one method that accepts a SignupOptionsFragment for member injection.
 */
package io.amuse.android.presentation.screens.authentication.signup.options;

public interface SignupOptionsFragment_GeneratedInjector {
  void injectSignupOptionsFragment(SignupOptionsFragment signupOptionsFragment);
}
