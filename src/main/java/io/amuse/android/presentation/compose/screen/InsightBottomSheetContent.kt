/*
 * Lays out the body of the insight filter bottom sheet. It is a full-width box, capped at a
 * fraction of the available height, with content pinned to the top center. The content comes from
 * BottomSheetContents, which gets the same settings view model.
 */
package io.amuse.android.presentation.compose.screen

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
import io.amuse.android.presentation.compose.insight.screen.BottomSheetContents

@Composable
fun ColumnScope.InsightBottomSheetContent(viewModel: InsightsSettingsViewModel) {
    // fillMaxHeight(0.4f) caps the box at 40% of the height the parent column offers, for example
    // 400 dp out of 1000 dp.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.4f)
            .padding(top = 8.dp),
        contentAlignment = Alignment.TopCenter,
    ) {
        BottomSheetContents(
            viewModel = viewModel,
        )
    }
}
