package io.amuse.android.domain.redux.releaseBuilder.thunk

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.core.data.utils.ApiUtils
import io.amuse.android.data.network.model.contributorArtist.ContributorArtistDto
import io.amuse.android.data.network.requestBody.contributorArtist.ContributorArtistBody
import io.amuse.android.di.entryPoint.AmuseEntrypoint
import io.amuse.android.domain.model.spotifyArtist.SpotifyArtist
import io.amuse.android.domain.model.track.contributor.ContributorRole
import io.amuse.android.domain.model.track.redux.contributor.Contributor
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.RBNavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction
import io.amuse.android.domain.redux.releaseBuilder.state.ContributorScreenValidation
import io.amuse.android.domain.utils.AmuseTextUtils
import io.amuse.android.util.LoadingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import org.reduxkotlin.Dispatcher
import org.reduxkotlin.TypedStore

/**
 * Thunk function to validate a new contributor and add them to the track's contributor list if validation passes.
 * Validates artist name, Spotify artist selection, and contributor roles.
 * On successful validation, creates the contributor artist, adds it to the track and navigates back.
 *
 * @param context Android context for accessing dependency injection
 * @param store The store
 * @param dispatch Store's dispatch function for actions
 * @param contributor Contributor data to validate and add
 * @param createNewArtist Whether contributor is a new artist that needs to be created
 * @param trackIndex Index of the track to add the contributor to
 */
suspend fun addContributorAndNavigateBackThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: Dispatcher,
    contributor: Contributor,
    createNewArtist: Boolean,
    trackIndex: Int,
) {
    withContext(Dispatchers.Default) {
        val api = EntryPointAccessors.fromApplication(context, AmuseEntrypoint::class.java).provideApiService()
        val validationManager = EntryPointAccessors.fromApplication(context, AmuseEntrypoint::class.java).provideValidationManager()
        // Loading state is dispatched on the main thread in a child coroutine, so it can land
        // after the validation work below has already started; the enclosing withContext still
        // waits for it before returning.
        launch(Dispatchers.Main) {
            dispatch(TrackAction.SetNewContributorLoadingState(LoadingState.Loading))
        }

        // Every screen validation is computed up front, even after one fails, so the UI receives
        // the full map and can flag every invalid field at once.
        val validation: Map<ContributorScreenValidation, ValidationModel> = ContributorScreenValidation.values().associateWith {
            when (it) {
                ContributorScreenValidation.CONTRIBUTOR_NAME -> validationManager.releaseValidation.validateContributorArtistName(contributor.artistName)
                ContributorScreenValidation.SPOTIFY_ARTIST -> validationManager.releaseValidation.validateSpotifyArtist(
                    createNewArtist,
                    contributor.spotifyProfile,
                )

                ContributorScreenValidation.ROLES -> validationManager.releaseValidation.validateContributorRoles(contributor.roleList)
            }
        }

        // Any single invalid entry blocks creation; the whole map is dispatched so valid fields
        // also clear earlier errors.
        if (validation.values.any { !it.isValid }) {
            // Unlike the other dispatches, this one and those after the API call run on the
            // current background dispatcher rather than Main.
            dispatch(RBAction.UpdateContributorValidations(validation))
        } else {
            val response = try {
                withContext(Dispatchers.IO) {
                    api.createContributorArtistSuspend(
                        ContributorArtistBody(
                            name = contributor.artistName,
                            spotifyId = contributor.spotifyProfile?.id,
                        ),
                    )
                }
            } catch (e: IOException) {
                dispatch(RBNavigationAction.ShowMessageDialog(message = e.localizedMessage.orEmpty()))
                null
            }
            // A successful response with an empty body also yields null, which silently skips
            // adding and navigating without showing a message.
            val contributorArtistDto: ContributorArtistDto? = if (response == null) {
                null
            } else if (response.isSuccessful) {
                response.body()
            } else {
                // A failed response is assumed to carry an error body; if it is null the `!!`
                // throws and the rest of the thunk, including the final loading-state update, does
                // not run.
                val parseErrorMessages = ApiUtils.parseErrorMessages(response.errorBody()!!, false)
                // A null parse result becomes an empty list, so the dialog is still shown, with
                // joined text from no messages.
                dispatch(RBNavigationAction.ShowMessageDialog(message = AmuseTextUtils.join(parseErrorMessages ?: emptyList())))
                null
            }

            // The contributor is added, the screen reset and navigation done only when the backend
            // returned an artist; on error the user stays on the screen.
            contributorArtistDto?.let {
                // Spotify data not returned by the backend falls back to the locally selected profile
                val spotifyArtist = it.spotifyId?.let { spotifyId ->
                    SpotifyArtist(
                        spotifyId,
                        it.name,
                        contributor.spotifyProfile?.url.orEmpty(),
                        it.spotifyImage ?: contributor.spotifyProfile?.imageUrl.orEmpty(),
                        contributor.spotifyProfile?.followers.orEmpty(),
                    )
                }
                // The backend id replaces the local one, and isNew marks the entry as created in
                // this session.
                contributor.copy(
                    id = it.id,
                    spotifyProfile = spotifyArtist,
                    hasOwner = it.hasOwner,
                    appleId = it.appleId,
                    photoUrl = it.photoUrl,
                    isNewContributor = true,
                ).also { newContributor ->
                    dispatch(TrackAction.AddTrackContributorToList(trackIndex = trackIndex, contributor = newContributor))
                }
                // Reset comes after the add so the add action is built from the contributor
                // captured before the screen state is cleared.
                dispatch(TrackAction.ResetContributorScreen)
                dispatch(RBNavigationAction.Back)
            }
        }
        // This runs on every path, including failed validation and API errors, so "Success" here
        // only marks that loading ended, not that a contributor was added.
        launch(Dispatchers.Main) {
            dispatch(TrackAction.SetNewContributorLoadingState(LoadingState.Success))
        }
    }
}

/**
 * Thunk function to update existing contributor that is nested state
 * Validates contributor roles before updating and navigates back on success.
 *
 * @param context Android context for accessing dependency injection
 * @param store The store
 * @param dispatch Store's dispatch function for actions
 * @param trackIndex Index of the track containing the contributor
 * @param contributorData Updated contributor data to save
 */
suspend fun updateContributorThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: Dispatcher,
    trackIndex: Int,
    contributorData: Contributor,
) {
    withContext(Dispatchers.Default) {
        val validationManager = EntryPointAccessors.fromApplication(context, AmuseEntrypoint::class.java).provideValidationManager()

        // Editing only revalidates roles; name and Spotify profile are not checked when updating
        // an existing contributor.
        val rolesValidation = validationManager.releaseValidation.validateContributorRoles(contributorData.roleList)
        // Main.immediate runs the dispatch without a redispatch when already on Main, so state and
        // navigation change in order with the check.
        launch(Dispatchers.Main.immediate) {
            if (!rolesValidation.isValid) {
                dispatch(RBAction.UpdateContributorValidation(ContributorScreenValidation.ROLES, rolesValidation))
            } else {
                // Update and Back are dispatched together, so the screen is left only when roles
                // pass.
                dispatch(TrackAction.UpdateTrackContributor(trackIndex = trackIndex, contributor = contributorData))
                dispatch(RBNavigationAction.Back)
            }
        }
    }
}

/**
 * Thunk function to validate contributor name
 *
 * @param context Android context for accessing dependency injection
 * @param store The store
 * @param dispatch Store's dispatch function for actions
 * @param contributorName Name of contributor to validate
 */
suspend fun validateContributorName(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: Dispatcher,
    contributorName: String?,
) {
    withContext(Dispatchers.Default) {
        val validation = EntryPointAccessors.fromApplication(context, AmuseEntrypoint::class.java).provideValidationManager()
            .releaseValidation.validateContributorArtistName(contributorName)
        withContext(Dispatchers.Main.immediate) {
            dispatch(RBAction.UpdateContributorValidation(ContributorScreenValidation.CONTRIBUTOR_NAME, validation))
        }
    }
}

/**
 * Validates only the roles switched on; the map may hold roles set to false, which are dropped
 * before validation.
 */
suspend fun validateContributorRoles(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: Dispatcher,
    contributorRoles: Map<ContributorRole, Boolean>,
) {
    withContext(Dispatchers.Default) {
        val validationManager = EntryPointAccessors.fromApplication(context, AmuseEntrypoint::class.java).provideValidationManager()

        // Example: {A=true, B=false} validates as the list [A]; all false validates an empty list.
        val actualRoles = contributorRoles.filter { it.value }
        val rolesValidation = validationManager.releaseValidation.validateContributorRoles(actualRoles.keys.toList())
        withContext(Dispatchers.Main.immediate) {
            dispatch(RBAction.UpdateContributorValidation(ContributorScreenValidation.ROLES, rolesValidation))
        }
    }
}

/**
 * Validation depends on createNewArtist, so the same selected artist may be valid or not depending
 * on whether a new artist is being created.
 */
suspend fun validateSpotifyContributor(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: Dispatcher,
    createNewArtist: Boolean,
    spotifyArtist: SpotifyArtist?,
) {
    withContext(Dispatchers.Default) {
        val validation = EntryPointAccessors.fromApplication(context, AmuseEntrypoint::class.java).provideValidationManager()
            .releaseValidation.validateSpotifyArtist(createNewArtist, spotifyArtist)
        withContext(Dispatchers.Main.immediate) {
            dispatch(RBAction.UpdateContributorValidation(ContributorScreenValidation.SPOTIFY_ARTIST, validation))
        }
    }
}
