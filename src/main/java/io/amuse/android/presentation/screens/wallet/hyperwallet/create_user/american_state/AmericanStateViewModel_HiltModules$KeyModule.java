package io.amuse.android.presentation.screens.wallet.hyperwallet.create_user.american_state;

/**
 * Provides the key for the {@link androidx.lifecycle.ViewModelProvider.Factory} of {@link
 * AmericanStateViewModel}.
 */
public final class AmericanStateViewModel_HiltModules$KeyModule {
  public static String provide() {
    // The returned name must match the fully qualified class name of AmericanStateViewModel,
    // because it is the key used to look up that view model's factory.
    return "io.amuse.android.presentation.screens.wallet.hyperwallet.create_user.american_state.AmericanStateViewModel";
  }
}
