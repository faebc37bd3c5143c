/*
 * Holds composable lambdas as values in nested objects, one object per component that uses them,
 * so a component passes a stored slot instead of declaring its content inline. PayeeLockedCardM3
 * hands the disclaimer slot to WarningCard as the card's content, and the empty slot stands ready
 * for a WarningCard with nothing inside. The track row lays out a single box in a ConstraintLayout
 * and passes two more references created in that same scope to TrackInfo, together with the
 * track's name and amount.
 */
package io.amuse.android.presentation.compose.screen.wallet.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import io.amuse.android.R
import io.amuse.android.domain.model.wallet.monthlyStatement.WalletMonthlyStatementTrack
import io.amuse.android.presentation.compose.component.LinkTextDataM3
import io.amuse.android.presentation.compose.component.LinkTextM3
import io.amuse.android.presentation.compose.theme.m3Typography
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace

// Shared composable lambdas used by the wallet components.
internal object WalletComponentSlots {

    internal object MonthlyStatementExpandingItemContent {

        /**
         * The references are created inside this ConstraintLayout's scope, so they belong to this
         * layout and only mean something to children placed in it.
         */
        internal val trackRow: @Composable (WalletMonthlyStatementTrack) -> Unit = {
            ConstraintLayout(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 32.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
                content = {
                    val boxRef = createRef()
                    val (titleRef, payeeCodeRef) = createRefs()
                    TrackInfo(
                        it.trackName,
                        payeeCodeRef,
                        it.trackAmount,
                        titleRef,
                        Modifier.constrainAs(boxRef) {
                            // Pinned to the parent's top and start with matchParent width, the box
                            // spans the full width of the padded row, leaving only its height to
                            // its content.
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            width = Dimension.matchParent
                        },
                    )
                },
            )
        }
    }

    internal object PayeeLockedCardM3Content {

        /**
         * The first part ends with a space so the plain sentence and the linked span read as
         * separate words once joined; only the second part carries the tag and the click handler.
         */
        internal val disclaimer: @Composable BoxScope.() -> Unit = {
            LinkTextM3(
                modifier = Modifier.padding(16.dp),
                style = m3Typography().bodyMedium.copy(color = colorResource(id = R.color.md_theme_onSurface)),
                linkTextData = listOf(
                    LinkTextDataM3(text = stringResource(R.string.hyperwallet_trm_payee_locked_disclaimer) + " "),
                    LinkTextDataM3(
                        text = stringResource(R.string.hyperwallet_trm_payee_locked_disclaimer_span),
                        tag = "intercom",
                        // Opens the Intercom messenger
                        onClick = { Intercom.client().present(IntercomSpace.Messages) },
                    ),
                ),
            )
        }
    }

    internal object WarningCardContent {

        /**
         * Content slot that draws nothing.
         */
        internal val empty: @Composable BoxScope.() -> Unit = {}
    }
}
