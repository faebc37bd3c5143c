package io.amuse.android.presentation.screens.account.tier.view;

/**
 * Provides the key under which the view model is registered.
 */
public final class AccountTierViewModel_HiltModules$KeyModule {
  /**
   * The key is the view model's fully qualified class name, so renaming or moving the class must
   * keep this string in step.
   */
  public static String provide() {
    return "io.amuse.android.presentation.screens.account.tier.view.AccountTierViewModel";
  }
}
