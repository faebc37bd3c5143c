/*
 * Declares one method that accepts an EmailVerifyFragment for member injection.
 */
package io.amuse.android.presentation.screens.authentication.signup.email;

public interface EmailVerifyFragment_GeneratedInjector {
  void injectEmailVerifyFragment(EmailVerifyFragment emailVerifyFragment);
}
