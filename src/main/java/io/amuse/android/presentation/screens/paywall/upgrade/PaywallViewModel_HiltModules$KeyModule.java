/*
 * Returns the fully qualified PaywallViewModel class name as a fixed string, for use as that view
 * model's key.
 */
package io.amuse.android.presentation.screens.paywall.upgrade;

public abstract class PaywallViewModel_HiltModules$KeyModule {
    public static String provide() {
      return "io.amuse.android.presentation.screens.paywall.upgrade.PaywallViewModel";
    }
}
