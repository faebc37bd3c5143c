/*
 * Declares one method through which a component injects an UpgradeFragment's dependencies.
 */
package io.amuse.android.presentation.screens.navigation.tabs.upgrade;

public interface UpgradeFragment_GeneratedInjector {
  void injectUpgradeFragment(UpgradeFragment upgradeFragment);
}
