package io.amuse.android.presentation.screens.authentication.signup;

/**
 * The module that provides the key for this ViewModel.
 */
public final class SignupViewModel_HiltModules$KeyModule {
  /**
   * Must match SignupViewModel's fully qualified class name; keep this string in step with any
   * rename.
   */
  public static String provide() {
    return "io.amuse.android.presentation.screens.authentication.signup.SignupViewModel";
  }
}
