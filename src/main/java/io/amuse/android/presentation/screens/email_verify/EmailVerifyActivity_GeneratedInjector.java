/*
 * Declares one method that receives an EmailVerifyActivity so its implementer can inject it.
 */
package io.amuse.android.presentation.screens.email_verify;

public interface EmailVerifyActivity_GeneratedInjector {
  void injectEmailVerifyActivity(EmailVerifyActivity topLevelActivity);
}
