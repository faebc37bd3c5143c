package io.amuse.android.presentation.custom.views.statusview

import androidx.annotation.ColorInt

/**
 * One step of a [StatusView]: its circle colour, the colour of the line to the next step (0 for
 * none), its label and whether the circle is filled with a gradient.
 */
data class StatusStep(
    @ColorInt val color: Int,
    @ColorInt val lineColor: Int,
    val text: String?,
    val useGradient: Boolean = false,
)
