/*
 * Top-level helpers for the artist screen. Permission checks treat a missing artist as no
 * permission, two thin wrappers build Spotify and Audiomack connection statuses, and the
 * composable helpers map a social or team role to localized strings. Because those helpers call
 * stringResource, they can only run inside a composition.
 */
package io.amuse.android.presentation.compose.screen.artist

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import io.amuse.android.R
import io.amuse.android.core.data.models.SpotifyConnectStatus
import io.amuse.android.domain.model.artist.Artist
import io.amuse.android.domain.model.artist.Social
import io.amuse.android.domain.model.team.TeamRole
import io.amuse.android.domain.model.team.TeamRoleType
import io.amuse.android.presentation.screens.navigation.tabs.artist.items.AudiomackConnectStatus

/**
 * A null artist yields false, because the safe call gives null and null == true is false.
 */
fun canEditInvite(artistOrNull: Artist?): Boolean = artistOrNull?.canResendInvitation() == true

/**
 * Both conditions must hold: an owner's role is never editable, whatever the artist allows.
 */
fun canEditMember(
    teamRole: TeamRole,
    artistOrNull: Artist?,
): Boolean = teamRole.type != TeamRoleType.OWNER && artistOrNull?.canUpdateRole() == true

/**
 * Passes straight through to the status factory, forwarding canAugment unchanged.
 */
fun buildAudiomackConnectStatus(
    artist: Artist,
    canAugment: Boolean,
): AudiomackConnectStatus = AudiomackConnectStatus.createFromArtist(artist, canAugment)

fun buildSpotifyConnectStatus(
    artist: Artist,
    canAugment: Boolean,
): SpotifyConnectStatus = SpotifyConnectStatus.createFromArtist(artist, canAugment)

/**
 * Matches on the social's title resource id, so any social whose title is not listed gets an empty
 * hint.
 */
@Composable
fun getSocialHint(social: Social): String =
    when (social.titleRes) {
        R.string.artist_socials_lbl_spotify -> stringResource(R.string.artist_add_social_lbl_spotify_hint)
        R.string.artist_socials_lbl_twitter -> stringResource(R.string.artist_add_social_lbl_twitter_hint)
        R.string.artist_socials_lbl_facebook -> stringResource(R.string.artist_add_social_lbl_facebook_hint)
        R.string.artist_socials_lbl_instagram -> stringResource(R.string.artist_add_social_lbl_instagram_hint)
        R.string.artist_socials_lbl_soundcloud -> stringResource(R.string.artist_add_social_lbl_soundcloud_hint)
        R.string.artist_socials_lbl_youtube -> stringResource(R.string.artist_add_social_lbl_youtube_hint)
        else -> ""
    }

@Composable
fun getTeamRoleTitleAndText(teamRoleType: TeamRoleType): Pair<String, String>? =
    when (teamRoleType) {
        // The owner has no title or text, so callers must handle null. With no else branch, a new
        // role type needs its own case here.
        TeamRoleType.OWNER -> null
        TeamRoleType.SPECTATOR ->
            stringResource(R.string.add_team_member_lbl_spectator) to
                stringResource(R.string.amuse_app_add_team_member_spectator_role_text)
        TeamRoleType.MEMBER ->
            stringResource(R.string.add_team_member_lbl_member) to
                stringResource(R.string.amuse_app_add_team_member_member_role_text)
        TeamRoleType.ADMIN ->
            stringResource(R.string.add_team_member_lbl_admin) to
                stringResource(R.string.amuse_app_add_team_member_admin_role_text)
    }

/**
 * Builds two lines. For example, a count of 3 and date d give "3 <pt1>", a newline, then "<pt2>
 * d". The count is not pluralized, and the date is appended exactly as passed.
 */
@Composable
fun releasesStatisticsFormatted(
    releasesCount: Int,
    createdDate: String,
): String {
    return buildString {
        append(releasesCount)
        append(" ")
        append(stringResource(R.string.amuse_app_artist_screen_releases_info_pt1))
        append('\n')
        append(stringResource(R.string.amuse_app_artist_screen_releases_info_pt2))
        append(" ")
        append(createdDate)
    }
}
