package io.amuse.android.presentation.screens.authentication.signup.details;

/**
 * The module that provides the key for this ViewModel.
 */
public final class SignupDetailsViewModel_HiltModules$KeyModule {
  /**
   * Must equal SignupDetailsViewModel's fully qualified name, or the key no longer refers to that
   * class.
   */
  public static String provide() {
    return "io.amuse.android.presentation.screens.authentication.signup.details.SignupDetailsViewModel";
  }
}
