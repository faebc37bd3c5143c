/*
 * Adds at most one wallet offer banner to a lazy list, choosing it by offer type. Both banners
 * share the same padded, shimmering layout and navigate to the same offer route when clicked. The
 * caller passes in the loading and enabled flags, the amount and the navigation dispatcher, so the
 * banner holds no state of its own.
 */
package io.amuse.android.presentation.compose.screen.wallet.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardOfferType
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.presentation.compose.component.shimmer.shimmerM3

/**
 * Must be called from a lazy list's content block, since it extends LazyListScope.
 */
fun LazyListScope.offerItem(
    offerType: WalletFastForwardOfferType,
    offerAmount: Double,
    isLoading: Boolean,
    enabled: Boolean,
    dispatcher: (NavigationAction) -> Unit,
) {
    // Offer types other than the two handled here return without calling item, so the list gets no
    // banner for them.
    when (offerType) {
        // Each type has its own fixed item key, which lets the lazy list keep this item's identity
        // stable when other items change around it.
        WalletFastForwardOfferType.PIPELINE_ADVANCE ->
            item(key = "pipeline-advance") {
                // The shimmer is chained after the padding, so it applies to the area inside the
                // 16.dp inset; no bottom padding is added.
                val modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .shimmerM3(
                        isLoading = isLoading,
                        shape = RectangleShape,
                    )
                OfferBanner(
                    modifier = modifier,
                    label = stringResource(R.string.wallet_quick_pay_lbl_title),
                    description = stringResource(R.string.wallet_quick_pay_lbl_withdrawal),
                    gradient = arrayOf(
                        0f to Color(0xFFF7CE68),
                        1f to Color(0xFFFBAB7E),
                    ),
                    amount = offerAmount,
                    enabled = enabled,
                    onClicked = {
                        dispatcher(NavigationAction.Navigate("wallet_offer"))
                    },
                )
            }
        // Same layout as the pipeline advance banner; only the texts, gradient colours and key
        // differ.
        WalletFastForwardOfferType.FFWD_AUTO ->
            item(key = "ffwd") {
                val modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .shimmerM3(
                        isLoading = isLoading,
                        shape = RectangleShape,
                    )
                OfferBanner(
                    modifier = modifier,
                    label = stringResource(R.string.wallet_fast_forward_lbl_title),
                    description = stringResource(R.string.wallet_fast_forward_lbl_withdrawal),
                    gradient = arrayOf(
                        0f to Color(0xFFF276D0),
                        1f to Color(0xFFF6DE7D),
                    ),
                    amount = offerAmount,
                    enabled = enabled,
                    onClicked = {
                        dispatcher(NavigationAction.Navigate("wallet_offer"))
                    },
                )
            }
        else -> return
    }
}
