/*
 * Renders a scrollable detail screen: an optional rounded header image above a list of key/value
 * rows, each followed by a divider. InsightInformationDetail builds the scrolling column and hands
 * each entry to InsightInformationItemEntry. That row shows the key on the left and an icon plus a
 * one-line value on the right. Long-pressing the value copies it to the clipboard, shows a short
 * toast, then passes the copied text to the entry's optional valueClick callback. The only state
 * is the column's scroll position.
 */
package io.amuse.android.presentation.compose.component

import android.widget.Toast
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import io.amuse.android.R
import io.amuse.android.presentation.compose.MixTapeColors

@Composable
fun InsightInformationItemEntry(informationDetailEntry: InformationDetailEntry) {
    // Clipboard and context are read during composition so the long-press lambda, which runs
    // outside composition, can use them.
    val clipboardManager = LocalClipboardManager.current
    val context = LocalContext.current
    // Resolved here because stringResource is composable and cannot be called inside the
    // onLongClick lambda.
    val copiedText = stringResource(id = R.string.amuse_copied)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(45.dp)
            .padding(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // SpaceBetween puts the key at the start and pushes the value group to the end of the row.
        Text(text = informationDetailEntry.key)
        // A long press copies the value to the clipboard
        Row(
            modifier = Modifier.combinedClickable(onClick = {}, onLongClick = {
                val copyText = informationDetailEntry.value ?: ""
                clipboardManager.setText(AnnotatedString(copyText))
                Toast.makeText(
                    context,
                    copiedText,
                    Toast.LENGTH_SHORT
                ).show()
                informationDetailEntry.valueClick?.invoke(copyText)
            }),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The icon always takes a fixed 16dp square, so values line up across rows.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(informationDetailEntry.valueIconUrl)
                    .build(),
                contentDescription = stringResource(
                    id = R.string.amuse_app_insights_information_item_entry_distributor_icon_content_description
                ),
                modifier = Modifier
                    .size(16.dp, 16.dp)
            )
            // Separates the icon from the value by 8dp.
            Spacer(modifier = Modifier.width(8.dp))
            // A null value shows as empty text, and a null valueColor falls back to
            // onSurfaceMuted2. The text is limited to one ellipsized line so long values stay
            // within the fixed 45dp row height.
            Text(
                text = informationDetailEntry.value ?: "",
                color = informationDetailEntry.valueColor ?: MixTapeColors.onSurfaceMuted2,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
    // Emitted after the Row, so each entry adds two children to the caller's Column: the row, then
    // a 1dp divider.
    Divider(
        modifier = Modifier.height(1.dp)
    )
}

@Composable
fun InsightInformationDetail(
    headerImageUrl: String = "",
    list: List<InformationDetailEntry> = listOf()
) {
    // Remembered so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The padded Box is always present, so even without a header it leaves 32dp of blank space
        // above the list (16dp top plus 16dp bottom).
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The default empty URL skips the image entirely.
            if (headerImageUrl.isNotEmpty()) {
                // The same placeholder drawable shows while loading and on failure. The image is
                // inset a further 16dp, cropped to fill a 128dp square and clipped to 4dp corners.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(headerImageUrl)
                        .build(),
                    contentDescription = stringResource(
                        id = R.string.amuse_app_insights_information_detail_header_image_content_description
                    ),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(16.dp)
                        .size(128.dp)
                        .clip(
                            shape = RoundedCornerShape(4.dp)
                        ),
                    placeholder = painterResource(id = R.drawable.image_placeholder),
                    error = painterResource(id = R.drawable.image_placeholder),
                    contentScale = ContentScale.Crop
                )
            }
        }
        // Rows appear in list order, and an empty list shows only the header area.
        list.forEach { entry ->
            InsightInformationItemEntry(entry)
        }
        // Adds 100dp of blank space after the last row at the end of the scroll.
        Spacer(modifier = Modifier.height(100.dp))
    }
}
