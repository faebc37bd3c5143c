package io.amuse.android.presentation.screens.authentication.login.phoneverification;

/**
 * The module that provides the key for this ViewModel.
 */
public final class LoginPhoneVerificationViewModel_HiltModules$KeyModule {
  /**
   * Must equal LoginPhoneVerificationViewModel's fully qualified name; moving the class to another
   * package requires updating it.
   */
  public static String provide() {
    return "io.amuse.android.presentation.screens.authentication.login.phoneverification.LoginPhoneVerificationViewModel";
  }
}
