/*
 * Declares one method that accepts a SignupIntroFragment for member injection.
 */
package io.amuse.android.presentation.screens.authentication.signup.intro;

public interface SignupIntroFragment_GeneratedInjector {
  void injectSignupIntroFragment(SignupIntroFragment signupIntroFragment);
}
