/*
 * Lays out the insight summary screens in Jetpack Compose from prepared holder objects.
 * DistributorCard is a fixed-size card for one store: its icon and name on top, its stream total
 * near the bottom, and an optional trend badge. SummaryHeader is a centred block with the period
 * label, the stream total, the selected store and a trend line. Both pass the holder's Trend to
 * TrendState, which chooses the arrow icon and its tint, or draws nothing. Data flows only from
 * the holders into text and icons, and no state is kept between recompositions.
 */
package io.amuse.android.presentation.compose.insight.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.TrendingDown
import androidx.compose.material.icons.filled.TrendingUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import io.amuse.android.R
import io.amuse.android.domain.utils.toSuffixed
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.appTypography
import io.amuse.android.presentation.compose.models.HeaderSummaryHolder
import io.amuse.android.presentation.compose.models.StoreTrendCardHolder
import io.amuse.android.presentation.compose.models.Trend
import kotlin.math.roundToLong

@Composable
fun DistributorCard(
    holder: StoreTrendCardHolder,
    modifier: Modifier = Modifier
) {
    // The fixed 160x88 size comes before the end padding, so the 8dp gap falls inside that width.
    // The caller's modifier is appended last, so it works within that box rather than resizing it.
    Card(
        modifier = Modifier
            .width(160.dp)
            .height(88.dp)
            .padding(end = 8.dp)
            .clickable {}
            .then(modifier),
        backgroundColor = MixTapeColors.surface4,
        elevation = 0.dp
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(all = 10.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // IntrinsicSize.Min makes this row exactly as tall as its tallest child needs,
                // which keeps the 16dp icon and the one-line name aligned at the top.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Coil loads holder.storeIcon. The same cover-art placeholder is shown while
                    // the icon loads and if the load fails.
                    AsyncImage(
                        model = ImageRequest.Builder(
                            context = LocalContext.current
                        ).data(data = holder.storeIcon).build(),
                        placeholder = painterResource(id = R.drawable.ic_placeholder_coverart),
                        error = painterResource(id = R.drawable.ic_placeholder_coverart),
                        contentDescription = stringResource(R.string.amuse_list_item_description),
                        contentScale = ContentScale.Fit,
                        modifier = Modifier.size(16.dp, 16.dp)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = holder.storeName,
                        style = appTypography().body2,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                // This fixed 30dp gap, plus the icon row and the 10dp padding, pushes the stream
                // row toward the bottom of the 88dp card.
                Spacer(modifier = Modifier.height(30.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // toSuffixed formats the total with two decimals. When this is the only
                    // weighted child in the row, a weight of 0.5 still takes all the leftover
                    // width. When the trend block is shown, the two halves split the width evenly.
                    Text(
                        modifier = Modifier.weight(0.5f),
                        text = toSuffixed(value = holder.totalStreams, decimals = 2),
                        maxLines = 1,
                    )

                    // A null trendHolder compares unequal to SAME, so the block still shows. In
                    // that case TrendState draws nothing and the text falls back to "0%". Only an
                    // explicit SAME hides the block.
                    if (holder.trendHolder?.trend != Trend.SAME) {
                        Row(
                            modifier = Modifier.weight(0.5f),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            TrendState(
                                modifier = Modifier.size(16.dp),
                                trend = holder.trendHolder?.trend
                            )
                            // The percentage is rounded to the nearest whole number, so 12.6 shows
                            // as "13%" and 12.4 as "12%".
                            Text(
                                modifier = Modifier.padding(start = 5.dp),
                                text = "${holder.trendHolder?.percentage?.roundToLong() ?: 0L}%",
                                fontSize = 10.sp,
                                textAlign = TextAlign.Center,
                                maxLines = 1,
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun SummaryHeader(
    holder: HeaderSummaryHolder,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = holder.streamsForGivenDays,
            color = MixTapeColors.onSurfaceMuted2,
            fontSize = 12.sp,
            fontWeight = FontWeight(400),
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = holder.streams,
            fontWeight = FontWeight(300),
            style = appTypography().h2,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )

        Text(
            text = holder.selectedStore,
            color = MixTapeColors.onSurfaceMuted2,
            fontSize = 12.sp,
            fontWeight = FontWeight(400),
            textAlign = TextAlign.Center,
        )

        // trendHolder is read without a null check here, so this holder type must always carry
        // one. SAME removes the whole trend row, percentage included.
        if (holder.trendHolder.trend != Trend.SAME) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // No modifier is passed, so a NEGATIVE icon takes the Material Icon default of
                // 24dp, while a POSITIVE icon is forced to 16dp inside TrendState.
                TrendState(
                    trend = holder.trendHolder.trend
                )

                // The rounded percentage is followed by the range description. For example, a
                // percentage of 4.4 gives "4%" and then the description.
                Text(
                    text = "${holder.trendHolder.percentage.roundToLong()}% ${holder.trendDescriptionByDateRange}",
                    color = MixTapeColors.onSurfaceMuted2,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Only NEGATIVE and POSITIVE emit an icon. SAME, the default, and null both reach the else branch
 * and emit nothing, so no space is reserved.
 */
@Composable
fun TrendState(modifier: Modifier = Modifier, trend: Trend? = Trend.SAME) {
    when (trend) {
        Trend.NEGATIVE -> {
            Icon(
                imageVector = Icons.Filled.TrendingDown,
                contentDescription = "Trending down",
                modifier = modifier,
                tint = colorResource(R.color.error)
            )
        }

        Trend.POSITIVE -> {
            // The 16dp size is chained after the caller's modifier. Any size the caller set comes
            // first and takes precedence, and with no caller size the arrow is 16dp.
            Icon(
                imageVector = Icons.Filled.TrendingUp,
                contentDescription = "Trending up",
                modifier = modifier.then(Modifier.size(16.dp, 16.dp)),
                tint = MixTapeColors.success
            )
        }

        else -> Unit
    }
}
