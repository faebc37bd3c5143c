/*
 * Draws the insight screen's filter floating action button. Whether it shows as extended follows
 * fabExtended, which InsightFabScrollEffect updates while the user scrolls. A click calls toggle
 * on the bottom sheet state.
 */
package io.amuse.android.presentation.compose.screen

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterAlt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import io.amuse.android.presentation.compose.component.FilterFAB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import io.amuse.android.presentation.compose.component.extension.toggle

@Composable
fun InsightFabContent(
    fabExtended: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
) {
    FilterFAB(
        extended = fabExtended.value,
        icon = { Icon(Icons.Default.FilterAlt, contentDescription = null) },
        text = { Text("Filter") },
        onClick = {
            coroutineScope.launch {
                // The toggle runs in a coroutine launched on the scope the caller passes in, so
                // the click handler returns right away.
                bottomSheetScaffoldState.bottomSheetState.toggle()
            }
        },
    )
}
