package io.amuse.android.presentation.screens.wallet.hyperwallet.create_user.update_american_state;

/**
 * Provides the key for the {@link androidx.lifecycle.ViewModelProvider.Factory} of {@link
 * UpdateAmericanStateViewModel}.
 */
public final class UpdateAmericanStateViewModel_HiltModules$KeyModule {
  public static String provide() {
    // The key must equal UpdateAmericanStateViewModel's fully qualified name; renaming or moving
    // that class without changing this string breaks the lookup.
    return "io.amuse.android.presentation.screens.wallet.hyperwallet.create_user.update_american_state.UpdateAmericanStateViewModel";
  }
}
