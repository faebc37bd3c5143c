/*
 * Declares one method through which a component injects an InsightsFragment's dependencies.
 */
package io.amuse.android.presentation.screens.navigation.tabs.insight;

public interface InsightsFragment_GeneratedInjector {
  void injectInsightsFragment(InsightsFragment insightsFragment);
}
