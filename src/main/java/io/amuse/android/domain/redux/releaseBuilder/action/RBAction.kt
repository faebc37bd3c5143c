/*
 * Defines the actions that drive the release builder's redux store. Plain subclasses of RBAction
 * carry only data for whatever handles them in the store. The nested ThunkAction types instead do
 * work through execute. It receives the Android Context, the store and its dispatch function, and
 * hands them, with the action's own fields, to a top-level thunk function that can dispatch
 * further actions. Several types are nested inside RBAction without extending it, so they share
 * its namespace but not its type.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context

import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.PrintableAction
import io.amuse.android.domain.model.genre.Genre
import io.amuse.android.domain.model.language.Language
import io.amuse.android.domain.model.spotifyArtist.SpotifyArtist
import io.amuse.android.domain.model.track.redux.TrackValidationComponent
import io.amuse.android.domain.model.track.redux.contributor.Contributor
import io.amuse.android.domain.model.track.redux.contributor.SplitArtist
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.domain.model.user.User
import io.amuse.android.domain.redux.releaseBuilder.state.ArtistScreenValidation
import io.amuse.android.domain.redux.releaseBuilder.state.ContributorScreenValidation
import io.amuse.android.domain.redux.releaseBuilder.state.RBState
import io.amuse.android.domain.redux.releaseBuilder.state.TierComponent
import io.amuse.android.domain.redux.releaseBuilder.thunk.updateTierThunk
import io.amuse.android.domain.redux.releaseBuilder.state.ReleaseValidation
import io.amuse.android.domain.redux.releaseBuilder.state.WorldTimeCalculatorModel
import io.amuse.android.domain.redux.releaseBuilder.thunk.createEmptyTrackWithOwnerThunk
import io.amuse.android.domain.redux.releaseBuilder.thunk.loadGenresThunk
import io.amuse.android.domain.redux.releaseBuilder.thunk.loadReleaseLanguagesThunk
import io.amuse.android.domain.redux.releaseBuilder.thunk.uploadCoverArtToS3Thunk
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateCoverArtAndUploadArtImageThunk
import io.amuse.android.domain.redux.releaseBuilder.thunk.validateCoverArtStepThunk
import io.amuse.android.domain.redux.util.config.CoverArtValidationStep
import io.amuse.android.util.LoadingState

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime

import org.reduxkotlin.TypedStore

/**
 * Sealed representations of the redux actions being used for the ReleaseBuilder feature
 */
sealed class RBAction : BaseAction, PrintableAction {

    /**
     * Declared as a data object, so its toString is the plain name; the plain objects below keep
     * the default identity-based toString.
     */
    data object StartReleaseBuilder : RBAction()
    object ConfirmCoverArt : RBAction()
    object ResetReleaseBuilder : RBAction()
    /**
     * Nested in RBAction but extends ThunkAction, so it is not an RBAction and a when over
     * RBAction does not cover it; the same holds for every ThunkAction below. execute just
     * forwards its three arguments to the loader thunk.
     */
    object LoadLanguages : ThunkAction() {
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            loadReleaseLanguagesThunk(context, store, dispatch)
        }
    }

    object LoadGenres : ThunkAction() {
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            loadGenresThunk(context, store, dispatch)
        }
    }

    object AddWorldTimeCalculatorModel : RBAction()

    /**
     * Both values are list positions, carried unchanged with no bounds check in the action.
     */
    data class ReorderTrackItem(val oldIndex: Int, val newIndex:Int) : RBAction()
    data class RemoveTrack(val trackId: Long) : RBAction()
    data class SetLabel(val label: String) : RBAction()
    data class SetGenre(val genre: Genre) : RBAction()
    data class SetLanguage(val language: Language) : RBAction()
    data class SetReleaseTitle(val title: String) : RBAction()
    data class UpdateTopBar(val title: String) : RBAction()
    data class TogglePreSaveLink(val isToggled: Boolean) : RBAction()
    data class SetReleaseDateValue(val releaseDateValue: String) : RBAction()
    data class SetReleaseDate(val date: LocalDate?) : RBAction()
    data class SetReleaseTime(val time: LocalTime?) : RBAction()
    data class SetIfTrackHasBeenReleased(val isEnabled: Boolean) : RBAction()
    data class SetCoverArtUploadLoadingState(val loadingState: LoadingState) : RBAction()
    /**
     * path is private, so only execute reads it, yet as a data class property it still takes part
     * in equals, hashCode and toString.
     */
    data class S3CoverArtUpload(private val path: String) : ThunkAction() {
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            uploadCoverArtToS3Thunk(context, store, dispatch, path)
        }
    }

    data class SetCoverArt(val path: String?) : RBAction()
    data class SetPreValidCoverArt(val path: String) : RBAction()
    data class SetTimedReleaseOn(val isOn: Boolean) : RBAction()
    /**
     * The path may be null; it is passed on as is, so the thunk decides what a missing path means.
     */
    data class ValidateAndUploadCoverArtImage(private val path: String?) : ThunkAction() {
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            validateCoverArtAndUploadArtImageThunk(context, store, dispatch, path)
        }
    }

    data class ValidateCoverArtStep(
        private val buttonId: Int,
        private val path: String,
        private val coverArtValidationStep: CoverArtValidationStep
    ) : ThunkAction() {
        /**
         * The thunk takes coverArtValidationStep before path, the reverse of the constructor
         * order, so keep the positions matched when changing either signature.
         */
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            validateCoverArtStepThunk(context, store, dispatch, buttonId, coverArtValidationStep, path)
        }
    }

    data class SetScreenLoadingState(val loadingState: LoadingState) : RBAction()
    data class ShowReleaseDatePickerDialog(val show: Boolean) : RBAction()
    data class SetTrackLoadingState(val loadingState: LoadingState) : RBAction()
    data class SetGenrePickerLoadingState(val loadingState: LoadingState) : RBAction()
    data class SetLanguagePickerLoadingState(val loadingState: LoadingState) : RBAction()
    data class UpdateSubmittingLoadingState(val loadingState: LoadingState) : RBAction()
    data class SetSpotifyArtistsLoadingState(val loadingState: LoadingState) : RBAction()
    /**
     * Adds a track carrying both the split artist list and the track artist in one action.
     */
    data class AddTrackWithData(val splitArtists: List<SplitArtist>, val trackArtist: Contributor) : RBAction()

    /**
     * Single-entry form of UpdateReleaseValidations; a null model is allowed both here and as a
     * value in that map.
     */
    data class UpdateReleaseValidationComponent(
        val releaseValidationComponent: ReleaseValidation,
        val validationModel: ValidationModel?
    ) : RBAction()

    data class UpdateReleaseValidations(
        val releaseValidations: Map<ReleaseValidation, ValidationModel?>
    ) : RBAction()

    /**
     * Unlike the map values in UpdateTrackValidations, this single validation cannot be null.
     */
    data class UpdateTrackValidationComponent(
        val trackId: Long,
        val component: TrackValidationComponent,
        val validation: ValidationModel
    ) : RBAction()

    data class UpdateTrackValidations(
        val trackId: Long,
        val listOfValidation: Map<TrackValidationComponent, ValidationModel?>
    ) : RBAction()

    data class SetOriginalReleaseDate(val date: LocalDate?) : RBAction()
    data class ActionScrollToValidationComponent(val releaseValidationComponent: ReleaseValidation?) : RBAction()
    data class SetSpotifyArtistList(val spotifyArtistList: List<SpotifyArtist>?) : RBAction()
    /**
     * The track list size is fixed when the action is created, not read from the store at execute
     * time, and is passed to the thunk.
     */
    data class AddEmptyTrack(private val trackListSize: Int) : ThunkAction() {
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            createEmptyTrackWithOwnerThunk(context, store, dispatch, trackListSize)
        }
    }
    data class SetReleaseDateValidationModel(val validationModel: ValidationModel?): RBAction()
    /**
     * Maps each cover-art step to a nullable Int.
     */
    data class UpdateValidationStep(val validationStepHashMap: Map<CoverArtValidationStep, Int?>): RBAction()
    data class PopulateRBState(val rbState: RBState) : RBAction()

    /**
     * index selects which world time calculator model the updated one belongs to; the action does
     * no range check.
     */
    data class SetWorldTimeCalculatorModel(val updatedModel: WorldTimeCalculatorModel, val index: Int) : RBAction()

    /**
     * Implements BaseAction and PrintableAction directly instead of extending RBAction, so it is
     * neither an RBAction nor a thunk; release date and time may each be null.
     */
    data class SetWorldTimeCalculatorTimeZone(
        val wtcModel: WorldTimeCalculatorModel,
        val releaseDate: LocalDate?,
        val releaseTime: LocalTime?,
        val index: Int
    ) : BaseAction, PrintableAction

    data class UpdateGenres(val genreList: List<Genre>) : RBAction()

    data class UpdateLanguages(val languageList: List<Language>) : RBAction()

    /**
     * Check results of the add-contributor screen's fields.
     */
    data class UpdateContributorValidation(
        val component: ContributorScreenValidation,
        val validationModel: ValidationModel,
    ) : RBAction()

    /**
     * Check results of the add-artist screen's fields.
     */
    data class UpdateArtistScreenValidationComponent(
        val artistScreenValidation: ArtistScreenValidation,
        val validationModel: ValidationModel,
    ) : RBAction()

    /**
     * Bulk form of UpdateArtistScreenValidationComponent; unlike the release validation map, its
     * values are non-null.
     */
    data class UpdateArtistScreenValidations(
        val validationMap: Map<ArtistScreenValidation, ValidationModel>,
    ) : RBAction()

    data class UpdateContributorValidations(
        val validationMap: Map<ContributorScreenValidation, ValidationModel>,
    ) : RBAction()

    /**
     * Brings the release in line with what the tier allows (label, Content ID, stores, ASAP, release
     * dates, TikTok start time).
     */
    data class UpdateTier(val rbState: RBState, val tier: Tier, val user: User?) : ThunkAction() {
        /**
         * The thunk gets the rbState carried in the action rather than reading the store's state,
         * and takes user before tier, the reverse of the constructor order.
         */
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            updateTierThunk(context, store, dispatch, rbState, user, tier)
        }
    }

    /**
     * Which tier-gated parts of the release builder the current tier allows.
     */
    data class UpdateTierComponents(val tierComponents: Map<TierComponent, Boolean>) : RBAction()
}
