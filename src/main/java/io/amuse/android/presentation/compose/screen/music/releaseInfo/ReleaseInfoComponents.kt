/*
 * Composables that draw the parts of a release info screen. Most hold no state and hand every tap
 * to a callback from the caller. A few act on their own: the link card opens its URI through the
 * platform URI handler, the UPC row copies its code to the clipboard, and the info row keeps its
 * own remembered expanded flag.
 */
package io.amuse.android.presentation.compose.screen.music.releaseInfo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import io.amuse.android.R
import io.amuse.android.presentation.compose.component.shimmer.shimmerM3
import io.amuse.android.presentation.compose.screen.music.component.AmuseFixMeBannerM3
import io.amuse.android.util.LoadingState
import io.amuse.android.util.extension.copyToClipboard

/**
 * The fix-me banner pinned above a release that was not approved; a tap scrolls to the top.
 */
@Composable
fun ReleaseInfoWarningBanner(
    modifier: Modifier = Modifier,
    message: String,
    isFixable: Boolean,
    onClick: () -> Unit,
    onFixClick: () -> Unit = onClick,
) {
    // Both a tap on the whole banner and the view action call onClick. onFixClick defaults to that
    // same callback, so unless the caller passes its own, fix, view and tap all do one thing. With
    // dismissible set to false the banner cannot be cleared.
    AmuseFixMeBannerM3(
        modifier = modifier.clickable(onClick = onClick),
        text = message,
        isFixable = isFixable,
        dismissible = false,
        onFixClick = onFixClick,
        onViewClick = onClick,
    )
}

/**
 * The release's cover art, square, shimmering while the release loads.
 */
@Composable
fun ReleaseInfoCover(
    modifier: Modifier = Modifier,
    cover: String?,
    loadingState: LoadingState,
) {
    // The same drawable serves as placeholder and error image, so a null or failing cover URL
    // shows the default art. aspectRatio(1f) keeps the image square at any width, and it shimmers
    // only while loadingState is Loading.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current).data(cover).build(),
        placeholder = painterResource(id = R.drawable.ic_placeholder_coverart),
        error = painterResource(id = R.drawable.ic_placeholder_coverart),
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = modifier
            .aspectRatio(1f)
            .shimmerM3(loadingState == LoadingState.Loading),
    )
}

/**
 * The release's share link; a tap opens it.
 */
@Composable
fun ReleaseLinkCard(
    link: String?,
    modifier: Modifier = Modifier,
) {
    val uriHandler = LocalUriHandler.current
    // Clicks are disabled while link is null, so the card does nothing then and its second line is
    // empty.
    OutlinedCard(
        modifier = modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth()
            .clickable(enabled = link != null) { link?.let(uriHandler::openUri) },
        shape = RoundedCornerShape(8.dp),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = stringResource(R.string.amuse_app_release_info_share_btn_label),
                style = MaterialTheme.typography.titleSmall,
            )
            // Long links are cut to one line with an ellipsis; tapping still opens the full link.
            Text(
                text = link.orEmpty(),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.primary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * A section heading of the release info list, optionally under a divider.
 */
@Composable
fun ReleaseInfoItemHeader(
    includeCatalogDivider: Boolean,
    modifier: Modifier = Modifier,
    text: String,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        if (includeCatalogDivider) HorizontalDivider()
        // The divider spans the full width and sits directly above the title's 8dp vertical
        // padding.
        Text(
            modifier = Modifier.padding(vertical = 8.dp),
            text = text,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}

/**
 * The button that asks for the release's pre-save link.
 */
@Composable
fun ReleasePreSaveLinkButton(onShareLink: () -> Unit) {
    TextButton(onClick = onShareLink) {
        Text(text = stringResource(R.string.amuse_app_release_info_menu_pre_save_link).uppercase())
    }
}

/**
 * One title/value row of the release info list. With a drop-down item the row toggles it open; with
 * the copy icon the value can be copied.
 */
@Composable
fun ReleaseInfoItem(
    title: String,
    value: String?,
    modifier: Modifier = Modifier,
    dropDownItem: (@Composable () -> Unit)? = null,
    showCopyIcon: Boolean = false,
    onCopyClicked: () -> Unit = {},
) {
    // remember has no key. The flag survives recomposition, but it resets to closed when the row
    // leaves composition and comes back.
    var expanded by remember { mutableStateOf(false) }
    Column(modifier = modifier.fillMaxWidth()) {
        // The row is clickable only when there is a drop-down item; otherwise taps do nothing and
        // expanded never changes.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = dropDownItem != null) { expanded = !expanded }
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = title, style = MaterialTheme.typography.bodyLarge)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = value.orEmpty(),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                if (showCopyIcon) {
                    // The icon button handles its own click, so tapping the icon runs
                    // onCopyClicked and does not toggle the row open.
                    IconButton(onClick = onCopyClicked) {
                        Icon(imageVector = Icons.Default.ContentCopy, contentDescription = null)
                    }
                }
            }
        }
        // The drop-down content goes between the row and the divider, so the divider always stays
        // at the bottom of the item.
        if (expanded) dropDownItem?.invoke()
        HorizontalDivider()
    }
}

/**
 * The UPC row; the code can be copied once the release has one.
 */
@Composable
fun ReleaseInfoUpcCodeItem(
    modifier: Modifier = Modifier,
    title: String,
    value: String?,
    releaseId: Long?,
) {
    // The context is read during composition and captured by the copy lambda below.
    val context = LocalContext.current
    // The copy icon shows only when a release id exists and the code is neither null nor blank; a
    // value of "   " hides it. The row title doubles as the clipboard label.
    ReleaseInfoItem(
        title = title,
        value = value,
        modifier = modifier,
        showCopyIcon = releaseId != null && !value.isNullOrBlank(),
        onCopyClicked = {
            value?.let { context.copyToClipboard(label = title, clipboardText = it) }
        },
    )
}

/**
 * A message with the action link under it, for taking down or deleting the release.
 */
@Composable
fun ReleaseActionButton(
    actionTitle: String,
    messageTitle: String,
    onTakeDownRequested: () -> Unit,
) {
    // The callback name says take-down, but it runs whatever action the caller passes. The action
    // text is drawn in the error color under the centered message.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = messageTitle,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        TextButton(onClick = onTakeDownRequested) {
            Text(text = actionTitle, color = MaterialTheme.colorScheme.error)
        }
    }
}
