/*
 * Draws a large release card with a square artwork image and a three-step release status bar above
 * it, and the release type and title below it. Behind all of these sits a blurred copy of the same
 * artwork, faded towards its top and bottom edges. ConstraintLayout references chain the parts
 * from top to bottom: status bar, artwork, type, then title. The blurred background stretches from
 * the card's top to the title's bottom. The status steps come from mapping ReleaseStatus to
 * ReleaseStatusModel entries, and while loading is true three grey placeholder steps and
 * shimmering fixed-width text stand in for the real content.
 */
package io.amuse.android.presentation.compose.screen.music.component.releaseCard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import io.amuse.android.R
import io.amuse.android.domain.model.release.ReleaseStatus
import io.amuse.android.domain.model.release.ReleaseStatus.DELIVERED
import io.amuse.android.domain.model.release.ReleaseStatus.NOT_APPROVED
import io.amuse.android.domain.model.release.ReleaseStatus.PENDING
import io.amuse.android.domain.model.release.ReleaseStatus.RELEASED
import io.amuse.android.domain.model.release.ReleaseStatus.TAKEN_DOWN
import io.amuse.android.presentation.compose.component.shimmer.shimmerM3
import io.amuse.android.presentation.compose.screen.music.component.AmuseReleaseStatusBarM3
import io.amuse.android.presentation.compose.screen.music.component.ReleaseStatusModel

/**
 * The whole card becomes one click target only when onClick is non-null, and onClickLabel is
 * passed to the click modifier only in that case. While loading, releaseStatus, isAsap and
 * hasReleaseDate have no effect on the status bar.
 */
@Composable
fun ReleaseCardBigM3(
    modifier: Modifier,
    artworkUrl: String,
    releaseTitle: String,
    releaseType: String,
    isAsap: Boolean,
    hasReleaseDate: Boolean,
    releaseStatus: ReleaseStatus,
    loading: Boolean = false,
    onClickLabel: String?,
    onClick: (() -> Unit)? = null,
) {
    // Remembered, so the same brush is reused across recompositions instead of being rebuilt. Its
    // alpha runs 0 at the top, 1 at mid-height and 0 at the bottom, so a point a quarter of the
    // way down keeps about half its opacity.
    val edgeFadingMask = remember {
        Brush.verticalGradient(
            0f to Color.Transparent,
            0.5f to Color.Black,
            1f to Color.Transparent,
        )
    }
    // With a null onClick the plain Modifier adds nothing, so a card without an action gets no
    // click handling or click semantics.
    ConstraintLayout(
        modifier = modifier
            .then(
                other = if (onClick != null) {
                    Modifier.clickable(
                        onClickLabel = onClickLabel,
                        onClick = onClick,
                    )
                } else {
                    Modifier
                },
            ),
    ) {
        // The references are created together so any child can link to one declared later, as the
        // artwork does with progressBar.
        val (
            artwork,
            progressBar,
            title,
            type,
            blurredArtwork,
        ) = createRefs()

        // Blurred copy of the artwork as background, faded out towards the top and bottom edges
        AsyncImage(
            modifier = Modifier
                .blur(10.dp)
                .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                .drawWithContent {
                    // The blurred image is drawn first so the mask drawn next has destination
                    // pixels to act on.
                    drawContent()
                    // DstIn keeps the existing pixels scaled by the brush alpha, which fades the
                    // edges. The offscreen compositing strategy on this layer makes the blend act
                    // only on this image and not on whatever is already drawn beneath the card.
                    drawRect(
                        brush = edgeFadingMask,
                        blendMode = BlendMode.DstIn,
                    )
                }.constrainAs(blurredArtwork) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    // Ending at the title's bottom lets the background cover the status bar,
                    // artwork, type and title. Because the title's 32dp bottom padding lies inside
                    // its bounds, the blur also runs 32dp below the title text.
                    bottom.linkTo(title.bottom)
                    width = Dimension.fillToConstraints
                    // Both dimensions fill their constraints, so the background's size follows the
                    // siblings' layout rather than the image's own size.
                    height = Dimension.fillToConstraints
                },
            model =
                ImageRequest
                    .Builder(LocalContext.current)
                    .data(artworkUrl)
                    .build(),
            contentDescription = null,
            contentScale = ContentScale.FillHeight,
        )

        // The empty loading and error boxes keep the slot in place without showing anything. The
        // height comes from aspectRatio(1f), so the square is reserved before the image arrives.
        SubcomposeAsyncImage(
            modifier =
                Modifier
                    .clip(MaterialTheme.shapes.medium)
                    .aspectRatio(1f)
                    .constrainAs(artwork) {
                        // With 48dp on each side, a 360dp-wide card gets a 264dp square artwork.
                        start.linkTo(parent.start, margin = 48.dp)
                        end.linkTo(parent.end, margin = 48.dp)
                        // The artwork hangs from the status bar, so the status bar's wrapped
                        // height pushes everything below it down.
                        top.linkTo(progressBar.bottom, margin = 12.dp)
                        width = Dimension.fillToConstraints
                    },
            model = ImageRequest.Builder(LocalContext.current).data(artworkUrl).build(),
            contentDescription = "Artwork",
            contentScale = ContentScale.Fit,
            loading = {
                Box(modifier = Modifier.fillMaxSize())
            },
            error = {
                Box(modifier = Modifier.fillMaxSize())
            },
        )

        AmuseReleaseStatusBarM3(
            modifier =
                Modifier.constrainAs(progressBar) {
                    top.linkTo(parent.top, margin = 16.dp)
                    start.linkTo(parent.start, margin = 16.dp)
                    end.linkTo(parent.end, margin = 16.dp)
                    height = Dimension.wrapContent
                    width = Dimension.fillToConstraints
                },
            releaseStatusModelList =
                if (loading) {
                    // Loading always shows the three placeholder steps, whatever the release
                    // status.
                    getEmptyReleaseStatus()
                } else {
                    releaseStatus.toStatusModelList(
                        isAsap = isAsap,
                        hasReleaseDate = hasReleaseDate,
                    )
                },
        )

        // Padding is applied before constrainAs, so the title's measured box includes the 32dp gap
        // that the blurred background extends into.
        Text(
            modifier =
                Modifier
                    .padding(bottom = 32.dp)
                    .clip(MaterialTheme.shapes.extraSmall)
                    .shimmerM3(loading)
                    .then(if (loading) Modifier.width(200.dp) else Modifier)
                    .constrainAs(title) {
                        // The title is placed under the type label, which closes the chain that
                        // starts at the status bar.
                        top.linkTo(type.bottom, margin = 8.dp)
                        start.linkTo(parent.start, margin = 16.dp)
                    },
            text = releaseTitle,
            color = MaterialTheme.colorScheme.contentColorFor(MaterialTheme.colorScheme.surfaceContainer),
            style = MaterialTheme.typography.titleLarge,
        )

        Text(
            modifier =
                Modifier
                    .clip(MaterialTheme.shapes.extraSmall)
                    .shimmerM3(loading)
                    .then(if (loading) Modifier.width(100.dp) else Modifier)
                    .constrainAs(type) {
                        // The type label sits 8dp under the artwork, so the artwork's size decides
                        // where both text lines land.
                        top.linkTo(artwork.bottom, margin = 8.dp)
                        start.linkTo(parent.start, margin = 16.dp)
                        width = Dimension.fillToConstraints
                    },
            text = releaseType,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/**
 * Gives three untitled steps in the theme's surfaceVariant colour. It is used while loading and
 * for any status not matched explicitly.
 */
@Composable
fun getEmptyReleaseStatus(): List<ReleaseStatusModel> =
    listOf(
        ReleaseStatusModel(color = MaterialTheme.colorScheme.surfaceVariant),
        ReleaseStatusModel(color = MaterialTheme.colorScheme.surfaceVariant),
        ReleaseStatusModel(color = MaterialTheme.colorScheme.surfaceVariant),
    )

/**
 * Each of PENDING, DELIVERED and NOT_APPROVED maps to three steps. In each, the third step reads
 * "delivered to stores" when isAsap is true and "live on stores" otherwise.
 */
@Composable
private fun ReleaseStatus.toStatusModelList(
    isAsap: Boolean,
    hasReleaseDate: Boolean,
): List<ReleaseStatusModel> =
    when (this) {
        // The first step is done (success colour) and the second is current (primary). The last
        // step is shown inactive in onBackground.
        PENDING -> {
            listOf(
                ReleaseStatusModel(
                    color = colorResource(id = R.color.md_theme_success),
                    title = stringResource(id = R.string.release_state_received),
                ),
                ReleaseStatusModel(
                    color = colorResource(id = R.color.md_theme_primary),
                    title = stringResource(id = R.string.release_state_in_review),
                ),
                ReleaseStatusModel(
                    color = colorResource(id = R.color.onBackground),
                    title =
                        stringResource(
                            id =
                                if (isAsap) {
                                    R.string.release_state_delivered_to_stores
                                } else {
                                    R.string.release_state_live_on_stores
                                },
                        ),
                    isActive = false,
                ),
            )
        }

        // The first two steps are complete. The store step is current and keeps the default
        // isActive, unlike the PENDING and NOT_APPROVED cases.
        DELIVERED -> {
            listOf(
                ReleaseStatusModel(
                    color = colorResource(id = R.color.md_theme_success),
                    title = stringResource(id = R.string.release_state_received),
                ),
                ReleaseStatusModel(
                    color = colorResource(id = R.color.md_theme_success),
                    title = stringResource(id = R.string.release_state_approved),
                ),
                ReleaseStatusModel(
                    color = colorResource(id = R.color.md_theme_primary),
                    title =
                        stringResource(
                            id =
                                if (isAsap){
                                    R.string.release_state_delivered_to_stores
                                } else {
                                    R.string.release_state_live_on_stores
                                },
                        ),
                ),
            )
        }

        // The second step uses the error container colour to mark the rejection. The store step
        // stays inactive.
        NOT_APPROVED -> {
            listOf(
                ReleaseStatusModel(
                    color = colorResource(id = R.color.md_theme_success),
                    title = stringResource(id = R.string.release_state_received),
                ),
                ReleaseStatusModel(
                    color = colorResource(id = R.color.md_theme_errorContainer_mediumContrast),
                    title = stringResource(id = R.string.release_state_not_approved),
                ),
                ReleaseStatusModel(
                    color = colorResource(id = R.color.onBackground),
                    title =
                        stringResource(
                            id =
                                if (isAsap) {
                                    R.string.release_state_delivered_to_stores
                                } else {
                                    R.string.release_state_live_on_stores
                                },
                        ),
                    isActive = false,
                ),
            )
        }

        TAKEN_DOWN -> {
            // TAKEN_DOWN gives the status bar an empty list, so it gets no steps.
            listOf()
        }

        RELEASED -> {
            // RELEASED also gives an empty list and no steps.
            listOf()
        }

        else -> {
            // Any remaining status falls back to the three grey placeholder steps.
            getEmptyReleaseStatus()
        }
    }
