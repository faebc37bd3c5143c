/*
 * Draws one clickable release row, 96dp tall, as a ConstraintLayout. Artwork sits on the left, and
 * a packed vertical chain of title, subtitle and a status/type row sits to its right. A chevron is
 * at the right edge and a divider runs along the bottom. The two ReleaseStatus extensions below
 * feed the status row with a bullet colour and a label. Both read Android resources, so they must
 * be called during composition.
 */
package io.amuse.android.presentation.compose.screen.music.component.releaseCard

import android.annotation.SuppressLint
import io.amuse.android.presentation.compose.component.icons.AmuseIcons
import io.amuse.android.presentation.compose.component.shimmer.Skeleton
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForwardIos
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import io.amuse.android.R
import io.amuse.android.domain.model.release.ReleaseStatus

@Composable
fun ReleaseCardM3(
    modifier: Modifier = Modifier,
    artworkUrl: String,
    releaseTitle: String,
    releaseType: String,
    subtitle: String,
    releaseStatus: ReleaseStatus?,
    isStatusShown: Boolean = true,
    transparentArtworkEnabled: Boolean = false,
    onClickLabel: String?,
    onClick: () -> Unit,
) = ConstraintLayout(
    modifier = modifier
        .clickable(onClickLabel = onClickLabel, onClick = onClick)
        .fillMaxWidth()
        .height(96.dp),
) {
    // The divider gets a reference but stays out of the chain, so its own constraints alone place
    // it.
    val (artwork, title, bottomLeft, disclosureIndicator, divider, subtitleLine) = createRefs()

    // The title's top is linked to the parent top and bottomLeft's bottom to the parent bottom, so
    // the packed chain stacks the three with no gaps and centres the block vertically. A two-line
    // title grows the block around that centre.
    createVerticalChain(title, subtitleLine, bottomLeft, chainStyle = ChainStyle.Packed)

    SubcomposeAsyncImage(
        model = ImageRequest
            .Builder(LocalContext.current)
            .data(artworkUrl)
            .build(),
        contentDescription = null,
        modifier = Modifier
            .then(
                if (transparentArtworkEnabled) {
                    // This alpha is applied to the whole image slot, so the loading skeleton and
                    // the error icon are dimmed to 40% too, not only the loaded artwork.
                    Modifier.alpha(0.4f)
                } else {
                    Modifier
                },
            )
            .clip(MaterialTheme.shapes.small)
            .size(64.dp)
            .constrainAs(artwork) {
                start.linkTo(parent.start, margin = 16.dp)
                top.linkTo(parent.top, margin = 16.dp)
                bottom.linkTo(parent.bottom, margin = 16.dp)
                // Wrap-content width leaves the artwork's width set by the 64dp size
                // alone; with 16dp margins top and bottom, 16 + 64 + 16 fills the 96dp card height
                // exactly.
                width = Dimension.wrapContent
            },
        loading = { Skeleton(modifier = Modifier.fillMaxSize()) },
        error = { Icon(imageVector = AmuseIcons.BasicArtist, contentDescription = null) },
        alignment = Alignment.Center,
        contentScale = ContentScale.Fit,
    )

    Text(
        text = releaseTitle,
        modifier = Modifier
            .padding(bottom = 4.dp)
            .constrainAs(title) {
                // The start is 16dp after the artwork and the end is 16dp before the chevron. With
                // fillToConstraints, the title gets exactly that width, and maxLines plus ellipsis
                // shorten long titles instead of letting them overlap the chevron.
                start.linkTo(artwork.end, margin = 16.dp)
                top.linkTo(parent.top)
                end.linkTo(disclosureIndicator.start, margin = 16.dp)
                width = Dimension.fillToConstraints
            },
        style = MaterialTheme.typography.titleSmall,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
    )

    Text(
        text = subtitle,
        modifier = Modifier
            .padding(bottom = 4.dp)
            .constrainAs(subtitleLine) {
                // Only a start link is set. Its vertical position comes from the chain, and it
                // stays left-aligned with the title.
                start.linkTo(title.start)
            },
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall,
    )

    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowForwardIos,
        contentDescription = null,
        modifier = Modifier
            .size(16.dp)
            .constrainAs(disclosureIndicator) {
                // Linking both top and bottom to the parent centres the 16dp chevron vertically in
                // the 96dp card.
                end.linkTo(parent.end, margin = 16.dp)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
        tint = MaterialTheme.colorScheme.onSurfaceVariant,
    )

    Row(
        modifier = Modifier.constrainAs(bottomLeft) {
            bottom.linkTo(parent.bottom)
            start.linkTo(subtitleLine.start)
            // The end limit matches the title's, so the weighted status label below gets a bounded
            // width to fill.
            end.linkTo(disclosureIndicator.start, margin = 16.dp)
            width = Dimension.fillToConstraints
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both conditions must hold. A null status hides the bullet and label even when
        // isStatusShown is true, leaving only the release type.
        if (isStatusShown && releaseStatus != null) {
            // Padding comes before background, so the 4dp gap on the end stays uncoloured. The dot
            // itself is 8dp and the slot is 12dp wide.
            Box(
                modifier = Modifier
                    .padding(end = 4.dp)
                    .background(
                        color = releaseStatus.toBulletPointColor(),
                        shape = CircleShape,
                    )
                    .size(8.dp),
            )

            // weight(1f) gives this label all the row width left over, which pushes the release
            // type to the row's end. Setting the line height equal to the font size keeps the line
            // box no taller than the text size.
            Text(
                text = releaseStatus.toReadable(),
                modifier = Modifier
                    .weight(1f)
                    .clip(MaterialTheme.shapes.small)
                    .padding(horizontal = 2.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall.copy(
                    lineHeight = MaterialTheme.typography.bodySmall.fontSize,
                ),
            )
        }

        // With no status shown, this is the row's only child and starts at the row's start, under
        // the subtitle.
        Text(
            text = releaseType,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
    // The divider is pinned to the card's bottom and inset 16dp on each side, independent of the
    // chain above.
    HorizontalDivider(
        modifier = Modifier.constrainAs(divider) {
            start.linkTo(parent.start, margin = 16.dp)
            end.linkTo(parent.end, margin = 16.dp)
            bottom.linkTo(parent.bottom)
            width = Dimension.fillToConstraints
        },
        thickness = 1.dp,
        color = MaterialTheme.colorScheme.surfaceBright,
    )
}

@Composable
fun ReleaseStatus.toBulletPointColor() = when (this) {
    ReleaseStatus.DELIVERED -> R.color.md_theme_success
    ReleaseStatus.NOT_APPROVED -> R.color.md_theme_errorContainer_mediumContrast
    ReleaseStatus.PENDING -> R.color.md_theme_primary
    ReleaseStatus.RELEASED -> R.color.md_theme_success
    ReleaseStatus.TAKEN_DOWN -> R.color.md_theme_errorContainer_mediumContrast
    else -> R.color.onBackground
}.let {
    colorResource(id = it)
}

@SuppressLint("ComposableNaming")
@Composable
fun ReleaseStatus.toReadable(): String {
    // PENDING shows the in-review label and RELEASED the live label. Any other status yields an
    // empty string, so the row still draws a bullet next to a blank label.
    return when (this) {
        ReleaseStatus.DELIVERED -> stringResource(id = R.string.core_lbl_release_status_delivered)
        ReleaseStatus.NOT_APPROVED -> stringResource(id = R.string.core_lbl_release_status_not_approved)
        ReleaseStatus.PENDING -> stringResource(id = R.string.core_lbl_release_status_in_review)
        ReleaseStatus.RELEASED -> stringResource(id = R.string.core_lbl_release_status_live)
        ReleaseStatus.TAKEN_DOWN -> stringResource(id = R.string.core_lbl_release_status_takendown)
        else -> ""
    }
}
