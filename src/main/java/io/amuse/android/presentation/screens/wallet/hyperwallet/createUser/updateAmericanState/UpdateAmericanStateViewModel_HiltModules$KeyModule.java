/*
 * Returns the fully qualified UpdateAmericanStateViewModel class name, a constant string that
 * serves as that view model's key.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.createUser.updateAmericanState;

public abstract class UpdateAmericanStateViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "io.amuse.android.presentation.screens.wallet.hyperwallet.createUser.updateAmericanState.UpdateAmericanStateViewModel";
  }
}
