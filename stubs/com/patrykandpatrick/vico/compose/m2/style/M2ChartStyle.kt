// A stand-in for Vico's compose-m2 m2ChartStyle, which no registry here serves.
package com.patrykandpatrick.vico.compose.m2.style

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.patrykandpatrick.vico.compose.style.ChartStyle

/**
 * A [ChartStyle] from the current Material 2 colours: labels in onBackground, guidelines and axis
 * lines in onBackground at low alpha, entities in primary, secondary and primaryVariant, and
 * onSurface as the elevation overlay.
 */
@Composable
fun m2ChartStyle(): ChartStyle {
    val colors = MaterialTheme.colors
    return remember(colors) {
        ChartStyle.fromColors(
            axisLabelColor = colors.onBackground,
            axisGuidelineColor = colors.onBackground.copy(alpha = GUIDELINE_ALPHA),
            axisLineColor = colors.onBackground.copy(alpha = AXIS_LINE_ALPHA),
            entityColors = listOf(colors.primary, colors.secondary, colors.primaryVariant),
            elevationOverlayColor = colors.onSurface,
        )
    }
}

private const val GUIDELINE_ALPHA = 0.12f
private const val AXIS_LINE_ALPHA = 0.24f
