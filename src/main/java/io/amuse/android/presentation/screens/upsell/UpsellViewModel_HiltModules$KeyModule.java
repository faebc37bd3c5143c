package io.amuse.android.presentation.screens.upsell;

/**
 * Provides the key under which the view model is registered.
 */
public final class UpsellViewModel_HiltModules$KeyModule {
  /**
   * The key is the view model's fully qualified class name; keep it matched to the class.
   */
  public static String provide() {
    return "io.amuse.android.presentation.screens.upsell.UpsellViewModel";
  }
}
