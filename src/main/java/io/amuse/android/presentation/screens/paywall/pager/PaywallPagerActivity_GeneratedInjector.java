/*
 * Declares the one method a component uses to inject a PaywallPagerActivity's members.
 */
package io.amuse.android.presentation.screens.paywall.pager;

public interface PaywallPagerActivity_GeneratedInjector {
  void injectPaywallPagerActivity(PaywallPagerActivity paywallPagerActivity);
}
