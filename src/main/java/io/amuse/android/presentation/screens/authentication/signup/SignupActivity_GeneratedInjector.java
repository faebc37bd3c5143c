/*
 * Declares one method that accepts a SignupActivity for member injection.
 */
package io.amuse.android.presentation.screens.authentication.signup;

public interface SignupActivity_GeneratedInjector {
  void injectSignupActivity(SignupActivity signupActivity);
}
