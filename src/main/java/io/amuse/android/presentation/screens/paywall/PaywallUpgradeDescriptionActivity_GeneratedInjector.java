/*
 * Declares the one method a component uses to inject a PaywallUpgradeDescriptionActivity's
 * members.
 */
package io.amuse.android.presentation.screens.paywall;

public interface PaywallUpgradeDescriptionActivity_GeneratedInjector {
  void injectPaywallUpgradeDescriptionActivity(
      PaywallUpgradeDescriptionActivity paywallUpgradeDescriptionActivity);
}
