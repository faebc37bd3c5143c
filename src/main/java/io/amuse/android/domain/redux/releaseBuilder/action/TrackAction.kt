/*
 * Defines the actions the track screens dispatch. Data classes name their track by trackId, or by
 * trackIndex for contributor edits, and most carry one changed value, while the plain objects
 * reset a screen or a flag. All of them are RBAction, BaseAction and PrintableAction, so
 * loggingMiddleware logs them with their fields. Three nested classes extend ThunkAction instead.
 * The thunk middleware launches their execute, which reads the store or hands their fields to
 * top-level thunk functions, and they affect state only through what they dispatch.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context
import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction
import io.amuse.android.domain.model.language.Language
import io.amuse.android.domain.model.spotifyArtist.SpotifyArtist
import io.amuse.android.domain.model.track.TrackExplicitType
import io.amuse.android.domain.model.track.TrackOrigin
import io.amuse.android.domain.model.track.contributor.ContributorRole
import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.model.track.redux.TrackValidationComponent
import io.amuse.android.domain.model.track.redux.TrackVersion
import io.amuse.android.domain.model.track.redux.contributor.Contributor
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.releaseBuilder.state.ContributorArtistViewData
import io.amuse.android.domain.redux.releaseBuilder.state.TrackScreenBottomSheetState
import io.amuse.android.domain.redux.releaseBuilder.thunk.addContributorAndNavigateBackThunk
import io.amuse.android.domain.redux.releaseBuilder.thunk.updateContributorThunk
import io.amuse.android.util.LoadingState
import org.reduxkotlin.TypedStore

/**
 * Actions of the track screens of the release builder: track fields, artists, contributors,
 * writers and the upload of the track file.
 */
sealed class TrackAction : RBAction(), BaseAction, PrintableAction {

    /**
     * This action names its track by its Long trackId, as do the actions down to
     * UpdateTrackArtist.
     */
    data class AddTrackArtistToList(val trackId: Long, val artistData: Contributor) : TrackAction()

    data class AddTrackWriter(val trackId: Long, val writer: Contributor) : TrackAction()

    /**
     * The contributor is nullable, so a dispatch may name no contributor at all, and whatever
     * handles it must allow for null.
     */
    data class RemoveArtistFromList(
        val trackId: Long,
        val contributor: Contributor?
    ) : TrackAction()

    data class RemoveTrackFile(
        val trackId: Long
    ) : TrackAction()

    data class RemoveWriter(val trackId: Long, val writerId: Long?) : TrackAction()

    /**
     * This is a plain object, not a data object, so loggingMiddleware prints it with the default
     * toString of class name and hash code. The same holds for the other TrackAction objects
     * below.
     */
    object ResetSpotifyArtistPicker : TrackAction()

    data class SetCID(val trackId: Long, val isOn: Boolean) : TrackAction()

    data class SetExplicitContent(
        val trackId: Long,
        val explicitType: TrackExplicitType
    ) : TrackAction()

    data class SetHasLyrics(
        val trackId: Long,
        val hasLyrics: Boolean
    ) : TrackAction()

    data class SetLicensor(
        val trackId: Long,
        val licensorName: String
    ) : TrackAction()

    data class SetLyricsLanguage(
        val trackId: Long,
        val lyricsLanguage: Language?
    ) : TrackAction()

    data class SetOriginalRecordYear(
        val trackId: Long,
        val originalYear: Int
    ) : TrackAction()

    /**
     * Unlike the original record year, the remaster year is nullable, so it can be dispatched
     * unset.
     */
    data class SetRemasterYear(
        val trackId: Long,
        val remasterYear: Int?
    ) : TrackAction()

    data class SetRemixMyself(
        val trackId: Long,
        val remixedMyself: Boolean
    ) : TrackAction()

    data class SetTrackIsrc(
        val trackId: Long,
        val isrcCode: String?
    ) : TrackAction()

    data class SetTrackLanguage(val trackId: Long, val language: Language?) : TrackAction()

    data class SetTrackOrigin(val trackId: Long, val trackOrigin: TrackOrigin) : TrackAction()

    data class SetTrackScreenBottomSheetState(
        val bottomSheetState: TrackScreenBottomSheetState
    ) : TrackAction()

    data class SetTrackTitle(
        val trackId: Long,
        val trackTitle: String
    ) : TrackAction()

    data class SetTrackVersion(
        val trackId: Long,
        val trackVersion: TrackVersion
    ) : TrackAction()

    data class TikTokStartTime(val trackId: Long, val tikTokStartTime: Long?) : TrackAction()

    data class TrackUploadingIsCompleted(
        val trackId: Long,
        val originalFileName: String,
        val fileName: String,
        val duration: Long
    ) : TrackAction()

    data class TrackUploadingIsFailed(val trackId: Long) : TrackAction()

    data class TrackUploadingIsLocked(val trackId: Long) : TrackAction()

    /**
     * The transferId travels next to the trackId, so progress events can be told apart by transfer
     * as well as by track.
     */
    data class TrackUploadingProgressStatus(
        val transferId: Int,
        val trackId: Long,
        val progress: Float
    ) : TrackAction()

    data class UpdateTrackArtist(
        val trackId: Long,
        val artist: Contributor,
        val newRoleList: List<ContributorRole>
    ) : TrackAction()

    /**
     * validationComponent is nullable, so a dispatch may carry no component to scroll to.
     */
    data class ActionScrollToComponent(
        val trackId: Long,
        val validationComponent: TrackValidationComponent?
    ) : TrackAction()

    /**
     * This action is keyed by an Int trackIndex rather than a trackId, like UpdateTrackContributor
     * and the contributor thunks below.
     */
    data class AddTrackContributorToList(val trackIndex: Int, val contributor: Contributor) : TrackAction()

    data class UpdateTrackContributor(val trackIndex: Int, val contributor: Contributor) : TrackAction()

    object DisableCIDForTracks : TrackAction()

    object ResetArtistScreen : TrackAction()

    object ResetContributorScreen : TrackAction()

    object ResetArtistProfileValidation : TrackAction()

    data class SetArtistProfile(val contributorArtist: ContributorArtistViewData?) : TrackAction()

    data class SetArtistScreenLoadingState(val loadingState: LoadingState) : TrackAction()

    data class SetCreateNewArtistToggle(val enabled: Boolean) : TrackAction()

    data class SetNewArtistName(val name: String) : TrackAction()

    data class SetNewArtistRole(val role: ContributorRole) : TrackAction()

    data class SetNewArtistScreenState(val artist: Contributor, val createNewArtist: Boolean) : TrackAction()

    data class SetNewArtistSearch(val searchField: String) : TrackAction()

    data class SetNewArtistSpotifyProfile(val artist: SpotifyArtist?) : TrackAction()

    data class SetNewContributorLoadingState(val loadingState: LoadingState) : TrackAction()

    data class SetNewContributorName(val name: String) : TrackAction()

    data class SetNewContributorScreenState(val contributor: Contributor, val createNewArtist: Boolean) :
        TrackAction()

    data class SetNewContributorSpotifyProfile(val artist: SpotifyArtist?) : TrackAction()

    data class SetNewContributorToggle(val createNewArtist: Boolean) : TrackAction()

    /**
     * Each role in the map carries an explicit true or false, rather than appearing only when
     * chosen.
     */
    data class UpdateContributorsRoles(val roleMap: Map<ContributorRole, Boolean>) : TrackAction()

    /**
     * Despite its name, this is a plain TrackAction, not a ThunkAction. It is dispatched like the
     * others, carrying the whole Track and an artistIndex.
     */
    data class UpdateNewArtistThunk(val trackModel: Track, val artistIndex: Int, val newArtist: Contributor) :
        TrackAction()

    /**
     * Not a TrackAction: the thunk middleware runs it and the reducers never see it.
     */
    object LoadRelatedArtists : ThunkAction() {
        // The cast requires the store's state to be AppState. Any other state type makes it throw
        // ClassCastException.
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            // When artistState holds no artist, execute returns without dispatching anything.
            val artistId = (store.state as AppState).artistState.artist?.id ?: return
            // The actual load is left to ContributorBuilderAction.LoadRelatedArtists, dispatched
            // with the artist's id.
            dispatch(ContributorBuilderAction.LoadRelatedArtists(artistId))
        }
    }

    data class AddNewContributorAndNavigateBackThunk(
        val contributor: Contributor,
        val createNewArtist: Boolean,
        val trackIndex: Int,
    ) : ThunkAction() {
        /**
         * This passes the fields to the top-level helper along with the context, store and
         * dispatch that the middleware supplied.
         */
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            addContributorAndNavigateBackThunk(context, store, dispatch, contributor, createNewArtist, trackIndex)
        }
    }

    data class UpdateNewContributorThunk(val trackIndex: Int, val contributor: Contributor) : ThunkAction() {
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            // The helper takes trackIndex before contributor, the reverse of this class's own
            // field order.
            updateContributorThunk(context, store, dispatch, trackIndex, contributor)
        }
    }
}
