/*
 * Draws a list of tappable rows from ItemHolder values, or a no-data caption when the list is
 * empty. AmuseItemList numbers the holders from 1 and hands each one to AmuseItem, which lays out
 * a cover, the number, a title line, captions and an optional chevron. Covers and overlays go
 * through AmuseItemImage, which loads a URL with Coil or shows text from toCountryFlagEmoji,
 * depending on the image type. A tap passes the row's own holder back up through onItemClick, and
 * InsightItemList feeds the same path with a subset of its flags. No state is kept between
 * recompositions.
 */
package io.amuse.android.presentation.compose.component

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NavigateNext
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import io.amuse.android.R
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.appTypography
import io.amuse.android.util.extension.toCountryFlagEmoji
import timber.log.Timber

/**
 * The default modifier builds its clickable from the earlier onItemClick and holder parameters, so
 * a caller that passes its own modifier also replaces the fixed 80dp height and the tap handling.
 * The default holder is composable-built because its title calls stringResource.
 */
@Composable
fun AmuseItem(
    position: Int = 0,
    holder: ItemHolder = ItemHolder(
        title = stringResource(id = R.string.amuse_app_insights_untitled),
        captions = emptyList(),
        onClick = ""
    ),
    onItemClick: (ItemHolder) -> Unit = {},
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .height(80.dp)
        .clickable { onItemClick(holder) },
    showPosition: Boolean = true,
    singleLine: Boolean = true,
    expandable: Boolean = true
) {
    // The 68x64dp cover box takes fixed width, and the weighted children share the rest in the
    // ratio 0.1 : 0.5 : 0.1. For example, 280dp left over gives 40dp, 200dp and 40dp, or about
    // 47dp and 233dp when the chevron is hidden.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // Cover image with an optional mini overlay in the bottom end corner
        Box(modifier = Modifier.size(68.dp, 64.dp), contentAlignment = Alignment.TopStart) {
            // A null coverArtUrl becomes an empty string, which still goes to Coil and falls back
            // to the placeholder or error drawable.
            AmuseItemImage(
                image = holder.coverArtUrl ?: "",
                type = holder.imageType,
                modifier = Modifier
                    .size(64.dp)
                    .align(Alignment.TopStart)
            )

            // Both null and empty overlay URLs skip the overlay. The overlay uses the default URL
            // image type, whatever imageType says. Its inner 64dp image is held to the 40dp column
            // by the parent constraints.
            if(!holder.coverArtUrlMiniOverlay.isNullOrEmpty()) {
                AmuseItemImage(
                    image = holder.coverArtUrlMiniOverlay,
                    borderWidth = 1.dp,
                    modifier = Modifier
                        .size(40.dp)
                        .align(Alignment.BottomEnd)
                )
            }
        }

        // Item rank/position
        Text(
            text = if (!showPosition) {
                ""
            } else {
                // Hiding the position still keeps the weighted Text, so the title column does not
                // shift left.
                position.toString()
            },
            modifier = Modifier.weight(0.1f),
            textAlign = TextAlign.Center,
            style = appTypography().subtitle2
        )

        // Info
        Column(
            modifier = Modifier.weight(0.5f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title
            Row(
                modifier = Modifier.padding(bottom = 5.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The store icon is only checked for null, so an empty string still takes up the
                // 16dp icon and the 5dp spacer.
                if(holder.storeIconUrl != null) {

                    val context = LocalContext.current
                    val imageRequest = ImageRequest.Builder(context)
                        .data(holder.storeIconUrl)
                        .build()

                    AsyncImage(
                        model = imageRequest,
                        contentDescription = stringResource(id = R.string.amuse_list_item_description),
                        placeholder = painterResource(id = R.drawable.ic_placeholder_coverart),
                        error = painterResource(id = R.drawable.ic_placeholder_coverart),
                        modifier = Modifier.size(16.dp, 16.dp)
                    )
                    Spacer(
                        modifier = Modifier
                            .width(5.dp)
                    )
                }


                // With singleLine the title is cut to one line with an ellipsis. Otherwise it
                // allows two lines, and any longer text is drawn past its bounds rather than
                // ellipsized.
                Text(
                    text = holder.title ?: stringResource(id = R.string.amuse_app_insights_untitled),
                    modifier = Modifier.padding(end = 5.dp),
                    overflow = if (singleLine) {
                        TextOverflow.Ellipsis
                    } else {
                        TextOverflow.Visible
                    },
                    maxLines = if (singleLine) {
                        1
                    } else {
                        2
                    },
                    fontSize = 14.sp,
                    style = appTypography().caption
                )

            }

            // Captions
            holder.captions.forEach { caption ->
                Text(
                    text = caption?.toString().orEmpty(),
                    modifier = Modifier.padding(bottom = 5.dp),
                    color = colorResource(id = R.color.light_gray_transparent_AA),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    fontSize = 12.sp,
                    style = appTypography().caption
                )
            }
        }

        // Chevron
        if (expandable) {
            // When expandable is false the chevron column is left out entirely, so its weight goes
            // back to the position and info columns.
            Column(
                modifier = Modifier.weight(0.1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    imageVector = Icons.Filled.NavigateNext,
                    contentDescription = stringResource(id = R.string.amuse_component_expandable_items_item_click),
                    tint = MixTapeColors.onSurfaceMuted2
                )
            }
        }
    }
}

/**
 * The outer Column takes the caller's size. The inner 64dp size only applies when that size has
 * room for it.
 */
@Composable
fun AmuseItemImage(
    modifier: Modifier = Modifier,
    image: String = "",
    type: ImageType = ImageType.URL,
    borderWidth: Dp = 0.dp
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        when (type) {
            ImageType.URL -> {
                val context = LocalContext.current
                val imageRequest = ImageRequest.Builder(context)
                    .data(image)
                    .build()

                // The border is drawn in the surface colour with the same 4dp corners as the clip,
                // so the overlay gets a thin frame over the cover behind it.
                AsyncImage(
                    model = imageRequest,
                    contentDescription = stringResource(id = R.string.amuse_list_item_description),
                    placeholder = painterResource(id = R.drawable.ic_placeholder_coverart),
                    error = painterResource(id = R.drawable.ic_placeholder_coverart),
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .border(
                            borderWidth,
                            colorResource(id = R.color.surface),
                            RoundedCornerShape(4.dp)
                        )
                        .clip(shape = RoundedCornerShape(4.dp))
                        .size(64.dp, 64.dp)
                )
            }

            // The string is passed to toCountryFlagEmoji and shown as 36sp centred text, with no
            // loading or placeholder.
            ImageType.COUNTRY_EMOJI -> {
                Text(
                    text = image.toCountryFlagEmoji(),
                    fontSize = 36.sp,
                    textAlign = TextAlign.Center
                )
            }
            else -> {
                // Any other type renders nothing inside the column and only writes a debug log, so
                // the row keeps its space but shows an empty cover.
                Timber.d("Unsupported image type")
            }
        }
    }
}

/**
 * Each row uses AmuseItem's default modifier, so every row is 80dp tall and clickable.
 */
@Composable
fun AmuseItemList(
    items: List<ItemHolder> = emptyList(),
    onItemClick: (ItemHolder) -> Unit = {},
    showPosition: Boolean = true,
    singleLine: Boolean = true,
    expandable: Boolean = true
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.height(IntrinsicSize.Max)
    ) {
        // An empty list shows one caption instead of rows, so callers do not need their own
        // empty-state check.
        if (items.isNotEmpty()) {
            // Positions are index + 1, so the first row shows 1 and a list of three shows 1, 2 and
            // 3.
            items.forEachIndexed { index, itemHolder ->
                AmuseItem(
                    position = index + 1,
                    holder = itemHolder,
                    onItemClick = { amuseItem -> onItemClick(amuseItem) },
                    showPosition = showPosition,
                    singleLine = singleLine,
                    expandable = expandable
                )
                // A divider follows every row, including the last one.
                Divider()
            }
        } else {
            Text(
                text = stringResource(id = R.string.amuse_component_expandable_items_list_no_data),
                style = appTypography().caption
            )
        }
    }
}

/**
 * When isClickable is false the rows keep their clickable modifier and press feedback, but the
 * no-op callback ignores the tapped holder.
 */
@Composable
fun InsightItemList(
    modifier: Modifier = Modifier,
    items: List<ItemHolder> = emptyList(),
    onClick: (ItemHolder) -> Unit = {},
    showArrow: Boolean = false,
    showGhosting: Boolean = false,
    isClickable: Boolean = true,
    shouldShowFooter: Boolean = false,
    isPlayList: Boolean = false,
    showImage: Boolean = true,
    showPosition: Boolean = true,
    singleLine: Boolean = true,
    expandable: Boolean = true
) {
    // This delegates directly. The modifier parameter is accepted but not passed on, so it has no
    // effect on layout; the arrow, ghosting, footer, playlist and image flags are taken for the
    // callers' sake and not drawn by AmuseItemList. A list that is not clickable drops the taps.
    AmuseItemList(
        items = items,
        onItemClick = if (isClickable) onClick else { _ -> },
        showPosition = showPosition,
        singleLine = singleLine,
        expandable = expandable
    )
}
