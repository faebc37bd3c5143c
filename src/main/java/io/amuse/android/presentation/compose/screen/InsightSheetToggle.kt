/*
 * Wraps the bottom sheet toggle as a plain () -> Unit, so it can be passed wherever a callback
 * lambda is expected. Each invoke launches the toggle on the held scope and does not wait for it
 * to finish.
 */
package io.amuse.android.presentation.compose.screen

import androidx.compose.material.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import io.amuse.android.presentation.compose.component.extension.toggle

class InsightSheetToggle(
    private val coroutineScope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            bottomSheetScaffoldState.bottomSheetState.toggle()
        }
    }
}
