/*
 * Renders an information panel: an optional square header image above rows that each pair a key
 * with an optional value. Each row can show a tinted icon, the key text, a small remote image, a
 * spacer, the value text and a divider. Tapping a row runs the entry's keyClick. When copying is
 * allowed, a long press puts the value on the clipboard and then passes it to valueClick. The
 * loading flag draws a shimmer placeholder over both texts, and InformationDetail passes its own
 * flag to every row while keeping the default padding and copy setting.
 */
package io.amuse.android.presentation.compose.component

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.shimmer
import com.google.accompanist.placeholder.placeholder
import io.amuse.android.R
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.amuseColors

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AmuseMenuItem(
    entry: InformationDetailEntry,
    loading: Boolean = false,
    padding: PaddingValues = PaddingValues(),
    copyable: Boolean = true,
    modifier: Modifier = Modifier,
) {
    val clipboardManager = LocalClipboardManager.current
    // Picks which text gets weight(1f) and so fills the space left in the row. A null value counts
    // as length 0, and a tie goes to the key. For example, a key of 6 characters and a value of 12
    // give false, so the value is weighted and the key keeps its natural width.
    val keyLonger = entry.key.length >= (entry.value?.length ?: 0)

    Row(
        modifier
            .fillMaxWidth()
            .sizeIn(minHeight = 47.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is drawn only when both keyIcon and keyIconTint are non-null. An icon without a
        // tint is skipped.
        entry.keyIcon?.let { icon ->
            entry.keyIconTint?.let {
                Icon(
                    painter = rememberVectorPainter(icon),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                    tint = it
                )
            }
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only this inner row holds the click handlers and the caller's padding, so the
            // divider below is neither padded nor clickable.
            Row(
                modifier = Modifier
                    .sizeIn(minHeight = 45.dp)
                    .combinedClickable(
                        onClick = {
                            entry.keyClick?.invoke()
                        },
                        // Long press copies the value to the clipboard
                        onLongClick = {
                            if (copyable) {
                                // A null value makes a long press do nothing, even when copyable
                                // is true. valueClick runs only after the clipboard has been set,
                                // and it receives the same text.
                                entry.value?.let {
                                    clipboardManager.setText(AnnotatedString(it))
                                    entry.valueClick?.invoke(it)
                                }
                            }
                        },
                    )
                    .padding(padding),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Up to two lines, then an ellipsis. The entry's color and style override the
                // theme defaults only when they are set.
                Text(
                    text = entry.key,
                    maxLines = 2,
                    color = entry.keyColor ?: amuseColors().onSurface,
                    modifier = Modifier
                        .then(if (keyLonger) Modifier.weight(1f) else Modifier)
                        .placeholder(
                            visible = loading,
                            color = MixTapeColors.surface5,
                            highlight = PlaceholderHighlight.shimmer()
                        ),
                    overflow = TextOverflow.Ellipsis,
                    style = entry.keyStyle ?: LocalTextStyle.current,
                )

                // The image below is composed for every row whatever valueIconUrl holds, so its
                // 16dp box and the 8dp spacer always take room between key and value.
                val url = entry.valueIconUrl
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(url)
                        .build(),
                    contentDescription = stringResource(id = R.string.amuse_app_insights_information_item_entry_distributor_icon_content_description),
                    modifier = Modifier
                        .size(16.dp, 16.dp)
                )

                Spacer(Modifier.width(8.dp))

                // With no value the row shows only the key side. The key is then always weighted,
                // because keyLonger is true.
                entry.value?.let {
                    // The value is right-aligned, so when the key holds the weight the value sits
                    // against the end of the row.
                    Text(
                        text = it,
                        maxLines = 2,
                        color = entry.valueColor ?: MixTapeColors.onSurfaceMuted2,
                        modifier = Modifier
                            .then(if (!keyLonger) Modifier.weight(1f) else Modifier)
                            .placeholder(
                                visible = loading,
                                color = MixTapeColors.surface5,
                                highlight = PlaceholderHighlight.shimmer()
                            ),
                        overflow = TextOverflow.Ellipsis,
                        textAlign = TextAlign.End,
                        style = entry.valueStyle ?: LocalTextStyle.current,
                    )
                }
            }
            // Sits in the column under the padded row and spans the full width.
            Divider(
                modifier = Modifier.height(1.dp),
            )
        }
    }
}

@Composable
fun InformationDetail(
    imageUrl: String = "",
    loading: Boolean = false,
    entries: List<InformationDetailEntry> = listOf(),
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // An empty imageUrl, the default, leaves the Box empty. The same cover-art drawable stands
        // in while loading and on error.
        if (imageUrl.isNotEmpty()) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(imageUrl)
                    .build(),
                contentDescription = stringResource(id = R.string.amuse_app_insights_information_detail_header_image_content_description),
                placeholder = painterResource(R.drawable.ic_placeholder_coverart),
                error = painterResource(R.drawable.ic_placeholder_coverart),
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(16.dp)
                    .size(128.dp)
                    .clip(RoundedCornerShape(4.dp)),
                contentScale = ContentScale.Crop,
            )
        }
    }
    // Rows are emitted as siblings of the Box, not inside it, so how they stack depends on the
    // layout the caller places InformationDetail in. Each row gets the shared loading flag, while
    // padding and copyable keep their defaults.
    entries.forEach { entry ->
        AmuseMenuItem(entry, loading)
    }
}
