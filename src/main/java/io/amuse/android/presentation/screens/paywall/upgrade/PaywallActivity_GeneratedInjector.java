/*
 * Declares the one method through which a PaywallActivity receives its injected dependencies.
 */
package io.amuse.android.presentation.screens.paywall.upgrade;

public interface PaywallActivity_GeneratedInjector {
  // Injects dependencies into PaywallActivity
  void injectPaywallActivity(PaywallActivity paywallActivity);
}
