/*
 * Declares the method Hilt calls to inject the email verification fragment's fields.
 */
package io.amuse.android.presentation.screens.emailVerify;

public interface EmailVerifyFragment_GeneratedInjector {
  void injectEmailVerifyFragment(EmailVerifyFragment emailVerifyFragment);
}
