/*
 * Returns a fixed string equal to PaywallPagerViewModel's fully qualified name, which goes stale
 * if that class moves.
 */
package io.amuse.android.presentation.screens.paywall.pager;

public abstract class PaywallPagerViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "io.amuse.android.presentation.screens.paywall.pager.PaywallPagerViewModel";
  }
}
