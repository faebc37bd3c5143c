/*
 * Returns the fully qualified AmericanStateViewModel class name, a constant string that serves as
 * its key.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.createUser.americanState;

public abstract class AmericanStateViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "io.amuse.android.presentation.screens.wallet.hyperwallet.createUser.americanState.AmericanStateViewModel";
  }
}
