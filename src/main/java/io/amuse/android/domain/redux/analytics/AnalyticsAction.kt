/*
 * Declares the analytics events as one sealed class. They are BaseAction but not PrintableAction,
 * so the logging middleware logs only their class name and never the user DTO, event name or
 * properties they carry.
 */
package io.amuse.android.domain.redux.analytics

import io.amuse.android.data.network.model.user.UserDto
import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.model.wallet.ffwd.WalletFastForwardOfferType

/**
 * Analytics events dispatched through the store; they change no state and are tracked by the
 * analytics collector that reads the action bus.
 */
sealed class AnalyticsAction : BaseAction {
    data class Identify(val user: UserDto) : AnalyticsAction()
    /**
     * properties defaults to an empty map, so an event can be sent by name alone; the values are
     * typed Any.
     */
    data class TrackEvent(val event: String, val properties: Map<String, Any> = emptyMap()) : AnalyticsAction()
    data class TrackPaywall(val eventTag: String) : AnalyticsAction()
    data class TrackShareAmuseShared(val source: String) : AnalyticsAction()
    /**
     * offerType is nullable, so the event can be sent with no offer type.
     */
    data class TrackOfferType(val offerType: WalletFastForwardOfferType?) : AnalyticsAction()
    data object TrackAppLaunched : AnalyticsAction()
    data object SignedIn : AnalyticsAction()
    data object TrackPasswordRetrieve : AnalyticsAction()
    data object TrackTabMusicTapped : AnalyticsAction()
    data object TrackTabInsightActive : AnalyticsAction()
    data object TrackTabProTapped : AnalyticsAction()
    data object TrackRBStart : AnalyticsAction()
    data object TrackRBNext : AnalyticsAction()
    data object TrackRBSummary : AnalyticsAction()
    data object TrackAddTeamMember : AnalyticsAction()
    data object TrackDialogRateUsDisplayed : AnalyticsAction()
    data object TrackDialogRateUsClicked : AnalyticsAction()
}
