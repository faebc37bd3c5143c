/*
 * Describes one menu row as plain immutable data: a required key label plus optional icons, tints,
 * colors, text styles, supporting text and a value, all defaulting to null so callers set only
 * what they use.
 */
package io.amuse.android.presentation.compose.component.menuItem

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle

/**
 * Being a data class, two rows with equal fields compare equal, and copy() can vary one field.
 */
data class AmuseMenuParamsM3(
    val key: String,
    val keyIcon: ImageVector? = null,
    val keyIconTint: Color? = null,
    val keyColor: Color? = null,
    val keyStyle: TextStyle? = null,
    val supportingText: String? = null,
    val supportingTextStyle: TextStyle? = null,
    val supportingTextColor: Color? = null,
    val value: String? = null,
    val valueIcon: ImageVector? = null,
    val valueIconTint: Color? = null,
    val valueColor: Color? = null,
    val valueStyle: TextStyle? = null,
)
