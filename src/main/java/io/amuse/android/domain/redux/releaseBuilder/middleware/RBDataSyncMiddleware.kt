/*
 * Keeps dependent release-builder fields consistent by watching a few actions and dispatching
 * follow-up reset actions. Each follow-up is dispatched through the full store before the
 * triggering action is passed on with next, so any follow-up reaches the reducer before the action
 * that caused it. Actions that match no branch pass straight through unchanged.
 */
package io.amuse.android.domain.redux.releaseBuilder.middleware

import io.amuse.android.domain.model.track.TrackOrigin
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.releaseBuilder.action.DistributionAction
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateAndPickISRCScreenPattern
import org.reduxkotlin.TypedStore
import org.reduxkotlin.middleware

fun rbDataSyncMiddleware() = middleware<AppState> { store: TypedStore<AppState, Any>, next: (Any) -> Any, action: Any ->
    val dispatch = store.dispatch

    when (action) {
        is TrackAction.SetCreateNewArtistToggle -> if (!action.enabled) {
            // Turning the new-artist toggle off drops any chosen Spotify profile, and turning it
            // on empties the typed name, so only one kind of artist source stays set.
            dispatch(TrackAction.SetNewArtistSpotifyProfile(null))
        } else {
            dispatch(TrackAction.SetNewArtistName(""))
        }

        is TrackAction.SetNewContributorToggle -> if (!action.createNewArtist) {
            // Mirrors the artist toggle for contributors: off clears the Spotify profile, on
            // clears the name.
            dispatch(TrackAction.SetNewContributorSpotifyProfile(null))
        } else {
            dispatch(TrackAction.SetNewContributorName(""))
        }

        is TrackAction.SetTrackOrigin -> if (action.trackOrigin != TrackOrigin.COVER) {
            // Any origin other than COVER blanks that track's licensor name.
            dispatch(
                TrackAction.SetLicensor(
                    trackId = action.trackId,
                    licensorName = ""
                )
            )
        }

        is RBAction.SetIfTrackHasBeenReleased -> {
            // Enabling keeps the stored date, and disabling clears the original release date.
            if (!action.isEnabled) dispatch(RBAction.SetOriginalReleaseDate(null))
        }

        is DistributionAction.SetAsapRelease -> {
            // Choosing ASAP turns off the pre-save link and clears any picked release date.
            // Setting ASAP to false changes nothing here.
            if (action.isAsap) {
                dispatch(RBAction.TogglePreSaveLink(false))
                dispatch(RBAction.SetReleaseDate(null))
            }
        }

        is ValidateAndPickISRCScreenPattern -> {
            // True also for an empty track list
            val track_have_isrc = action.trackList.all { it.isrc != null }
            // For example, two tracks that both have an ISRC mark the release as already released.
            // That dispatch re-enters this middleware with isEnabled true, so the original date is
            // not cleared.
            if (track_have_isrc) {
                dispatch(RBAction.SetIfTrackHasBeenReleased(true))
            }
        }
    }
    // Runs for every action, including those that triggered follow-ups.
    next(action)
}
