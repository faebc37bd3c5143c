/*
 * Draws text in the app's h4 style with letter spacing forced to zero.
 */
package io.amuse.android.presentation.compose.component

import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import io.amuse.android.presentation.compose.amuseTypography

/**
 * A single-line h4 headline with zero letter spacing.
 */
@Composable
fun HeadlineH4Zero(
    text: String,
    modifier: Modifier = Modifier,
    fontWeight: FontWeight? = null,
    color: Color = LocalContentColor.current,
) {
    // A null fontWeight keeps the weight of the h4 style. The default overflow clips, so text
    // longer than the line is cut at the edge.
    Text(
        text = text,
        modifier = modifier,
        fontWeight = fontWeight,
        color = color,
        maxLines = 1,
        style = amuseTypography().h4.copy(letterSpacing = 0.sp),
    )
}
