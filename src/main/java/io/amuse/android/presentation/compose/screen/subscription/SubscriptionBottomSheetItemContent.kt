/*
 * Renders one row of a tier comparison list inside a lazy list as an expandable container. The
 * row's header is the item, and its optional description text comes from the tier feature. The
 * class holds the item list, the intent dispatcher and the selected compare tier. Each row picks
 * its item by index and passes clicks, with those values, to onCompareItemClick.
 */
package io.amuse.android.presentation.compose.screen.subscription

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.domain.redux.subscription.TierItem
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.component.AmuseExpandableContainer
import io.amuse.android.presentation.compose.component.ExpansionArrowSide

internal class SubscriptionBottomSheetItemContent(
    private val items: List<TierItem>,
    private val dispatcher: (SubscriptionIntent) -> Unit,
    private val selectedCompareTier: Tier,
) {
    @Composable
    fun LazyItemScope.Item(index: Int) {
        // The index must lie within items, or the lookup throws IndexOutOfBoundsException.
        val item = items[index]
        // Rows alternate between two surface colors
        val backgroundColor = if (index % 2 == 0) MixTapeColors.surface1 else MixTapeColors.surface3

        // Both expandable and expanded are read from the item, not kept as local state.
        AmuseExpandableContainer(
            modifier = Modifier.background(backgroundColor),
            expandable = item.expandable,
            expanded = item.expanded,
            arrowSide = ExpansionArrowSide.Left,
            collapsedArrowRotation = 270f,
            expandedArrowRotation = 360f,
            descriptions = item.tierFeature.compareDescription?.let {
                // A null compareDescription gives an empty list, so the row shows no description.
                listOf(
                    stringResource(it),
                )
            }
                ?: emptyList(),
            header = {
                CompareItemHeader(item)
            },
            onClick = remember(dispatcher, selectedCompareTier, index, item) {
                {
                    // This lambda is remembered on all four captured values, so it is rebuilt only
                    // when one of them changes.
                    onCompareItemClick(
                        dispatcher = dispatcher,
                        selectedCompareTier = selectedCompareTier,
                        index = index,
                        item = item,
                    )
                }
            },
            trailingContent = null,
        ) {
        }
    }
}
