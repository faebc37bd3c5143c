package io.amuse.android.presentation.compose.screen.wallet.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constraints of MonthlyStatementConstraintContent's statement row: cover art at the start, title
 * and artist beside it, the amount at the end and a divider under the artist (the row
 * WalletMonthlyStatementExpandingItemM3 draws).
 */
internal val coverArtConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top, margin = 8.dp)
    start.linkTo(parent.start, margin = 16.dp)
}

internal fun titleConstraints(
    coverArtRef: ConstrainedLayoutReference,
    amountRef: ConstrainedLayoutReference,
): ConstrainScope.() -> Unit = {
    top.linkTo(coverArtRef.top)
    start.linkTo(coverArtRef.end, margin = 16.dp)
    end.linkTo(amountRef.start, margin = 8.dp)
    // The title is one ellipsized line, so it takes only the room left beside the amount.
    width = Dimension.fillToConstraints
}

internal fun artistConstraints(
    titleRef: ConstrainedLayoutReference,
    coverArtRef: ConstrainedLayoutReference,
): ConstrainScope.() -> Unit = {
    top.linkTo(titleRef.bottom)
    start.linkTo(coverArtRef.end, margin = 16.dp)
}

internal val amountConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top, margin = 8.dp)
    end.linkTo(parent.end, margin = 16.dp)
}

internal fun dividerConstraints(artistRef: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(artistRef.bottom, margin = 8.dp)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    width = Dimension.fillToConstraints
}
