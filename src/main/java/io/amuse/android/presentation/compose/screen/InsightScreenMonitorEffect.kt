/*
 * Starts the view model's two monitors in the caller's coroutine scope: needed-insights state
 * first, then settings.
 */
package io.amuse.android.presentation.compose.screen

import io.amuse.android.presentation.compose.insight.viewmodel.InsightsSettingsViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.InsightScreenMonitorEffect(viewModel: InsightsSettingsViewModel) {
    viewModel.monitorHasNeededInsightsState(this)
    viewModel.monitorSettings(this)
}
