package io.amuse.android.domain.redux.releaseBuilder.thunk

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import io.amuse.android.di.entryPoint.AmuseEntrypoint
import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.ISRCScreenAction
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction
import io.amuse.android.domain.redux.releaseBuilder.action.ValidateOriginalReleaseDate
import io.amuse.android.util.LoadingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDate
import org.reduxkotlin.Dispatcher
import org.reduxkotlin.TypedStore

/**
 * Validates the ISRC typed for one track, and if it matches the locally stored track, saves it and
 * leaves the screen. Otherwise it shows the validation result.
 */
suspend fun validateAndPickISRCScreenThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: Dispatcher,
    trackList: List<Track>,
    isrc: String?,
    hasBeenReleased: Boolean,
    originalReleaseDate: LocalDate?,
    track: Track
) = withContext(Dispatchers.IO) {
    // make loading state here.
    dispatch(ISRCScreenAction.SetISRCScreenLoadingState(LoadingState.Loading))
    val validationManager = EntryPointAccessors.fromApplication(
        context,
        AmuseEntrypoint::class.java
    ).provideValidationManager()

    val repository = EntryPointAccessors.fromApplication(
        context,
        AmuseEntrypoint::class.java
    ).provideTrackRepository()


    // Excludes the edited track so its own current ISRC and title don't count as duplicates of the
    // new value.
    val trackIsrcList = trackList.filter { it.trackId != track.trackId }.map { it.isrc }
    val titleList = trackList.filter { it.trackId != track.trackId }.map { it.trackTitle }

    // 0- firstly we check validation of the ISRC so if it is not valid we show validation only.
    val result = validationManager
        .releaseValidation
        .validateLocalIsrc(isrc, trackIsrcList, titleList)
    // An invalid ISRC stops here, so no repository lookup runs. Loading still ends with Success so
    // the screen leaves its loading state.
    if (!result.isValid) {
        dispatch(ISRCScreenAction.UpdateISRCValidation(result))
        dispatch(ISRCScreenAction.SetISRCScreenLoadingState(LoadingState.Success))
        return@withContext
    }
    // 1- get the locally stored track with this ISRC
    val storedTrack = withContext(Dispatchers.IO) { isrc?.let { repository.getTrackLocalByIsrc(it) } }

    // 2- check if it is matched
    val resultOfMatched = validationManager
        .releaseValidation
        .validateMatchedISRC(storedTrack, track)

    // 3- if it is matched we dispatch the ISRC and leave the screen.
    if (resultOfMatched.isValid) {
        // Loading ends before the ISRC is stored and the screen is popped.
        dispatch(ISRCScreenAction.SetISRCScreenLoadingState(LoadingState.Success))
        dispatch(TrackAction.SetTrackIsrc(track.trackId, isrc))
        dispatch(NavigationAction.Back)

        // Versions and ISRCs both come from the full list, with the new ISRC in place of the
        // edited track's.
        val trackVersions = trackList.map { it.trackVersion }
        val currentIsrcList = trackList.map { if (it.trackId == track.trackId) isrc else it.isrc }
        // 4- re-validate the original release date with the current ISRCs.
        dispatch(ValidateOriginalReleaseDate(hasBeenReleased, originalReleaseDate, currentIsrcList, trackVersions))

        // 5- if every other track has an ISRC, mark the track as previously released.
        if (trackIsrcList.all { it != null }) {
            // With an empty list (a single-track release), all() is true, so the flag is always
            // set.
            dispatch(RBAction.SetIfTrackHasBeenReleased(true))
        }
    } else {
        dispatch(ISRCScreenAction.UpdateISRCValidation(resultOfMatched))
        dispatch(ISRCScreenAction.SetISRCScreenLoadingState(LoadingState.Success))
    }
}

/**
 * Checks only the ISRC format. Nothing is looked up and the loading state is not touched.
 */
suspend fun validateISRCScreenPatternThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: Dispatcher,
    isrc: String?
) {
    withContext(Dispatchers.IO) {
        val validationManager = EntryPointAccessors.fromApplication(
            context,
            AmuseEntrypoint::class.java
        ).provideValidationManager()

        // local validation of the ISRC pattern
        val result = validationManager.releaseValidation.validateIsrcPattern(
            isrc
        )
        // Dispatched whether the result is valid or not, so an earlier error is replaced.
        dispatch(ISRCScreenAction.UpdateISRCValidation(result))
    }
}
