/*
 * Shows one of three views picked by the caller's State value: shimmering placeholder shapes while
 * loading, the caller's content on success, or a tappable refresh icon on failure. While loading,
 * LoadingType chooses the placeholder layout, and each placeholder is built from real item or card
 * composables fed dummy data and hidden under a shimmer. The wrapper keeps no state of its own, so
 * the view changes only when the caller passes a new state and recomposes.
 */
package io.amuse.android.presentation.compose.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.shimmer
import com.google.accompanist.placeholder.placeholder

import io.amuse.android.R
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.State
import io.amuse.android.presentation.compose.State.FAILURE
import io.amuse.android.presentation.compose.State.LOADING
import io.amuse.android.presentation.compose.State.SUCCESS
import io.amuse.android.presentation.compose.amuseColors
import io.amuse.android.presentation.compose.insight.component.DistributorCard
import io.amuse.android.presentation.compose.models.StoreTrendCardHolder

/**
 * Each tuning parameter matters to only part of the code: height is read only by the RECT branch,
 * loadingItemsCount only by VERTICAL_TOP_LIST, and onRetryClicked only by the failure icon, whose
 * default does nothing when tapped.
 */
@Composable
fun RetryLoadingWrapper(
    state: State = SUCCESS,
    height: Dp = 250.dp,
    loadingType: LoadingType = LoadingType.RECT,
    onRetryClicked: () -> Unit = {},
    loadingItemsCount: Int = 2,
    content: @Composable () -> Unit,
) {
    when (state) {
        LOADING -> {
            when (loadingType) {
                LoadingType.RECT -> {
                    // The box has no children, so the shimmer placeholder is all that draws,
                    // filling the full width at the given height.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(height)
                            .placeholder(
                                visible = true,
                                color = MixTapeColors.surface5,
                                highlight = PlaceholderHighlight.shimmer()
                            )
                    )
                }

                // (0..loadingItemsCount) is an inclusive range, so this draws loadingItemsCount + 1 rows: the
                // default of 2 gives three placeholder rows, indices 1 to 3; zero still gives one
                // row and a negative count gives none.
                LoadingType.VERTICAL_TOP_LIST -> {
                    (0..loadingItemsCount).forEachIndexed { index, item ->
                        AmuseItem(
                            position = index + 1,
                            holder = ItemHolder(
                                title = item.toString(),
                                captions = emptyList(),
                                onClick = ""
                            ),
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(80.dp)
                                .placeholder(
                                    visible = true,
                                    color = MixTapeColors.surface5,
                                    highlight = PlaceholderHighlight.shimmer()
                                ),
                        )
                        // A divider follows every row, the last one included.
                        Divider()
                    }
                }

                // Emits nothing but one row and its divider, and ignores height and
                // loadingItemsCount.
                LoadingType.SINGLE_ENTRY_LIST -> {
                    // Unlike the list branch, which numbers rows from 1, this row uses position 0.
                    // The title "0" and the empty onClick string are dummy data that the
                    // placeholder hides.
                    AmuseItem(
                        position = 0,
                        holder = ItemHolder(
                            title = "0",
                            captions = emptyList(),
                            onClick = ""
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(80.dp)
                            .placeholder(
                                visible = true,
                                color = MixTapeColors.surface5,
                                highlight = PlaceholderHighlight.shimmer()
                            ),
                    )
                    Divider()
                }

                // This branch ignores both height and loadingItemsCount; it always draws three cards, from
                // the fixed range 0..2, after a 48dp top gap.
                LoadingType.HORIZONTAL_CARD_LIST -> {
                    // The spacer and the row are emitted straight into the caller's layout with no
                    // wrapping Column, so the 48dp gap sits above the cards only if that parent
                    // stacks its children vertically. The list branches emit their rows and
                    // dividers the same way.
                    Spacer(Modifier.height(48.dp))
                    // The remembered scroll state lets the three cards scroll sideways when they
                    // are wider than the screen. Each card gets empty strings and 0L as dummy data
                    // under its placeholder.
                    Row(
                        modifier = Modifier.horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        (0..2).forEachIndexed { _, _ ->
                            DistributorCard(
                                holder = StoreTrendCardHolder("", "", 0L),
                                modifier = Modifier.placeholder(
                                    visible = true,
                                    color = MixTapeColors.surface5,
                                    highlight = PlaceholderHighlight.shimmer()
                                )
                            )

                        }
                    }
                }
            }

        }

        SUCCESS -> {
            // The content is called in place with no wrapping layout, so it inherits the caller's
            // layout directly.
            content.invoke()
        }

        FAILURE -> {
            // Always 150dp tall and unaffected by the height parameter, so the retry area can
            // differ in size from a RECT placeholder. The icon is centred both ways.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(150.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Only this 64dp icon takes taps; the rest of the column does not respond. A tap
                // calls onRetryClicked, which must move the state back to LOADING or SUCCESS for
                // the view to change. The string resource gives screen readers a description.
                Icon(
                    imageVector = Icons.Filled.Refresh,
                    contentDescription = stringResource(id = R.string.amuse_component_retry_loading_wrapper_description),
                    modifier = Modifier
                        .size(64.dp)
                        .clickable { onRetryClicked() },
                    tint = amuseColors().primary
                )
            }
        }
    }


}
