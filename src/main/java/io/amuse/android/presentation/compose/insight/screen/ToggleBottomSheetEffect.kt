/*
 * Toggles the bottom sheet once when this effect enters composition. The constant key keeps
 * recompositions from toggling it again.
 */
package io.amuse.android.presentation.compose.insight.screen

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import io.amuse.android.presentation.compose.component.extension.toggle

@Composable
fun ToggleBottomSheetEffect(bottomSheetScaffoldState: BottomSheetScaffoldState) {
    LaunchedEffect(1) {
        bottomSheetScaffoldState.bottomSheetState.toggle()
    }
}
