/*
 * Runs release-builder track checks on Dispatchers.IO and writes their results into the Redux
 * store. Each thunk gets the validation manager from the Hilt application entry point, calls one
 * or more releaseValidation checks, and dispatches the result keyed by trackId and a
 * TrackValidationComponent. Single-field thunks replace one component with
 * RBAction.UpdateTrackValidationComponent. The whole-track thunks replace every component at once
 * and wrap that update in SetTrackLoadingState Loading and Success. Some checks are linked: the
 * version thunk also re-checks artists, and the explicit-type thunk dispatches ValidateTrackTitle.
 */
package io.amuse.android.domain.redux.releaseBuilder.thunk

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import io.amuse.android.di.entryPoint.AmuseEntrypoint
import io.amuse.android.domain.model.track.TrackExplicitType
import io.amuse.android.domain.model.track.TrackOrigin
import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.model.track.redux.TrackStatus
import io.amuse.android.domain.model.track.redux.TrackValidationComponent
import io.amuse.android.domain.model.track.redux.TrackVersion
import io.amuse.android.domain.model.track.redux.contributor.Contributor
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateTrackTitle
import io.amuse.android.util.LoadingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.reduxkotlin.TypedStore

/**
 * Checks the artist contributors against the track version and the remixedMyself flag, then
 * replaces only the ARTISTS component for trackId. validateTrackVersionThunk runs the same check,
 * so both thunks must pass matching arguments or they will overwrite each other's ARTISTS result.
 */
suspend fun validateArtistsThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    artistList: List<Contributor>,
    trackVersion: TrackVersion,
    remixedMyself: Boolean,
    trackId: Long,
): Unit = withContext(Dispatchers.IO) {
    // These top-level functions have no injected fields, so each call looks up the entry point
    // from the application context.
    val entrypoint = EntryPointAccessors.fromApplication(
        context,
        AmuseEntrypoint::class.java
    )

    val validateArtists = entrypoint.provideValidationManager().releaseValidation.validateArtists(
        contributorList = artistList,
        trackVersion = trackVersion,
        remixedMyself = remixedMyself
    )
    // dispatch is called from inside the IO context, so the store receives this action off the
    // main thread.
    dispatch(
        RBAction.UpdateTrackValidationComponent(
            trackId = trackId,
            component = TrackValidationComponent.ARTISTS,
            validation = validateArtists
        )
    )
}

/**
 * Replaces only the WRITERS component, using the result of validateWriters on the given writer
 * list.
 */
suspend fun validateWritersThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    writerList: List<Contributor>,
    trackId: Long,
): Unit = withContext(Dispatchers.IO) {
    val entrypoint = EntryPointAccessors.fromApplication(
        context,
        AmuseEntrypoint::class.java
    )

    val validateWriters =
        entrypoint.provideValidationManager().releaseValidation.validateWriters(writerList)
    dispatch(
        RBAction.UpdateTrackValidationComponent(
            trackId = trackId,
            component = TrackValidationComponent.WRITERS,
            validation = validateWriters
        )
    )
}

/**
 * Re-validates the whole track. Unlike the single-field thunks, it first sets the shared track
 * loading state to Loading and sets it to Success only after the results are stored. If validation
 * throws, the exception leaves withContext before Success is dispatched.
 */
suspend fun validateTrackThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    trackList: List<Track>,
    track: Track,
): Unit =
    withContext(Dispatchers.IO) {
        dispatch(RBAction.SetTrackLoadingState(LoadingState.Loading))
        val entrypoint = EntryPointAccessors.fromApplication(
            context,
            AmuseEntrypoint::class.java
        )

        // The result is a map from component to validation. Its values expose isValid and its
        // pairs' first element is passed on as a component, as validateAndConfirmTrackThunk shows.
        val trackValidations = updateAndGetTrackValidations(
            trackList = trackList,
            track = track,
            validationManager = entrypoint.provideValidationManager()
        )
        // One action carries every component's result for this track, rather than one dispatch per
        // component.
        dispatch(
            RBAction.UpdateTrackValidations(
                trackId = track.trackId,
                listOfValidation = trackValidations
            )
        )
        dispatch(RBAction.SetTrackLoadingState(LoadingState.Success))
    }

/**
 * Runs the same full validation as validateTrackThunk and then decides where the user goes. If
 * every component is valid it navigates back. Otherwise it scrolls to the first invalid component.
 * Loading ends before navigation or scrolling is dispatched.
 */
suspend fun validateAndConfirmTrackThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    trackList: List<Track>,
    track: Track,
): Unit = withContext(Dispatchers.IO) {
    dispatch(RBAction.SetTrackLoadingState(LoadingState.Loading))

    val entrypoint = EntryPointAccessors.fromApplication(
        context,
        AmuseEntrypoint::class.java
    )

    val trackValidations = updateAndGetTrackValidations(
        trackList = trackList,
        track = track,
        validationManager = entrypoint.provideValidationManager()
    )
    // all() is true for an empty map, so a track whose validation map has no entries counts as
    // valid and leads to NavigationAction.Back.
    val isValidTrack = trackValidations.values.all { it.isValid }
    dispatch(
        RBAction.UpdateTrackValidations(
            trackId = track.trackId,
            listOfValidation = trackValidations
        )
    )
    dispatch(RBAction.SetTrackLoadingState(LoadingState.Success))
    // Here at least one entry is invalid, so firstOrNull finds one and invalidComponent is not
    // null in this branch. The choice follows the map's iteration order. For example, with {TITLE
    // valid, ARTISTS invalid, LYRICS invalid}, the scroll goes to ARTISTS.
    if (!isValidTrack) {
        //get invalid component
        val invalidComponent = trackValidations.toList().firstOrNull { (_, value) ->
            !value.isValid
        }?.first

        dispatch(
            TrackAction.ActionScrollToComponent(
                trackId = track.trackId,
                validationComponent = invalidComponent
            )
        )
    } else {
        // Reached only when every stored validation is valid.
        dispatch(NavigationAction.Back)
    }
}


/**
 * Checks the title together with the version and explicit type against the other tracks in the
 * release, and stores the result under TITLE for trackId.
 */
suspend fun validateTrackTitleThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    trackTitle: String,
    trackVersion: TrackVersion?,
    explicitType: TrackExplicitType?,
    trackList: List<Track>,
    trackId: Long,
): Unit = withContext(Dispatchers.IO) {
    val entrypoint = EntryPointAccessors.fromApplication(
        context,
        AmuseEntrypoint::class.java
    )

    val releaseValidationEntrypoint =
        entrypoint.provideValidationManager()

    // do not run through validation for current track
    val trackListWithoutCurrentTrack = trackList.filter {
        // Keeps every track whose id differs from trackId. With tracks 1, 2 and 3 and trackId 2,
        // only tracks 1 and 3 are compared.
        trackId != it.trackId
    }

    // Version and explicit type are passed along with the title, so the TITLE result can change
    // when either of them changes, not only when the title text does.
    val validateTitleAndUnique =
        releaseValidationEntrypoint.releaseValidation.validateTrackTitleAndUnique(
            trackTitle = trackTitle,
            trackVersion = trackVersion,
            explicit = explicitType,
            trackList = trackListWithoutCurrentTrack
        )
    dispatch(
        RBAction.UpdateTrackValidationComponent(
            trackId = trackId,
            component = TrackValidationComponent.TITLE,
            validation = validateTitleAndUnique
        )
    )
}

/**
 * Stores the EXPLICIT_CONTENT result first and then dispatches a title re-check, because the title
 * validation also takes an explicit type.
 */
suspend fun validateExplicitTypeThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    trackList: List<Track>,
    explicitType: TrackExplicitType?,
    track: Track,
): Unit =
    withContext(Dispatchers.IO) {
        val entrypoint = EntryPointAccessors.fromApplication(
            context,
            AmuseEntrypoint::class.java
        )
        val validateExplicitContent =
            entrypoint.provideValidationManager().releaseValidation.validateExplicitContent(
                explicitType
            )
        dispatch(
            RBAction.UpdateTrackValidationComponent(
                trackId = track.trackId,
                component = TrackValidationComponent.EXPLICIT_CONTENT,
                validation = validateExplicitContent
            )
        )

        // The ValidateTrackTitle action takes its title, version and explicit type from the passed
        // track, plus the unfiltered trackList. validateTrackTitleThunk removes the current
        // track's own entry by trackId.
        dispatch(
            ValidateTrackTitle(
                trackTitle = track.trackTitle,
                trackVersion = track.trackVersion,
                explicitType = track.explicitType,
                trackList = trackList,
                trackId = track.trackId
            )
        )

    }

/**
 * Re-checks the version and then the artists, because validateArtists also depends on trackVersion
 * and remixedMyself. Both results are computed before either is dispatched.
 */
suspend fun validateTrackVersionThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    trackVersion: TrackVersion,
    remasteredYear: Int?,
    remixedMyself: Boolean,
    contributorList: List<Contributor>,
    trackId: Long,
): Unit = withContext(Dispatchers.IO) {
    val entrypoint = EntryPointAccessors.fromApplication(
        context,
        AmuseEntrypoint::class.java
    )
    val validationManager = entrypoint.provideValidationManager()
    // The roles of all contributors are merged into one list, with duplicates kept. For example,
    // contributors with roles [A, B] and [C] give [A, B, C].
    val validateVersion = validationManager.releaseValidation.validateVersion(
        trackVersion = trackVersion,
        remasteredYear = remasteredYear,
        roleList = contributorList.map { it.roleList }.flatten()
    )
    val validateArtists =
        validationManager.releaseValidation.validateArtists(
            contributorList = contributorList,
            trackVersion = trackVersion,
            remixedMyself = remixedMyself
        )
    // Two separate dispatches, VERSION first and then ARTISTS, each replacing only its own
    // component.
    dispatch(
        RBAction.UpdateTrackValidationComponent(
            trackId = trackId,
            component = TrackValidationComponent.VERSION,
            validation = validateVersion
        )
    )

    dispatch(
        RBAction.UpdateTrackValidationComponent(
            trackId = trackId,
            component = TrackValidationComponent.ARTISTS,
            validation = validateArtists
        )
    )
}

/**
 * Validates the title language using the track count passed as trackSize, and stores the result
 * under TRACK_TITLE_LANGUAGE.
 */
suspend fun validateTrackTitleLanguageThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    trackLanguage: String?,
    trackSize: Int,
    trackId: Long,
): Unit = withContext(Dispatchers.IO) {
    val entrypoint = EntryPointAccessors.fromApplication(
        context,
        AmuseEntrypoint::class.java
    )
    val validateTrackTitleLanguage = entrypoint.provideValidationManager()
        .releaseValidation.validateTrackTitleLanguage(trackLanguage, trackSize)

    dispatch(
        RBAction.UpdateTrackValidationComponent(
            trackId = trackId,
            component = TrackValidationComponent.TRACK_TITLE_LANGUAGE,
            validation = validateTrackTitleLanguage
        )
    )
}

/**
 * Stores the validateTrackOrigin result for the given origin under TRACK_ORIGIN.
 */
suspend fun validateTrackOriginThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    trackOrigin: TrackOrigin,
    trackId: Long,
): Unit = withContext(Dispatchers.IO) {
    val entrypoint = EntryPointAccessors.fromApplication(
        context,
        AmuseEntrypoint::class.java
    )
    val validateTrackOrigin =
        entrypoint.provideValidationManager().releaseValidation.validateTrackOrigin(trackOrigin)

    dispatch(
        RBAction.UpdateTrackValidationComponent(
            trackId = trackId,
            component = TrackValidationComponent.TRACK_ORIGIN,
            validation = validateTrackOrigin
        )
    )
}

/**
 * The lyrics check takes both the hasLyrics flag and the nullable lyrics language, and the result
 * is stored under LYRICS.
 */
suspend fun validateTrackLyricsThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    hasLyrics: Boolean,
    lyricsLanguage: String?,
    trackId: Long,
): Unit = withContext(Dispatchers.IO) {
    val entrypoint = EntryPointAccessors.fromApplication(
        context,
        AmuseEntrypoint::class.java
    )
    val validateLyrics =
        entrypoint.provideValidationManager().releaseValidation.validateLyrics(hasLyrics, lyricsLanguage)

    dispatch(
        RBAction.UpdateTrackValidationComponent(
            trackId = trackId,
            component = TrackValidationComponent.LYRICS,
            validation = validateLyrics
        )
    )
}

/**
 * Validates the track file from its TrackStatus alone and stores the result under TRACK_FILE.
 */
suspend fun validateTrackFileThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    trackStatus: TrackStatus,
    trackId: Long,
): Unit = withContext(Dispatchers.IO) {
    val entrypoint = EntryPointAccessors.fromApplication(
        context,
        AmuseEntrypoint::class.java
    )
    val validateTrackFile =
        entrypoint.provideValidationManager().releaseValidation.validateTrackFile(trackStatus)

    dispatch(
        RBAction.UpdateTrackValidationComponent(
            trackId = trackId,
            component = TrackValidationComponent.TRACK_FILE,
            validation = validateTrackFile
        )
    )
}

/**
 * Passes the nullable original record year to validateRecordingYear and stores the result under
 * RECORDING_YEAR.
 */
suspend fun validateRecordingYearThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    originalRecordYear: Int?,
    trackId: Long,
): Unit = withContext(Dispatchers.IO) {
    val entrypoint = EntryPointAccessors.fromApplication(
        context,
        AmuseEntrypoint::class.java
    )
    val validateRecordingYear =
        entrypoint.provideValidationManager().releaseValidation.validateRecordingYear(originalRecordYear)

    dispatch(
        RBAction.UpdateTrackValidationComponent(
            trackId = trackId,
            component = TrackValidationComponent.RECORDING_YEAR,
            validation = validateRecordingYear
        )
    )
}
