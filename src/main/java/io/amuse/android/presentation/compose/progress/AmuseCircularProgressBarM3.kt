/*
 * Draws progress as a filled pie wedge that starts at the top and sweeps clockwise.
 */
package io.amuse.android.presentation.compose.progress

import androidx.compose.foundation.Canvas
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun AmuseCircularProgressBarM3(
    modifier: Modifier = Modifier,
    progress: Float = 0f,
    color: Color = MaterialTheme.colorScheme.primary
) {

    Canvas(modifier = modifier) {
        // With useCenter true the arc is filled to the center; progress 0.25 gives a 90-degree
        // sweep starting from -90.
        drawArc(
            color = color,
            startAngle = -90f,
            sweepAngle = calculateAngle(progress),
            useCenter = true,
        )
    }
}

/**
 * Maps a 0–1 fraction to degrees without clamping.
 */
private fun calculateAngle(progress: Float) = progress * 360f
