/*
 * Draws one release row of a monthly wallet statement inside a ConstraintLayoutScope that the
 * caller supplies: cover art, title, artist name, amount and a divider. Each child shimmers while
 * isLoading is true. The class is itself a composable lambda, so a ConstraintLayout can take it as
 * content. Each call records the scope's helper hash, resets the scope, creates five references,
 * places each child by its constraints, then compares hashes and calls onHelpersChanged on a
 * change. The file-level suppression lets the code reach scope members the library keeps internal,
 * such as helpersHashCode and reset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.amuse.android.presentation.compose.screen.wallet.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
import androidx.constraintlayout.compose.ConstraintLayoutScope

import coil.compose.AsyncImage
import coil.request.ImageRequest

import io.amuse.android.R
import io.amuse.android.domain.model.wallet.monthlyStatement.WalletMonthlyStatementRelease
import io.amuse.android.presentation.compose.MixTapeColors
import io.amuse.android.presentation.compose.component.shimmer.shimmerColor
import io.amuse.android.presentation.compose.component.shimmer.shimmerM3
import io.amuse.android.presentation.compose.theme.m3Typography

/**
 * The scope must be the one this content is composed in, because every reference and constraint is
 * registered on it.
 */
internal class MonthlyStatementConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val walletMonthlyStatementRelease: WalletMonthlyStatementRelease,
    private val isLoading: Boolean,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Read before reset so the comparison at the end sets the helpers built in this pass
        // against the state left by the last one.
        val constraintLayoutHelperHashCode = with(scope) { helpersHashCode }
        // Clearing the scope first lets createRefs start fresh on each recomposition instead of
        // adding to the references from earlier passes.
        with(scope) { reset() }
        // Destructuring works because createRefs returns an object with componentN functions; this
        // row takes exactly five references.
        val (coverArtRef, titleRef, artistRef, amountRef, dividerRef) = with(scope) { createRefs() }
        with(scope) {
            // A null or failed URL shows the same placeholder drawable used while loading. The
            // shimmer comes after clip, so it is cut to the rounded 50×50 corners even though it
            // is given RectangleShape.
            AsyncImage(
                model = ImageRequest
                    .Builder(LocalContext.current)
                    .data(walletMonthlyStatementRelease.coverArtUrl)
                    .build(),
                placeholder = painterResource(id = R.drawable.ic_placeholder_coverart),
                error = painterResource(id = R.drawable.ic_placeholder_coverart),
                contentDescription = "",
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .constrainAs(coverArtRef, coverArtConstraints)
                    .border(
                        width = 0.dp,
                        color = colorResource(id = R.color.surface),
                        shape = RoundedCornerShape(4.dp),
                    )
                    .clip(RoundedCornerShape(4.dp))
                    .size(50.dp, 50.dp)
                    .shimmerM3(
                        isLoading = isLoading,
                        targetValue = shimmerColor(),
                        shape = RectangleShape,
                    ),
            )
            // The constraint block is remembered against the two references it reads, so it is
            // only rebuilt when they change. A null title shows the generic unknown text, kept to
            // one line and cut with an ellipsis.
            Text(
                modifier = Modifier
                    .constrainAs(
                        titleRef,
                        remember(coverArtRef, amountRef) { titleConstraints(coverArtRef, amountRef) },
                    )
                    .shimmerM3(
                        isLoading = isLoading,
                        targetValue = shimmerColor(),
                        shape = RectangleShape,
                    ),
                text = walletMonthlyStatementRelease.title
                    ?: stringResource(R.string.amuse_app_generic_unknown_text),
                style = m3Typography().bodyLarge.copy(color = colorResource(id = R.color.md_theme_onSurface)),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // Unlike the title, the artist text has no line limit, so a long name can wrap onto
            // more lines.
            Text(
                modifier = Modifier
                    .constrainAs(
                        artistRef,
                        remember(titleRef, coverArtRef) { artistConstraints(titleRef, coverArtRef) },
                    )
                    .shimmerM3(
                        isLoading = isLoading,
                        targetValue = shimmerColor(),
                        shape = RectangleShape,
                    ),
                text = walletMonthlyStatementRelease.artistName
                    ?: stringResource(R.string.amuse_app_generic_unknown_text),
                style = m3Typography().titleSmall.copy(color = colorResource(id = R.color.md_theme_outline)),
            )
            // amountConstraints is used as a ready value with no references passed in, so it needs
            // no remember.
            Text(
                modifier = Modifier
                    .constrainAs(amountRef, amountConstraints)
                    .shimmerM3(
                        isLoading = isLoading,
                        targetValue = shimmerColor(),
                        shape = RectangleShape,
                    ),
                text = walletMonthlyStatementRelease.displayAmount
                    ?: stringResource(R.string.amuse_app_generic_unknown_text),
                style = m3Typography().bodyMedium.copy(color = colorResource(id = R.color.md_theme_outline)),
            )
            // The divider's constraints depend only on the artist reference.
            HorizontalDivider(
                modifier = Modifier.constrainAs(
                    dividerRef,
                    remember(artistRef) { dividerConstraints(artistRef) },
                ),
                thickness = 1.dp,
                color = MixTapeColors.onSurfaceMuted2,
            )
        }
        // Helpers added during this composition require the layout to be re-measured.
        if (constraintLayoutHelperHashCode != with(scope) { helpersHashCode }) {
            // For example, if the hash read before reset was 10 and it is now 12, the callback
            // runs once. If both reads match, nothing is called.
            onHelpersChanged()
        }
    }
}
