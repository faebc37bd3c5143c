/*
 * Composable that toggles the bottom sheet of a BottomSheetScaffold once, when it enters
 * composition.
 */
package io.amuse.android.presentation.compose.insight.screen

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import io.amuse.android.presentation.compose.component.extension.toggle

@Composable
private fun ToggleBottomSheetOnEnterEffect(bottomSheetScaffoldState: BottomSheetScaffoldState) {
    // The constant key stops recomposition from restarting the effect. Leaving and re-entering
    // composition toggles the sheet again, so an expanded sheet would collapse.
    LaunchedEffect(true) {
        bottomSheetScaffoldState.bottomSheetState.toggle()
    }
}
