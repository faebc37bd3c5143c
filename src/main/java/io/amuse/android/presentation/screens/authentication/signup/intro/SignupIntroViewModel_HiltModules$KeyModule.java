package io.amuse.android.presentation.screens.authentication.signup.intro;

/**
 * The module that provides the key for this ViewModel.
 */
public final class SignupIntroViewModel_HiltModules$KeyModule {
  /**
   * Must equal SignupIntroViewModel's fully qualified name, or the key no longer refers to that
   * class.
   */
  public static String provide() {
    return "io.amuse.android.presentation.screens.authentication.signup.intro.SignupIntroViewModel";
  }
}
