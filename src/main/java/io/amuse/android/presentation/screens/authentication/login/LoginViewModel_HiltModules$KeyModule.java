package io.amuse.android.presentation.screens.authentication.login;

/**
 * The module that provides the key for this ViewModel.
 */
public final class LoginViewModel_HiltModules$KeyModule {
  /**
   * Must match LoginViewModel's fully qualified name exactly; a rename without updating this
   * breaks the lookup.
   */
  public static String provide() {
    return "io.amuse.android.presentation.screens.authentication.login.LoginViewModel";
  }
}
