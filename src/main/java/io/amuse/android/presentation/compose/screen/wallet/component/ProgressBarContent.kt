/*
 * Draws a determinate linear progress indicator that fills its parent, so the 60dp Box in
 * RecoupCard sets the bar's size.
 */
package io.amuse.android.presentation.compose.screen.wallet.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun ProgressBarContent(progressBarValue: Float) {
    LinearProgressIndicator(
        progress = progressBarValue,
        modifier = Modifier.fillMaxSize(),
    )
}
