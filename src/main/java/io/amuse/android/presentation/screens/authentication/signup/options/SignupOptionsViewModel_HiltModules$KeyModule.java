package io.amuse.android.presentation.screens.authentication.signup.options;

/**
 * The module that provides the key for this ViewModel.
 */
public final class SignupOptionsViewModel_HiltModules$KeyModule {
  /**
   * Must match SignupOptionsViewModel's fully qualified name; keep this string in step with any
   * rename.
   */
  public static String provide() {
    return "io.amuse.android.presentation.screens.authentication.signup.options.SignupOptionsViewModel";
  }
}
