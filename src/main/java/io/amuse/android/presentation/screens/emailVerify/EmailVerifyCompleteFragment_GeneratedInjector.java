/*
 * Declares the method Hilt calls to inject the verification-complete fragment's fields.
 */
package io.amuse.android.presentation.screens.emailVerify;

public interface EmailVerifyCompleteFragment_GeneratedInjector {
  void injectEmailVerifyCompleteFragment(EmailVerifyCompleteFragment emailVerifyCompleteFragment);
}
