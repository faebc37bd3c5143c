/*
 * Declares one method that accepts a ForgotPasswordActivity for member injection.
 */
package io.amuse.android.presentation.screens.authentication;

public interface ForgotPasswordActivity_GeneratedInjector {
  void injectForgotPasswordActivity(ForgotPasswordActivity forgotPasswordActivity);
}
