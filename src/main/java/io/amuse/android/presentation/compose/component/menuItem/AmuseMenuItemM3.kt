/*
 * Renders one Material 3 menu row: an optional leading icon, a key with optional supporting text,
 * an optional value and an optional trailing icon, with an optional divider below. The lengths of
 * the three texts decide whether the key column or the value text takes the spare width. If the
 * row is enabled and has a tap action or is copyable, a tap runs onClick and a long press copies
 * the value to the clipboard. While isLoading is true, the key and value texts show a shimmer.
 */
package io.amuse.android.presentation.compose.component.menuItem

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import io.amuse.android.presentation.compose.component.shimmer.shimmerM3

/**
 * A null color or style in amuseMenuParams falls back to the content color or a theme typography
 * style. Secondary texts use the content color at 60% alpha.
 */
@Composable
fun AmuseMenuItemM3(
    modifier: Modifier = Modifier,
    amuseMenuParams: AmuseMenuParamsM3,
    isLoading: Boolean = false,
    isCopyable: Boolean = true,
    onClick: (() -> Unit)? = null,
    itemEnabled: Boolean = true,
    showDivider: Boolean = true,
) {
    val clipboardManager = LocalClipboardManager.current
    // A null value counts as length 0. Then key.length < 0 can never hold, so isWeightKey is true.
    // For example, key "Plan" (4), no supporting text (0) and value "Premium yearly" (14) give 4 <
    // 14 and 0 < 14, so the value takes the weight.
    val valueSize = amuseMenuParams.value?.length ?: 0
    // The key column takes the weight unless the value is longer than both key and supporting text
    val isWeightKey = !(amuseMenuParams.key.length < valueSize &&
            (amuseMenuParams.supportingText?.length ?: 0) < valueSize)

    Row(
        modifier = modifier
            .fillMaxWidth()
            .sizeIn(minHeight = 60.dp)
            .then(
                if (itemEnabled && (onClick != null || isCopyable)) {
                    Modifier.combinedClickable(
                        onLongClick = {
                            if (isCopyable) {
                                amuseMenuParams.value?.let {
                                    clipboardManager.setText(AnnotatedString(it))
                                }
                            }
                        },
                        onClick = {
                            onClick?.invoke()
                        }
                    )
                } else {
                    Modifier
                },
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The leading icon sits outside the inner column, so the 16dp horizontal padding and the
        // divider both start after it.
        amuseMenuParams.keyIcon?.let {
            Icon(
                painter = rememberVectorPainter(it),
                contentDescription = null,
                modifier = Modifier.padding(end = 16.dp).size(24.dp),
                tint = amuseMenuParams.keyIconTint ?: LocalContentColor.current,
            )
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The 60dp minimum height is repeated here, so the text block keeps the full height on
            // its own, not only through the outer row.
            Row(
                modifier = Modifier
                    .sizeIn(minHeight = 60.dp)
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Exactly one of this column and the value text gets weight(1f). The other keeps
                // its natural width, so the longer text is the one that wraps to its two lines and
                // then ellipsizes.
                Column(
                    modifier = if (isWeightKey) {
                        Modifier
                            .padding(vertical = 8.dp)
                            .weight(1f)
                    } else {
                        Modifier.padding(vertical = 8.dp)
                    },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Only the key and value carry the shimmer. The supporting text is never
                    // shimmered.
                    Text(
                        text = amuseMenuParams.key,
                        color = amuseMenuParams.keyColor ?: LocalContentColor.current,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = amuseMenuParams.keyStyle
                            ?: MaterialTheme.typography.bodyLarge,
                        modifier = Modifier.shimmerM3(isLoading),
                    )
                    amuseMenuParams.supportingText?.let {
                        // Empty supporting text is skipped, so it adds no blank line. In the
                        // weight calculation it counts the same as null.
                        if (it.isNotEmpty()) {
                            Text(
                                text = it,
                                color = amuseMenuParams.supportingTextColor
                                    ?: LocalContentColor.current.copy(alpha = 0.6f),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = amuseMenuParams.supportingTextStyle
                                    ?: MaterialTheme.typography.bodyMedium
                            )
                        }
                    }
                }
                // The 8dp gap stays even when there is no value, so a trailing icon then sits 16dp
                // from the key column.
                Spacer(modifier = Modifier.width(8.dp))
                // When isWeightKey is true, the value keeps its natural width, is end-aligned, and
                // is pushed right by SpaceBetween.
                amuseMenuParams.value?.let {
                    Text(
                        text = it,
                        color = amuseMenuParams.valueColor
                            ?: LocalContentColor.current.copy(alpha = 0.6f),
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = amuseMenuParams.valueStyle
                            ?: MaterialTheme.typography.bodySmall,
                        modifier = if (!isWeightKey) {
                            Modifier
                                .weight(1f)
                                .shimmerM3(isLoading)
                        } else {
                            Modifier.shimmerM3(isLoading)
                        },
                    )
                }

                amuseMenuParams.valueIcon?.let {
                    Icon(
                        imageVector = it,
                        contentDescription = null,
                        modifier = Modifier.padding(start = 8.dp).size(24.dp),
                        tint = amuseMenuParams.valueIconTint ?: LocalContentColor.current,
                    )
                }
            }
            // The divider spans only the text column, at 20% of the content color, so rows can
            // turn it off with showDivider, for example on the last item.
            if (showDivider) HorizontalDivider(color = LocalContentColor.current.copy(alpha = 0.2f))
        }
    }
}
