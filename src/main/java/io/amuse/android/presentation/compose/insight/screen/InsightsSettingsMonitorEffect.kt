/*
 * Starts the settings view model's two monitors in a coroutine keyed to that view model. The
 * coroutine ends, and is restarted, when the key changes or the composable leaves.
 */
package io.amuse.android.presentation.compose.insight.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import io.amuse.android.presentation.compose.insight.viewmodel.InsightsSettingsViewModel

@Composable
private fun InsightsSettingsMonitorEffect(viewModel: InsightsSettingsViewModel) {
    LaunchedEffect(viewModel) {
        viewModel.monitorHasNeededInsightsState(this)
        viewModel.monitorSettings(this)
    }
}
