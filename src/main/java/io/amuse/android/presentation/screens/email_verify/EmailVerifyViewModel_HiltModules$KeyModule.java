package io.amuse.android.presentation.screens.email_verify;

/**
 * Provides the Hilt key for @link{EmailVerifyViewModel}
 */
public final class EmailVerifyViewModel_HiltModules$KeyModule {
  /**
   * The key equals EmailVerifyViewModel's fully qualified class name.
   */
  public static String provide() {
    return "io.amuse.android.presentation.screens.email_verify.EmailVerifyViewModel";
  }
}
