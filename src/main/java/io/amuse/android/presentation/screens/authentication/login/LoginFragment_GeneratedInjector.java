/*
 * Declares one method that accepts a LoginFragment for member injection.
 */
package io.amuse.android.presentation.screens.authentication.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
