/*
 * Declares one method that receives a ForgotPasswordInstructions instance for member injection.
 */
package io.amuse.android.presentation.screens.authentication;

public interface ForgotPasswordInstructions_GeneratedInjector {
  void injectForgotPasswordInstructions(ForgotPasswordInstructions forgotPasswordInstructions);
}
