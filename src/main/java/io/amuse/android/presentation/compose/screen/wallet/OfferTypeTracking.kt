/*
 * Sends an analytics action that carries the current offer type through the given dispatcher.
 */
package io.amuse.android.presentation.compose.screen.wallet

import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardOfferType
import androidx.compose.runtime.State
import io.amuse.android.domain.redux.analytics.AnalyticsAction

internal suspend fun trackOfferType(
    dispatcher: (AnalyticsAction) -> kotlin.Unit,
    offerType: State<WalletFastForwardOfferType?>
) {
    // The value is read when the function is called and may be null.
    dispatcher(AnalyticsAction.TrackOfferType(offerType.value))
}
