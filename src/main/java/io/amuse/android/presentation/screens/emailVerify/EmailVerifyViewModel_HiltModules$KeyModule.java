/*
 * Returns the email verification view model's fully qualified class name as its key.
 */
package io.amuse.android.presentation.screens.emailVerify;

public abstract class EmailVerifyViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "io.amuse.android.presentation.screens.emailVerify.EmailVerifyViewModel";
  }
}
