package io.amuse.android.presentation.compose.screen.debug

import androidx.compose.runtime.Composable

/**
 * No UI is emitted.
 */
@Composable
fun DebugScreen() {
}

/**
 * No UI is emitted, whatever active says.
 */
@Composable
fun DebugIcon(active: Boolean) {
}
