package io.amuse.android.presentation.compose.component

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle

/**
 * One key/value row of an information list, with an optional icon before the key. The value part
 * may carry its own colour, an icon loaded from linkUrl, and a click that gets the copied value;
 * onClick runs on a tap of the row.
 */
data class InformationDetailEntry(
    val title: String,
    val text: String? = null,
    val textColor: Color? = null,
    val linkUrl: String? = null,
    val onClick: (() -> Unit)? = null,
    val icon: ImageVector? = null,
    val iconColor: Color? = null,
    val titleColor: Color? = null,
    val keyStyle: TextStyle? = null,
    val valueStyle: TextStyle? = null,
    val valueClick: ((String) -> Unit)? = null,
) {
    val key: String get() = title
    val value: String? get() = text
    val valueColor: Color? get() = textColor
    val valueIconUrl: String? get() = linkUrl
    val keyClick: (() -> Unit)? get() = onClick
    val keyIcon: ImageVector? get() = icon
    val keyIconTint: Color? get() = iconColor
    val keyColor: Color? get() = titleColor
}
