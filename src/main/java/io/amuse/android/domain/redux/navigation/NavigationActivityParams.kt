/*
 * Lists the home screen's start modes as a sealed ActivityParams type, so a when over them can
 * cover every case. Modes with no data are singleton objects; the others carry their input as data
 * class fields.
 */
package io.amuse.android.domain.redux.navigation

import io.amuse.android.domain.model.invite.InvitationData
import io.amuse.android.domain.model.invite.InvitesDeeplinkType

/**
 * The ways the home screen (NavigationActivity) can be started.
 */
sealed class NavigationActivityParams : ActivityParams {
    object Fresh : NavigationActivityParams()

    data class InvitationConfirm(val invitationData: InvitationData) : NavigationActivityParams()

    object FreshWithArtistCreationAndUpsell : NavigationActivityParams()

    data class StartWithJamWithUsDialog(val artistName: String) : NavigationActivityParams()

    object StartWithReleaseBuilder : NavigationActivityParams()

    data class FreshWithArtistCreationUpsellSplits(val invitesDeeplinkType: InvitesDeeplinkType?) :
        NavigationActivityParams()
}
