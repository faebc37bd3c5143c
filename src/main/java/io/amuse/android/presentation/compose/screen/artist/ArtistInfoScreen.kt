/*
 * Builds the artist profile screen from the Redux AppState and sends every user intent back as a
 * dispatched action, so the composable keeps no business state of its own. Each selectState call
 * subscribes to one slice of the store, and a change to that slice recomposes the screen. Edit
 * flows share one pattern. Storing a social, role, invite, new invite or profile type opens the
 * matching dialog. Edits inside the dialog dispatch the edited draft back to the same slot, and
 * dispatching null closes it. Actions that need the artist id are dropped while no artist is
 * loaded.
 */
package io.amuse.android.presentation.compose.screen.artist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import io.amuse.android.R
import io.amuse.android.core.data.models.SpotifyConnectStatus
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.data.network.requestBody.teamInvite.TeamInviteBody
import io.amuse.android.domain.model.aboutLinksData.AboutLinksData
import io.amuse.android.domain.model.artist.Artist
import io.amuse.android.domain.model.artist.ArtistProfileType
import io.amuse.android.domain.model.artist.Social
import io.amuse.android.domain.model.team.TeamInvite
import io.amuse.android.domain.model.team.TeamMembers
import io.amuse.android.domain.model.team.TeamRole
import io.amuse.android.domain.model.team.TeamRoleType
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.artist.ArtistAction
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.subscription.ItemUpsell
import io.amuse.android.domain.redux.subscription.SubscriptionReferenceType
import io.amuse.android.presentation.compose.screen.artist.component.ConnectProfileCard
import io.amuse.android.presentation.compose.screen.artist.component.ProfileHeader
import io.amuse.android.presentation.compose.screen.artist.component.SocialItem
import io.amuse.android.presentation.compose.screen.artist.component.TeamMemberInviteCard
import io.amuse.android.presentation.compose.screen.artist.component.TeamMemberRoleCard
import io.amuse.android.presentation.compose.screen.artist.dialog.AddSocialScreen
import io.amuse.android.presentation.compose.screen.artist.dialog.AddTeamMemberScreen
import io.amuse.android.presentation.compose.screen.artist.dialog.DisconnectProfileDialog
import io.amuse.android.presentation.compose.screen.artist.dialog.ResendInviteScreen
import io.amuse.android.presentation.compose.screen.artist.dialog.UpdateTeamRoleScreen
import io.amuse.android.presentation.compose.screen.releaseBuilder.component.contributor.m3.ContributorItemM3
import io.amuse.android.presentation.screens.SingleActivity
import io.amuse.android.presentation.screens.navigation.tabs.artist.items.AudiomackConnectStatus
import org.reduxkotlin.compose.rememberDispatcher
import org.reduxkotlin.compose.selectState

/**
 * The pull-refresh APIs used below come from the Material library, not Material 3, and are marked
 * experimental there; this opt-in covers them.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ArtistInfoScreen() {
    // Every callback on this screen sends its action through this dispatcher.
    val dispatcher = rememberDispatcher()
    // Captured here because getString and the activity launch run inside callbacks and effects,
    // outside composition, where CompositionLocals can't be read.
    val context = LocalContext.current

    // Null until team data has loaded; the role and invite loops below then render nothing.
    val teamMembers by selectState<AppState, TeamMembers?> { artistState.teamMembers }
    // The artist drives most loading states. While it is null, the profile cards show a loading
    // status, the team button is disabled and a placeholder team row is shown.
    val currentArtist by selectState<AppState, Artist?> { artistState.artist }
    val aboutLinksData by selectState<AppState, AboutLinksData?> { artistState.aboutLinksData }
    // Falls back to an empty list when no artist is loaded, so the social loop draws no items.
    val socials by selectState<AppState, List<Social>> { artistState.artist?.socials ?: emptyList() }
    val socialToUpdate by selectState<AppState, Social?> { artistState.socialToUpdate }
    val socialToUpdateIsLoading by selectState<AppState, Boolean> { artistState.socialToUpdateIsLoading }
    val socialToUpdateValidationModel by selectState<AppState, ValidationModel?> {
        artistState.socialToUpdateValidationModel
    }
    // Thumbnail of the first delivered release, used as header cover art; null when the delivered
    // list is empty.
    val lastReleaseCoverArt by selectState<AppState, String?> {
        musicTabState.deliveredReleaseList.firstOrNull()?.coverArtThumbnail
    }
    // Recomputed from both the artist and the music tab state, so a newly delivered release can
    // change the Spotify status without any change to the artist. Null while the artist is
    // missing, which the card reads as not connected.
    val spotifyConnectStatus by selectState<AppState, SpotifyConnectStatus?> {
        val artist = artistState.artist
        val hasReleasedInStores = musicTabState.hasReleasedInStores()
        artist?.let { buildSpotifyConnectStatus(it, hasReleasedInStores) }
    }
    val isRefreshLoading by selectState<AppState, Boolean> { artistState.refreshLoading }
    val teamRoleToUpdate by selectState<AppState, TeamRole?> { artistState.teamRoleToUpdate }
    val teamRoleToUpdateIsLoading by selectState<AppState, Boolean> { artistState.teamRoleToUpdateIsLoading }
    val teamInviteToResend by selectState<AppState, TeamInvite?> { artistState.teamInviteToResend }
    val teamInviteToResendIsLoading by selectState<AppState, Boolean> { artistState.teamInviteToResendIsLoading }
    val teamInviteToResendValidationModel by selectState<AppState, ValidationModel?> {
        artistState.teamInviteToResendValidationModel
    }
    // Non-null opens the add-member dialog; the team button sets it to a blank body.
    val newTeamInviteToSend by selectState<AppState, TeamInviteBody?> { artistState.newTeamInviteToSend }
    val newTeamInviteToSendValidationModel by selectState<AppState, ValidationModel?> {
        artistState.newTeamInviteToSendValidationModel
    }
    val newTeamInviteIsLoading by selectState<AppState, Boolean> { artistState.newTeamInviteIsLoading }
    // Built the same way as the Spotify status, from the artist and whether anything has been
    // released in stores.
    val audiomackConnectStatus by selectState<AppState, AudiomackConnectStatus?> {
        val artist = artistState.artist
        val hasReleasedInStores = musicTabState.hasReleasedInStores()
        artist?.let { buildAudiomackConnectStatus(it, hasReleasedInStores) }
    }
    val userProfileToDisconnect by selectState<AppState, ArtistProfileType?> { artistState.userProfileToDisconnect }
    // A string resource id; non-null means a snackbar is pending. The effect below clears it once
    // the snackbar closes.
    val snackbarTextResToShow by selectState<AppState, Int?> { artistState.snackbarTextResToShow }
    // True only when the subscription includes the team-invite feature. It decides what the invite
    // button does and whether existing members and invites are editable.
    val canInviteTeamMember by selectState<AppState, Boolean> {
        subscriptionState.hasFeature(ItemUpsell.Invite_your_whole_team)
    }
    val availableTeamRoleList by selectState<AppState, List<TeamRoleType>> { configState.availableTeamRoles }
    // A count: for example, 3 delivered releases passes 3 to the header statistics text.
    val releasesInStores by selectState<AppState, Int> { musicTabState.deliveredReleaseList.size }

    // Runs in place of opening the invite dialog when the plan lacks the invite feature. It opens
    // the subscription screen with an upsell reference pointing at that same feature.
    val startTeamMemberUpsell: () -> Unit = {
        SingleActivity.startWithParams(
            context,
            "subscription",
            mapOf(
                "referenceType" to SubscriptionReferenceType.Upsell,
                "upsellId" to ItemUpsell.Invite_your_whole_team
            )
        )
    }

    // Read once so the Scaffold container and the profile header share the exact same color.
    val backgroundColor = MaterialTheme.colorScheme.background

    // The indicator's refreshing flag mirrors the store's refreshLoading. It therefore stays
    // visible until the store clears that flag after RefreshArtists.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshLoading,
        onRefresh = {
            dispatcher(ArtistAction.RefreshArtists)
        }
    )

    // Remembered so the host and any snackbar on screen survive recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on the resource id, so a new id cancels any running effect and shows the new message.
    // Setting the same id again while it is still set starts nothing.
    LaunchedEffect(snackbarTextResToShow) {
        // Null means nothing to show, which includes the state right after the message is cleared
        // below.
        if (snackbarTextResToShow == null) return@LaunchedEffect
        // showSnackbar suspends until the snackbar leaves the screen, whether by timeout, the
        // dismiss icon or the OK action. Delegated state can't be smart-cast, so the null check
        // above is restated with !!.
        snackbarHostState.showSnackbar(
            message = context.getString(snackbarTextResToShow!!),
            actionLabel = context.getString(R.string.core_btn_ok),
            withDismissAction = true,
            duration = SnackbarDuration.Long
        ).let { snackbarResult ->
            when (snackbarResult) {
                // Both outcomes are handled the same way. Clearing the id in the store lets the
                // same message be shown again later, because the effect only restarts when its key
                // changes.
                SnackbarResult.Dismissed,
                SnackbarResult.ActionPerformed -> {
                    dispatcher(ArtistAction.SetSnackBarMessage(null))
                }
            }
        }
    }

    // The content is a Column followed by overlays: the refresh indicator and whichever dialogs
    // have a non-null slot in the store. pullRefresh sits outside verticalScroll, so it receives
    // the scroll left over when the column is pulled at its top.
    Scaffold(
        snackbarHost = {
            SnackbarHost(snackbarHostState) { snackbarData ->
                Snackbar(snackbarData)
            }
        },
        containerColor = backgroundColor,
        content = { padding ->
            Column(
                modifier = Modifier
                    .pullRefresh(pullRefreshState)
                    .verticalScroll(rememberScrollState())
                    .padding(padding)
            ) {
                ProfileHeader(
                    modifier = Modifier.fillMaxWidth(),
                    name = currentArtist?.name ?: "",
                    createdDate = currentArtist?.let {
                        // Only evaluated when an artist exists; with no artist, createdDate
                        // becomes an empty string. A missing created date string is also passed on
                        // as empty.
                        releasesStatisticsFormatted(releasesInStores, currentArtist?.createdDateString ?: "")
                    } ?: "",
                    spotifyImage = currentArtist?.spotifyImage,
                    coverArt = lastReleaseCoverArt,
                    backgroundColor = backgroundColor
                )
                Text(
                    text = stringResource(R.string.artist_artist_profiles_lbl_title),
                    modifier = Modifier.padding(start = 16.dp, top = 48.dp, bottom = 8.dp),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineSmall
                )
                // isStatusLoading is tied to the artist because the Spotify status is null
                // whenever the artist is. Connect needs the artist id. Disconnect only stores
                // SPOTIFY as the profile to disconnect, and the confirmation dialog further down
                // dispatches the actual disconnect.
                ConnectProfileCard(
                    key = stringResource(R.string.artist_lbl_spotify_for_artists_title),
                    infoButtonContentDescription = "",
                    isConnected = spotifyConnectStatus?.isSpotifyConnected ?: false,
                    hasInfo = !aboutLinksData?.spotifyForArtistsAboutUrl.isNullOrBlank(),
                    hasProfile = !currentArtist?.spotifyProfileUrl.isNullOrBlank(),
                    canConnect = currentArtist?.canConnectSpotify() ?: false,
                    painter = painterResource(R.drawable.ic_social_spotify),
                    painterGray = painterResource(R.drawable.ic_social_spotify_grey),
                    isStatusLoading = currentArtist == null,
                    onConnectClick = {
                        currentArtist?.let { artist ->
                            dispatcher(ArtistAction.InitSpotifyConnect(artist.id))
                        }
                    },
                    onAboutClick = {
                        aboutLinksData?.spotifyForArtistsAboutUrl?.let { url ->
                            dispatcher(NavigationAction.OpenWebActivity(url))
                        }
                    },
                    onProfileClick = {
                        currentArtist?.spotifyProfileUrl?.let { url ->
                            dispatcher(NavigationAction.OpenWebActivity(url))
                        }
                    },
                    onDisconnectClick = {
                        dispatcher(ArtistAction.SetUserProfileToDisconnect(ArtistProfileType.SPOTIFY))
                    }
                )
                // Same wiring as the Spotify card, for Audiomack. Connect sends the artist id, and
                // disconnect first stores AUDIOMACK so the confirmation dialog opens.
                ConnectProfileCard(
                    key = stringResource(R.string.artist_profile_lbl_audiomack),
                    infoButtonContentDescription = "",
                    isConnected = audiomackConnectStatus?.isAudiomackConnected ?: false,
                    hasInfo = !aboutLinksData?.audiomackAboutUrl.isNullOrBlank(),
                    hasProfile = !currentArtist?.audiomackProfileUrl.isNullOrBlank(),
                    canConnect = currentArtist?.canConnectAudiomack() ?: false,
                    painter = painterResource(R.drawable.audiomack_for_artists_active),
                    painterGray = painterResource(R.drawable.audiomack_for_artists_inactive),
                    isStatusLoading = currentArtist == null,
                    onConnectClick = {
                        currentArtist?.let { artist ->
                            dispatcher(ArtistAction.InitAudiomackConnect(artist.id))
                        }
                    },
                    onAboutClick = {
                        aboutLinksData?.audiomackAboutUrl?.let { url ->
                            dispatcher(NavigationAction.OpenWebActivity(url))
                        }
                    },
                    onProfileClick = {
                        currentArtist?.audiomackProfileUrl?.let { url ->
                            dispatcher(NavigationAction.OpenWebActivity(url))
                        }
                    },
                    onDisconnectClick = {
                        dispatcher(ArtistAction.SetUserProfileToDisconnect(ArtistProfileType.AUDIOMACK))
                    }
                )
                // Team header row, with the invite button pushed to the end.
                Row(
                    modifier = Modifier.padding(start = 16.dp, top = 48.dp, end = 8.dp, bottom = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.artist_team_lbl_title),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.headlineSmall
                    )
                    // Takes all remaining width, so the button sits at the row's end.
                    Spacer(Modifier.weight(1f))
                    // Disabled until the artist loads, since sending an invite needs the artist
                    // id.
                    TextButton(
                        onClick = {
                            if (canInviteTeamMember) {
                                // A blank invite body opens the add-member dialog, which edits
                                // this draft through the store.
                                dispatcher(ArtistAction.SetNewTeamInviteToSend(TeamInviteBody()))
                            } else {
                                startTeamMemberUpsell()
                            }
                        },
                        enabled = currentArtist != null
                    ) {
                        Icon(
                            imageVector = if (canInviteTeamMember || currentArtist == null) {
                                // Add is also shown while the artist is null, when the button is
                                // disabled anyway. Lock appears only for a loaded artist on a plan
                                // without the invite feature.
                                Icons.Filled.Add
                            } else {
                                Icons.Filled.Lock
                            },
                            contentDescription = null
                        )
                    }
                }
                // A role card is editable only when canEditMember allows it for this artist and
                // the plan has the invite feature. Tapping stores the role, which opens
                // UpdateTeamRoleScreen below.
                teamMembers?.roles?.forEach { teamRole ->
                    TeamMemberRoleCard(
                        Modifier
                            .padding(bottom = 8.dp)
                            .padding(horizontal = 16.dp),
                        teamRole,
                        canEditMember(teamRole, currentArtist) && canInviteTeamMember,
                        { dispatcher(ArtistAction.SetTeamRoleToUpdate(teamRole)) }
                    )
                }
                // Invites follow the same rule with canEditInvite, which looks only at the artist.
                // Tapping stores the invite, which opens ResendInviteScreen below.
                teamMembers?.invites?.forEach { teamInvite ->
                    TeamMemberInviteCard(
                        Modifier
                            .padding(bottom = 8.dp)
                            .padding(horizontal = 16.dp),
                        teamInvite,
                        canEditInvite(currentArtist) && canInviteTeamMember,
                        { dispatcher(ArtistAction.SetTeamInviteToResend(teamInvite)) }
                    )
                }
                // Placeholder team entry while the artist is not loaded yet
                if (currentArtist == null) {
                    ContributorItemM3(
                        Modifier
                            .padding(bottom = 8.dp)
                            .padding(horizontal = 16.dp),
                        "",
                        isLoading = true
                    )
                }
                // The social header only appears once the artist exists. Before that, socials is
                // also empty, so the section shows nothing.
                if (currentArtist != null) {
                    Text(
                        text = stringResource(R.string.artist_social_lbl_title),
                        modifier = Modifier.padding(start = 16.dp, top = 48.dp, bottom = 8.dp),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.headlineSmall
                    )
                }
                // Tapping an item stores that social as the draft to edit, which opens
                // AddSocialScreen below.
                socials.forEach { social ->
                    SocialItem(
                        stringResource(social.titleRes),
                        painterResource(social.iconRes),
                        painterResource(social.iconGreyRes),
                        social.url,
                        { dispatcher(ArtistAction.SetSocialToUpdate(social)) }
                    )
                }
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = padding.calculateTopPadding()),
                contentAlignment = Alignment.Center
            ) {
                // Drawn in a separate Box after the Column so it sits on top of the content. The
                // Scaffold's top padding offsets it.
                PullRefreshIndicator(
                    refreshing = isRefreshLoading,
                    state = pullRefreshState,
                    backgroundColor = MaterialTheme.colorScheme.primaryContainer,
                    contentColor = MaterialTheme.colorScheme.primary
                )
            }
            if (socialToUpdate != null) {
                // apply sends the edited social together with the current artist, and does nothing
                // if no artist is loaded. update only replaces the draft in the store, and dismiss
                // clears it.
                AddSocialScreen(
                    social = socialToUpdate!!,
                    validationModel = socialToUpdateValidationModel,
                    isLoading = socialToUpdateIsLoading,
                    dismiss = { dispatcher(ArtistAction.SetSocialToUpdate(null)) },
                    apply = { socialToApply ->
                        currentArtist?.let { artist ->
                            dispatcher(ArtistAction.UpdateSocial(socialToApply, artist))
                        }
                    },
                    update = { updatedSocial ->
                        dispatcher(ArtistAction.SetSocialToUpdate(updatedSocial))
                    }
                )
            }
            if (teamRoleToUpdate != null) {
                // The callbacks run in this order. The first confirms by sending UpdateTeamRole.
                // The second replaces the draft role, the third removes the member, and the last
                // closes the dialog by clearing the draft. Role choices come from the config's
                // available team roles.
                UpdateTeamRoleScreen(
                    teamRoleToUpdate!!,
                    availableTeamRoleList,
                    teamRoleToUpdateIsLoading,
                    { confirmedRole -> dispatcher(ArtistAction.UpdateTeamRole(confirmedRole)) },
                    { updatedRole -> dispatcher(ArtistAction.SetTeamRoleToUpdate(updatedRole)) },
                    { roleToRemove -> dispatcher(ArtistAction.RemoveTeamMember(roleToRemove)) },
                    { dispatcher(ArtistAction.SetTeamRoleToUpdate(null)) }
                )
            }
            if (teamInviteToResend != null) {
                // The callbacks run in this order. The first replaces the draft invite and the
                // second closes the dialog. The third resends with the artist id, skipped without
                // an artist. The last removes the invite.
                ResendInviteScreen(
                    teamInviteToResend!!,
                    teamInviteToResendValidationModel,
                    teamInviteToResendIsLoading,
                    availableTeamRoleList,
                    { teamInvite -> dispatcher(ArtistAction.SetTeamInviteToResend(teamInvite)) },
                    { dispatcher(ArtistAction.SetTeamInviteToResend(null)) },
                    { teamInvite ->
                        currentArtist?.let { artist ->
                            dispatcher(ArtistAction.ResendTeamInvite(teamInvite, artist.id))
                        }
                    },
                    { inviteToRemove -> dispatcher(ArtistAction.RemoveTeamInvite(inviteToRemove)) }
                )
            }
            if (userProfileToDisconnect != null) {
                // Dismiss clears the stored profile type, while confirm dispatches the disconnect
                // for whichever profile is stored.
                DisconnectProfileDialog(
                    userProfileToDisconnect!!,
                    { dispatcher(ArtistAction.SetUserProfileToDisconnect(null)) },
                    {
                        // Reading the delegated state here happens when confirm runs, not when the
                        // dialog was composed, so the latest stored type is used.
                        when (userProfileToDisconnect) {
                            // Without a loaded artist, neither disconnect branch dispatches
                            // anything and the dialog stays open.
                            ArtistProfileType.AUDIOMACK -> currentArtist?.let { artist ->
                                dispatcher(ArtistAction.DisconnectAudiomackProfile(artist.id))
                            }

                            ArtistProfileType.SPOTIFY -> currentArtist?.let { artist ->
                                dispatcher(ArtistAction.DisconnectSpotifyProfile(artist.id))
                            }

                            // Reached if the slot was cleared before confirm ran; it only clears
                            // the slot again.
                            null -> dispatcher(ArtistAction.SetUserProfileToDisconnect(null))
                        }
                    }
                )
            }
            if (newTeamInviteToSend != null) {
                // The callbacks run in this order. The first replaces the draft body. The second
                // sends it with the artist id, skipped without an artist. The last closes the
                // dialog by clearing the draft.
                AddTeamMemberScreen(
                    newTeamInviteToSend!!,
                    newTeamInviteToSendValidationModel,
                    newTeamInviteIsLoading,
                    availableTeamRoleList,
                    { teamInvite -> dispatcher(ArtistAction.SetNewTeamInviteToSend(teamInvite)) },
                    { teamInvite ->
                        currentArtist?.let { artist ->
                            dispatcher(ArtistAction.SendTeamInvite(teamInvite, artist.id))
                        }
                    },
                    { dispatcher(ArtistAction.SetNewTeamInviteToSend(null)) }
                )
            }
        }
    )
}
