/*
 * Declares the method Hilt calls to inject the email verification activity's fields.
 */
package io.amuse.android.presentation.screens.emailVerify;

public interface EmailVerifyActivity_GeneratedInjector {
  void injectEmailVerifyActivity(EmailVerifyActivity emailVerifyActivity);
}
