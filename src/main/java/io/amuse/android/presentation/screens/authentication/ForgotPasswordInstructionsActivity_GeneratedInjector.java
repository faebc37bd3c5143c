/*
 * Declares one method that accepts a ForgotPasswordInstructionsActivity instance for member
 * injection.
 */
package io.amuse.android.presentation.screens.authentication;

public interface ForgotPasswordInstructionsActivity_GeneratedInjector {
  void injectForgotPasswordInstructionsActivity(
      ForgotPasswordInstructionsActivity forgotPasswordInstructionsActivity);
}
