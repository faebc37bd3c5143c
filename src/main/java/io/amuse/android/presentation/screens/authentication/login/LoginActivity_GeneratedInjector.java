/*
 * Declares one method that accepts a LoginActivity for member injection.
 */
package io.amuse.android.presentation.screens.authentication.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
