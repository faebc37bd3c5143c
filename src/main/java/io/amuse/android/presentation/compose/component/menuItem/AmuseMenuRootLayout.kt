/*
 * Builds one menu row: an optional leading icon, key text, optional value text and an optional
 * trailing icon, with a divider underneath. AmuseRootMenuLayout gives each slot its colour from
 * AmuseMenuItemColors and its text style, adds the loading shimmer, and tags the key and value
 * boxes with layout ids. FlexibleRowOrColumn looks those boxes up by id and, based on the
 * MeasurePolicy and whether both widths fit, places the value beside the key, below it at the
 * right edge, or below it at the left. The id strings must match in both functions; a child with
 * another id is never measured or placed.
 */
package io.amuse.android.presentation.compose.component.menuItem

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import io.amuse.android.presentation.compose.component.shimmer.shimmerM3

/**
 * The enabled flag is passed to every colour lookup. Because sizeIn comes before padding, the 60dp
 * minimum height includes the content padding.
 */
@Composable
fun AmuseRootMenuLayout(
    modifier: Modifier = Modifier,
    measurePolicy: MeasurePolicy,
    keyText: @Composable () -> Unit,
    keyIcon: @Composable (() -> Unit)? = null,
    valueText: @Composable (() -> Unit)? = null,
    valueIcon: @Composable (() -> Unit)? = null,
    colors: AmuseMenuItemColors = AmuseMenuItemColors.defaultColors(),
    loading: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
    enabled: Boolean = true,
) {
    Column {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .sizeIn(minHeight = 60.dp)
                .padding(contentPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon box keeps at least 24dp of width, so the key text starts no closer than
            // that even when the icon is narrower.
            keyIcon?.let { icon ->
                CompositionLocalProvider(LocalContentColor provides colors.keyIconColor(enabled)) {
                    Box(
                        modifier = Modifier
                            .shimmerM3(loading)
                            .defaultMinSize(minWidth = 24.dp),
                        contentAlignment = Alignment.TopStart
                    ) { icon.invoke() }
                }
            }

            // weight(1f) gives this block all the width the icons leave, and that remainder
            // becomes constraints.maxWidth in the measure policy.
            FlexibleRowOrColumn(
                modifier = Modifier.weight(1f),
                measurePolicy = measurePolicy,
                key = {
                    ProvideTextStyle(MaterialTheme.typography.bodyLarge) {
                        CompositionLocalProvider(
                            LocalContentColor provides colors.keyTextColor(
                                enabled
                            )
                        ) {
                            // The key gets an 8dp gap after an icon and an 8dp gap before a value
                            // only when those exist, so a bare key has no extra inset.
                            Box(
                                modifier = Modifier
                                    .layoutId("KeyLayout")
                                    .padding(
                                        start = if (keyIcon != null) 8.dp else 0.dp,
                                        end = if (valueText != null) 8.dp else 0.dp
                                    )
                                    .shimmerM3(loading)
                            ) { keyText.invoke() }
                        }
                    }
                },
                value = {
                    valueText?.let { text ->
                        ProvideTextStyle(
                            MaterialTheme.typography.bodyMedium.copy(
                                textAlign = TextAlign.End
                            )
                        ) {
                            CompositionLocalProvider(
                                LocalContentColor provides colors.valueTextColor(
                                    enabled
                                )
                            ) {
                                // In COLUMN mode the value sits at x = 0 below the key. When an
                                // icon is present, the 8dp start padding lines it up with the key
                                // text, which has the same inset. In ROW mode the 8dp end padding
                                // keeps it off the trailing icon.
                                Box(
                                    modifier = Modifier
                                        .layoutId("ValueLayout")
                                        .padding(
                                            start = if (measurePolicy == MeasurePolicy.COLUMN && keyIcon != null) 8.dp else 0.dp,
                                            end = if (measurePolicy == MeasurePolicy.ROW) 8.dp else 0.dp
                                        )
                                        .shimmerM3(loading),
                                    contentAlignment = Alignment.CenterEnd
                                ) { text.invoke() }
                            }
                        }
                    }
                }
            )

            valueIcon?.let { icon ->
                CompositionLocalProvider(LocalContentColor provides colors.valueIconColor(enabled)) {
                    // The 8dp gap before the trailing icon is added only when value text exists;
                    // otherwise the key's end padding is also zero.
                    Box(
                        modifier = Modifier
                            .padding(start = if (valueText != null) 8.dp else 0.dp)
                            .shimmerM3(loading)
                            .defaultMinSize(minWidth = 24.dp),
                        contentAlignment = Alignment.TopStart
                    ) { icon.invoke() }
                }
            }
        }
        // The divider colour is read from LocalContentColor outside every provider above, so it
        // does not use the item colours, and it is drawn at 20% alpha.
        HorizontalDivider(color = LocalContentColor.current.copy(alpha = 0.2f))
    }
}

@Composable
fun FlexibleRowOrColumn(
    modifier: Modifier = Modifier,
    measurePolicy: MeasurePolicy,
    key: @Composable () -> Unit,
    value: @Composable () -> Unit
) {
    // Keyed on measurePolicy, so the policy object, which captures the enum, is rebuilt only when
    // the enum changes.
    val layoutMeasurePolicy = remember(measurePolicy) {
        object : androidx.compose.ui.layout.MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints
            ): MeasureResult {
                // Measure Key and Value first
                val keyPlaceable =
                    measurables.firstOrNull { it.layoutId == "KeyLayout" }?.measure(constraints)
                // Both children are measured with the full incoming constraints, so each may claim
                // the whole width. The key does not leave room for the value. A slot that is
                // absent counts as zero width and height.
                val valuePlaceable =
                    measurables.firstOrNull { it.layoutId == "ValueLayout" }?.measure(constraints)

                val keyHeight = keyPlaceable?.height ?: 0
                val keyWidth = keyPlaceable?.width ?: 0
                val valueHeight = valuePlaceable?.height ?: 0
                val valueWidth = valuePlaceable?.width ?: 0

                val availableWidth = constraints.maxWidth
                val maxHeight = maxOf(keyHeight, valueHeight)

                // Example: with 300px available, a 180px key and a 100px value give 280 ≤ 300, so
                // the row uses the taller height. A 140px value gives 320 > 300, so the heights
                // are added.
                val canFitValueInRow = keyWidth + valueWidth <= availableWidth
                val totalHeight =
                    if (canFitValueInRow && measurePolicy == MeasurePolicy.ROW) maxHeight else keyHeight + valueHeight

                // The layout always takes the full maximum width. In COLUMN mode the height is
                // always key plus value, even when both would fit side by side.
                return layout(constraints.maxWidth, totalHeight) {
                    // Place Key
                    keyPlaceable?.placeRelative(0, 0)

                    // Place Value
                    valuePlaceable?.let { value ->
                        when {
                            // Centres the value on the key's midline. Example: key 48px, value
                            // 20px gives y = 24 − 10 = 14.
                            canFitValueInRow && measurePolicy == MeasurePolicy.ROW -> {
                                // Place in the same row if it fits
                                value.placeRelative(
                                    availableWidth - valueWidth,
                                    (keyHeight / 2) - (valueHeight / 2)
                                )
                            }

                            // Too wide to share the line, the value drops below the key and stays
                            // right-aligned.
                            !canFitValueInRow && measurePolicy == MeasurePolicy.ROW -> {
                                // Wrap Value if it doesn't fit
                                value.placeRelative(availableWidth - valueWidth, keyHeight)
                            }

                            // Stack in a column
                            else -> {
                                // Place below Key
                                value.placeRelative(0, keyHeight)
                            }
                        }
                    }
                }
            }
        }
    }

    // Both slots go into one Layout. The policy picks children by layout id, so the order in which
    // key and value are emitted does not affect placement.
    Layout(
        modifier = modifier.wrapContentWidth(),
        content = {
            key()
            value()
        },
        measurePolicy = layoutMeasurePolicy
    )
}
