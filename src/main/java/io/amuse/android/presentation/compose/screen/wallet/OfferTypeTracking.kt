package io.amuse.android.presentation.compose.screen.wallet

import androidx.compose.runtime.State
import io.amuse.android.domain.redux.analytics.AnalyticsAction

internal suspend fun trackOfferType(
    dispatcher: (AnalyticsAction) -> kotlin.Unit,
    offerType: State<OfferType?>
) {
    // Reads the value at call time, so a null offer type is still dispatched as a tracking action.
    dispatcher(AnalyticsAction.TrackOfferType(offerType.value))
}
