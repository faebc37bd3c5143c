/*
 * Declares the one method a component uses to inject a PaywallPagerFragment's members.
 */
package io.amuse.android.presentation.screens.paywall.pager;

public interface PaywallPagerFragment_GeneratedInjector {
  void injectPaywallPagerFragment(PaywallPagerFragment paywallPagerFragment);
}
