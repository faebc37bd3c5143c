/*
 * Returns the fully qualified HyperwalletCreateUserViewModel class name as a fixed string, which
 * serves as that view model's key.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.create_user;

public final class HyperwalletCreateUserViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "io.amuse.android.presentation.screens.wallet.hyperwallet.create_user.HyperwalletCreateUserViewModel";
  }
}
