/*
 * Validates the release builder's fields and tracks and writes each result into the store as
 * `ValidationModel` values. The single-field thunks look up the `ValidationManager` through the
 * Hilt application entry point, run one check and dispatch `UpdateReleaseValidationComponent` for
 * that `ReleaseValidation` key. `validateReleaseScreenThunk` runs every release-level check. For
 * `TRACKS` it runs the per-track checks in `updateAndGetTrackValidations` and dispatches each
 * track's map by id. It then either scrolls to the first failing component or logs analytics and
 * navigates to the splits route. The screen loading state is set to `Loading` first, and both
 * exits set it back to `Success`.
 */
package io.amuse.android.domain.redux.releaseBuilder.thunk

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.di.entryPoint.AmuseEntrypoint
import io.amuse.android.domain.model.track.contributor.ContributorRole
import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.model.track.redux.TrackValidationComponent
import io.amuse.android.domain.redux.analytics.AnalyticsAction
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction.ActionScrollToValidationComponent
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction.SetScreenLoadingState
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction.UpdateReleaseValidationComponent
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction.UpdateReleaseValidations
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction.UpdateTrackValidations
import io.amuse.android.domain.redux.releaseBuilder.state.RBState
import io.amuse.android.domain.redux.releaseBuilder.state.ReleaseValidation
import io.amuse.android.domain.redux.validation.ValidationManager
import io.amuse.android.presentation.compose.screen.releaseBuilder.RBRoutes.RB_SPLITS
import io.amuse.android.util.LoadingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.reduxkotlin.TypedStore

/**
 * Convenience overload that takes the track list from the release builder state and delegates to
 * the list-based version below.
 */
suspend fun updateAndGetTrackValidations(
    state: RBState,
    track: Track,
    validationManager: ValidationManager
): Map<TrackValidationComponent, ValidationModel> {
    return updateAndGetTrackValidations(state.trackList, track, validationManager)
}

/**
 * Returns one `ValidationModel` for each `TrackValidationComponent` entry, keyed by component.
 * `associateWith` keeps the enum's declaration order.
 */
suspend fun updateAndGetTrackValidations(
    trackList: List<Track>,
    track: Track,
    validationManager: ValidationManager
): Map<TrackValidationComponent, ValidationModel> {
    // Switches the whole computation to the IO dispatcher, so callers may invoke this from any
    // coroutine context.
    return withContext(Dispatchers.IO) {
        TrackValidationComponent.entries.associateWith {
            // Each `async` is awaited right away inside `associateWith`, so the checks run one
            // after another and no two run at the same time.
            async(Dispatchers.IO) {
                when (it) {
                    TrackValidationComponent.TITLE -> {
                        // The uniqueness check compares this track against every other track. The
                        // track is removed from the list by id first so it never collides with
                        // itself. For example, for tracks with ids 1, 2 and 3, validating track 2
                        // compares it only against tracks 1 and 3.
                        validationManager.releaseValidation.validateTrackTitleAndUnique(
                            trackTitle = track.trackTitle,
                            trackVersion = track.trackVersion,
                            explicit = track.explicitType,
                            trackList = trackList.filter { trackItem -> trackItem.trackId != track.trackId }
                        )
                    }

                    TrackValidationComponent.TRACK_FILE -> {
                        validationManager.releaseValidation.validateTrackFile(track.trackStatus)
                    }

                    TrackValidationComponent.VERSION -> {
                        validationManager.releaseValidation.validateVersion(
                            trackVersion = track.trackVersion,
                            remasteredYear = track.remasteredYear,
                            roleList = track.contributorList.flatMap { contributor -> contributor.roleList }
                        )
                    }

                    TrackValidationComponent.TRACK_TITLE_LANGUAGE -> {
                        // Passes the language's name, or null when no language is set, together
                        // with the number of tracks in the release.
                        validationManager.releaseValidation.validateTrackTitleLanguage(
                            trackTitleLanguage = track.trackLanguage?.name,
                            trackListSize = trackList.size
                        )
                    }

                    TrackValidationComponent.LYRICS -> {
                        validationManager.releaseValidation.validateLyrics(
                            hasLyrics = track.hasLyrics,
                            lyricsLanguage = track.lyricsLanguage?.name
                        )
                    }

                    TrackValidationComponent.EXPLICIT_CONTENT -> {
                        validationManager.releaseValidation.validateExplicitContent(track.explicitType)
                    }

                    TrackValidationComponent.RECORDING_YEAR -> {
                        validationManager.releaseValidation.validateRecordingYear(track.originalRecordYear)
                    }

                    TrackValidationComponent.TRACK_ORIGIN -> {
                        validationManager.releaseValidation.validateTrackOrigin(track.trackOrigin)
                    }

                    TrackValidationComponent.WRITERS -> {
                        // Only contributors holding the `WRITER` role among their roles are
                        // passed. A track without any writer passes an empty list.
                        validationManager.releaseValidation.validateWriters(
                            writers = track.contributorList.filter { contributor -> contributor.roleList.any { role -> role == ContributorRole.WRITER } }
                        )
                    }

                    TrackValidationComponent.ISRC -> {
                        validationManager.releaseValidation.validateIsrcPattern(track.isrc)
                    }

                    // The artist check also receives the version and the `remixedMyself` flag, so
                    // the same contributor list can be judged differently depending on those two
                    // values.
                    TrackValidationComponent.ARTISTS -> {
                        validationManager.releaseValidation.validateArtists(
                            contributorList = track.contributorList,
                            trackVersion = track.trackVersion,
                            remixedMyself = track.remixedMyself
                        )
                    }
                }
            }.await()
        }
    }
}

/**
 * Validates only the genre and stores the result under `ReleaseValidation.GENRE`. It runs on the
 * Default dispatcher.
 */
suspend fun validateGenreThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    genre: String?
) =
    withContext(Dispatchers.Default) {
        // The `ValidationManager` is fetched from the application's Hilt entry point on every
        // call, because these top-level functions have no injected fields.
        val validationManager = EntryPointAccessors.fromApplication(context, AmuseEntrypoint::class.java)
            .provideValidationManager()
        dispatch(
            UpdateReleaseValidationComponent(
                releaseValidationComponent = ReleaseValidation.GENRE,
                validationModel = validationManager.releaseValidation.validateGenre(genre)
            )
        )
    }

/**
 * Validates the release title on the IO dispatcher and stores the result under `RELEASE_TITLE`.
 */
suspend fun validateReleaseTitleThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    releaseName: String
) = withContext(Dispatchers.IO) {
    val validationManager = EntryPointAccessors.fromApplication(context, AmuseEntrypoint::class.java)
        .provideValidationManager()
    dispatch(
        UpdateReleaseValidationComponent(
            releaseValidationComponent = ReleaseValidation.RELEASE_TITLE,
            validationModel = validationManager.releaseValidation.validateReleaseTitle(releaseName)
        )
    )
}

/**
 * Takes a non-null language string, whereas the full-screen check passes the name of a possibly
 * null language.
 */
suspend fun validateTitleLanguageThunk(
    context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Any, releaseLanguage: String
) = withContext(Dispatchers.Default) {
    val validationManager = EntryPointAccessors.fromApplication(context, AmuseEntrypoint::class.java)
        .provideValidationManager()
    dispatch(
        UpdateReleaseValidationComponent(
            releaseValidationComponent = ReleaseValidation.TITLE_LANGUAGE,
            validationModel = validationManager.releaseValidation.validateReleaseTitleLanguage(releaseLanguage)
        )
    )
}

/**
 * Validates the cover art by its file name, which may be null, and stores the result under
 * `COVER_ART`.
 */
suspend fun validateCoverArtThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    coverArtFileName: String?
) =
    withContext(Dispatchers.IO) {
        val validationManager = EntryPointAccessors.fromApplication(context, AmuseEntrypoint::class.java)
            .provideValidationManager()
        dispatch(
            UpdateReleaseValidationComponent(
                releaseValidationComponent = ReleaseValidation.COVER_ART,
                validationModel = validationManager.releaseValidation.validateCoverArt(
                    coverArtFileName
                )
            )
        )
    }

/**
 * Runs every release-level check for the screen. It then either points the user at the first
 * failure or moves on to the splits step.
 */
suspend fun validateReleaseScreenThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    releaseState: RBState
) =
    withContext(Dispatchers.IO) {
        // Dispatched before any validation so the screen shows loading while the checks run.
        dispatch(SetScreenLoadingState(loadingState = LoadingState.Loading))
        val validationManager = EntryPointAccessors.fromApplication(context, AmuseEntrypoint::class.java)
            .provideValidationManager()
        // The map follows `ReleaseValidation.entries` order. That order decides which failure is
        // picked for scrolling further down.
        val validations = ReleaseValidation.entries.associateWith {
            async(Dispatchers.IO) {
                when (it) {
                    ReleaseValidation.RELEASE_TITLE -> {
                        validationManager.releaseValidation.validateReleaseTitle(releaseState.releaseName)
                    }

                    ReleaseValidation.TITLE_LANGUAGE -> {
                        validationManager.releaseValidation.validateReleaseTitleLanguage(
                            releaseState.releaseLanguage?.name
                        )
                    }

                    ReleaseValidation.GENRE -> {
                        validationManager.releaseValidation.validateGenre(releaseState.genre?.name)
                    }

                    ReleaseValidation.COVER_ART -> {
                        validationManager.releaseValidation.validateCoverArt(releaseState.coverArtFileName)
                    }

                    ReleaseValidation.TRACKS -> {
                        // Validates each track against the whole release's track list. Each
                        // track's result is dispatched with its track id as soon as it is ready,
                        // so per-track errors reach the store before the release-level result.
                        val listOfValidations = releaseState.trackList.map { track ->
                            updateAndGetTrackValidations(
                                state = releaseState,
                                track = track,
                                validationManager = validationManager
                            ).also {
                                dispatch(
                                    UpdateTrackValidations(
                                        listOfValidation = it,
                                        trackId = track.trackId
                                    )
                                )
                            }
                        }
                        // Three checks are chained, and each later check runs only when the one
                        // before it is valid. The first invalid result becomes the `TRACKS` value.
                        // For example, if every track passes but explicit types do not match, the
                        // size limit check is skipped and the mismatch result is stored.
                        validationManager.releaseValidation.validateTrackList(
                            trackListSize = listOfValidations.size,
                            trackValidationList = listOfValidations.map { it.values.toList() }
                        ).let { trackValidations ->
                            if (trackValidations.isValid) {
                                validationManager.releaseValidation.validateExplicitTypeMatching(
                                    trackList = releaseState.trackList
                                )
                            } else {
                                trackValidations
                            }
                        }.let { trackMatchingValidation ->
                            if (trackMatchingValidation.isValid) {
                                validationManager.releaseValidation.validateReleaseSizeLimit(
                                    trackList = releaseState.trackList.size
                                )
                            } else {
                                trackMatchingValidation
                            }
                        }
                    }
                }
            }.await()
        }
        // All release-level results are stored before deciding the next step, so the screen can
        // show every error and not just the first.
        dispatch(UpdateReleaseValidations(releaseValidations = validations))
        if (validations.isNotEmpty()) {
            // Picks the first key whose model is invalid, in enum order. The receiver is null when
            // all checks pass.
            with(validations.toList().firstOrNull { !it.second.isValid }) {
                if (this != null) {
                    dispatch(ActionScrollToValidationComponent(releaseValidationComponent = this.first))
                    // Leaves the thunk early. Loading is cleared, but no analytics event is sent
                    // and no navigation happens.
                    return@withContext dispatch(SetScreenLoadingState(loadingState = LoadingState.Success))
                }
            }
        }
        // Reached only when no invalid validation was found, so the analytics event is sent only
        // for a release that passes every check.
        dispatch(AnalyticsAction.TrackRBNext)
        dispatch(SetScreenLoadingState(loadingState = LoadingState.Success))
        // Navigation comes after loading is cleared, to the splits route of the release builder.
        dispatch(NavigationAction.Navigate(RB_SPLITS.path))
    }
