/*
 * Lists one release of a monthly statement and, below it, its tracks when release.expanded is
 * true. This composable never changes expansion itself. It only reports the index through onClick,
 * so the caller has to flip release.expanded for the track list to open or close. The private
 * track row lines its text up under the release title. TrackInfo is used by a different layout:
 * the ConstraintLayout row in WalletComponentSlots, which passes its own refs in.
 */
package io.amuse.android.presentation.compose.screen.wallet.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.AsyncImage
import coil.request.ImageRequest
import io.amuse.android.R
import io.amuse.android.domain.model.wallet.monthlyStatement.WalletMonthlyStatementRelease
import io.amuse.android.domain.model.wallet.monthlyStatement.WalletMonthlyStatementTrack
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.component.shimmer.shimmerColor
import io.amuse.android.presentation.compose.component.shimmer.shimmerM3
import io.amuse.android.presentation.compose.theme.m3Typography

/**
 * One release of a monthly statement: cover art, title, artist and amount. A click reports the
 * release's index; while the release is expanded its tracks are listed under it.
 */
@Composable
fun WalletMonthlyStatementExpandingItemM3(
    index: Int,
    release: WalletMonthlyStatementRelease,
    isLoading: Boolean,
    onClick: (Int) -> Unit,
) {
    // Resolved once and used as the fallback whenever the release title, artist or display amount
    // is null.
    val unknown = stringResource(R.string.amuse_app_generic_unknown_text)
    Column(modifier = Modifier.fillMaxWidth()) {
        // A click is possible only when the release has tracks and isn't loading, which matches
        // when the arrow shows. clickable comes before padding, so the whole padded row reacts to
        // a tap.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = !isLoading && release.tracks.isNotEmpty()) { onClick(index) }
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The same drawable is shown while the image loads and when it fails. clip comes first
            // in the chain, so the rectangular shimmer is drawn inside the 4dp rounded corners
            // too.
            AsyncImage(
                model = ImageRequest
                    .Builder(LocalContext.current)
                    .data(release.coverArtUrl)
                    .build(),
                placeholder = painterResource(id = R.drawable.ic_placeholder_coverart),
                error = painterResource(id = R.drawable.ic_placeholder_coverart),
                contentDescription = "",
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .size(50.dp, 50.dp)
                    .shimmerM3(isLoading = isLoading, targetValue = shimmerColor(), shape = RectangleShape),
            )
            Spacer(modifier = Modifier.width(16.dp))
            // weight(1f) gives this column the width left over after the 50dp art, the 16dp and
            // 8dp spacers, the amount and the arrow. The title ellipsizes to one line, but the
            // artist line has no maxLines and can wrap.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Center) {
                Text(
                    modifier = Modifier.shimmerM3(isLoading = isLoading, targetValue = shimmerColor(), shape = RectangleShape),
                    text = release.title ?: unknown,
                    style = m3Typography().bodyLarge.copy(color = colorResource(id = R.color.md_theme_onSurface)),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Text(
                    modifier = Modifier.shimmerM3(isLoading = isLoading, targetValue = shimmerColor(), shape = RectangleShape),
                    text = release.artistName ?: unknown,
                    style = m3Typography().titleSmall.copy(color = colorResource(id = R.color.md_theme_outline)),
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                modifier = Modifier.shimmerM3(isLoading = isLoading, targetValue = shimmerColor(), shape = RectangleShape),
                text = release.displayAmount ?: unknown,
                style = m3Typography().bodyMedium.copy(color = colorResource(id = R.color.md_theme_outline)),
            )
            // The arrow is shown only for releases with tracks. It points up while the release is
            // expanded.
            if (release.tracks.isNotEmpty()) {
                Icon(
                    imageVector = if (release.expanded) Icons.Default.ArrowDropUp else Icons.Default.ArrowDropDown,
                    contentDescription = null,
                )
            }
        }
        // Tracks are drawn in list order inside the same Column, so expanding makes the item
        // taller. The divider below them therefore separates whole release groups.
        if (release.expanded) {
            release.tracks.forEach { track -> WalletMonthlyStatementTrackItemM3(track) }
        }
        HorizontalDivider(thickness = 1.dp, color = MixTapeColors.onSurfaceMuted2)
    }
}

/**
 * One track row under an expanded release. It shows the name, the optional artists, and the amount
 * at the end.
 */
@Composable
private fun WalletMonthlyStatementTrackItemM3(track: WalletMonthlyStatementTrack) {
    // The 82dp start padding is 16dp of row padding, plus 50dp of cover art, plus the 16dp spacer.
    // That lines the track text up with the release title above it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 82.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = track.trackName ?: stringResource(R.string.amuse_app_generic_unknown_text),
                style = m3Typography().bodyMedium.copy(color = colorResource(id = R.color.md_theme_onSurface)),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // When there are no artists, the line is left out instead of showing the unknown text.
            track.primaryArtistsString?.let {
                Text(
                    text = it,
                    style = m3Typography().bodySmall.copy(color = colorResource(id = R.color.md_theme_outline)),
                )
            }
        }
        // The amount isn't weighted, so it keeps its natural width and the name column gets
        // whatever space is left.
        Text(
            text = track.trackAmount,
            style = m3Typography().bodySmall.copy(color = colorResource(id = R.color.md_theme_outline)),
        )
    }
}

/**
 * A statement track's title with its amount under it, laid out against the given refs of the
 * enclosing ConstraintLayout.
 */
@Composable
internal fun ConstraintLayoutScope.TrackInfo(
    title: String?,
    payeeCodeRef: ConstrainedLayoutReference,
    payeeCode: String?,
    titleRef: ConstrainedLayoutReference,
    modifier: Modifier,
) {
    // The Box has no content. Its place comes entirely from the caller's modifier: in trackRow, a
    // full-width box pinned to the top start of the layout.
    Box(modifier = modifier)
    // The title is pinned to the parent's top start and has no end link, so its width follows its
    // content.
    Text(
        modifier = Modifier.constrainAs(titleRef) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        },
        text = title ?: stringResource(R.string.amuse_app_generic_unknown_text),
        style = m3Typography().bodyMedium.copy(color = colorResource(id = R.color.md_theme_onSurface)),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
    // The second line hangs below titleRef. A null value becomes empty text rather than the
    // unknown fallback the title uses.
    Text(
        modifier = Modifier.constrainAs(payeeCodeRef) {
            top.linkTo(titleRef.bottom)
            start.linkTo(parent.start)
        },
        text = payeeCode.orEmpty(),
        style = m3Typography().bodySmall.copy(color = colorResource(id = R.color.md_theme_outline)),
    )
}
