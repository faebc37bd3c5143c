/*
 * Draws a summary header from one DetailHeaderSummaryHolder: a blurred full-width cover image with
 * a sharp cover thumbnail centred over it, an info icon in the top-right corner, then a centred
 * column of title, stream texts, store and an optional trend line. The one piece of local state,
 * coverArtSuccessful, is cleared only by the blurred image's error listener; clearing it removes
 * both images and adds a spacer above the title. Taps on the info icon are passed to the
 * onInfoClick callback and handled nowhere else.
 */
package io.amuse.android.presentation.compose.insight.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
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
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.appTypography
import io.amuse.android.presentation.compose.effect.BlurTransformation
import io.amuse.android.presentation.compose.models.DetailHeaderSummaryHolder
import io.amuse.android.presentation.compose.models.Trend
import io.amuse.android.presentation.compose.models.TrendHolder

import kotlin.math.roundToLong

/**
 * Both parameters have defaults, so the composable can be called with no arguments; the default
 * holder uses Trend.SAME, which hides the trend row.
 */
@Composable
fun DetailSummaryHeader(
    holder: DetailHeaderSummaryHolder =
        DetailHeaderSummaryHolder(
            "https://cataas.com/cat",
            "Test track",
            "x",
            "2",
            "x",
            TrendHolder(0F, Trend.SAME),
            "x"
        ),
    onInfoClick: () -> Unit = {}
) {
    // Starts true and is only ever set to false, by the blurred request's error listener. It is
    // remembered per image URL, so a holder with another URL starts again with the images shown.
    var coverArtSuccessful by remember(holder.imageUrl) { mutableStateOf(true) }

    // Padding comes before background in the chain, so the 16dp bottom gap is left outside the
    // coloured background.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp)
            .background(MixTapeColors.onSurfaceMuted3),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Children are stacked in order, so the icon is drawn last and sits above both images.
        Box(Modifier.fillMaxWidth()) {
            // Both cover images are hidden once the blurred background fails to load
            if (coverArtSuccessful) {
                // Only this request has an error listener, so only a failed blurred load hides the
                // images. The image is 130dp tall and its BlurTransformation, built from the
                // current Context, uses a radius of 25.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(holder.imageUrl)
                        .listener(
                            onError = { _, _ ->
                                coverArtSuccessful = false
                            }
                        ).transformations(BlurTransformation(LocalContext.current, blurRadius = 25f))
                        .build(),
                    contentDescription = stringResource(R.string.amuse_list_item_description),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(130.dp),
                    placeholder = painterResource(R.drawable.ic_placeholder_coverart),
                    error = painterResource(R.drawable.ic_placeholder_coverart),
                    contentScale = ContentScale.FillWidth
                )

                // 16dp padding on each side plus a 128dp size makes this child 160dp square,
                // taller than the 130dp blurred image. The Box therefore grows to 160dp and leaves
                // a 30dp strip under the blur. Clip follows padding, so the 4dp rounded corners
                // apply to the 128dp image only. A failed load here shows the placeholder but does
                // not change coverArtSuccessful.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(holder.imageUrl)
                        .build(),
                    contentDescription = stringResource(R.string.amuse_list_item_description),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(16.dp)
                        .size(128.dp)
                        .clip(RoundedCornerShape(4.dp)),
                    placeholder = painterResource(R.drawable.ic_placeholder_coverart),
                    error = painterResource(R.drawable.ic_placeholder_coverart),
                    contentScale = ContentScale.Crop
                )
            }

            // Clickable is applied after padding, so only the icon itself takes taps, not the 16dp
            // padding around it.
            Icon(
                imageVector = Icons.Outlined.Info,
                contentDescription = "Information about track",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(16.dp)
                    .clickable { onInfoClick() },
                tint = MixTapeColors.onSurfaceMuted1
            )
        }

        // Every child is centred horizontally, including the stream count, which sets no textAlign
        // of its own.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Without the images, the Box above is only as tall as the padded icon.
            if (!coverArtSuccessful) {
                // Pushes the title down so it does not sit level with the info icon.
                Spacer(modifier = Modifier.height(32.dp))
            }

            Text(
                fontSize = 28.sp,
                fontWeight = FontWeight(400),
                color = colorResource(R.color.onSurface),
                textAlign = TextAlign.Center,
                text = holder.title
            )

            // Separates the title from the stream texts below it.
            Spacer(modifier = Modifier.height(16.dp))

            Text(
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                color = MixTapeColors.onSurfaceMuted2,
                textAlign = TextAlign.Center,
                text = holder.streamsForGivenDays
            )

            // Kept to one line and ellipsized, so a long value is cut off instead of wrapping.
            Text(
                style = appTypography().h2,
                fontWeight = FontWeight(300),
                color = colorResource(R.color.onSurface),
                text = holder.streams,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            Text(
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                color = MixTapeColors.onSurfaceMuted2,
                textAlign = TextAlign.Center,
                text = holder.selectedStore
            )

            // Trend.SAME hides the whole row, whatever the percentage is.
            if (holder.trendHolder.trend != Trend.SAME) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // TrendState gets only the trend value; the percentage is shown in the text
                    // beside it.
                    TrendState(trend = holder.trendHolder.trend)
                    // roundToLong rounds to the nearest whole number, so 12.6 gives "13% "
                    // followed by the description, and -2.4 gives "-2% ". A NaN percentage makes
                    // roundToLong throw.
                    Text(
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400),
                        color = MixTapeColors.onSurfaceMuted2,
                        textAlign = TextAlign.Center,
                        text = "${holder.trendHolder.percentage.roundToLong()}% ${holder.trendDescriptionByDateRange}"
                    )
                }
            }
            // Trailing space inside the background, separate from the outer column's 16dp bottom
            // padding.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
