package io.amuse.android.presentation.screens.authentication.signup.email;

/**
 * The module that provides the key for this ViewModel.
 */
public final class EmailVerificationViewModel_HiltModules$KeyModule {
  /**
   * Must match EmailVerificationViewModel's fully qualified name; a package move or rename must
   * update this string.
   */
  public static String provide() {
    return "io.amuse.android.presentation.screens.authentication.signup.email.EmailVerificationViewModel";
  }
}
