/*
 * Lays out the insights settings bottom sheet body as a full-width box with 8dp of top padding,
 * and places BottomSheetContents at its top center, passing along the settings view model.
 */
package io.amuse.android.presentation.compose.insight.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.amuse.android.presentation.compose.insight.viewmodel.InsightsSettingsViewModel

@Composable
private fun ColumnScope.BottomSheetContentLayout(viewModel: InsightsSettingsViewModel) {
    // fillMaxHeight takes a fraction of the incoming maximum height, so a parent 1000px tall gives
    // a box 400px tall.
    Box(
        Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.4f)
            .padding(top = 8.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        BottomSheetContents(viewModel)
    }
}
