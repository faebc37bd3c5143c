/*
 * Suspend thunks for the release builder's add-artist screen check a contributor artist, create it
 * on the server when it has no id, and add it to a track. validateAndAddArtistScreen looks up the
 * track id in the store state and turns a Contributor into ContributorArtistViewData. It then
 * hands off to validateAndAddContributorArtistScreen, which runs every screen validation and then
 * reports failures, builds the contributor locally, or creates it through the API. Results reach
 * the UI only through dispatched actions: a loading state, validation maps, information dialogs,
 * and on success adding the artist, resetting the screen and navigating back. validateArtistName
 * and validateArtistRoles each recheck a single validation and update only that entry.
 */
package io.amuse.android.domain.redux.releaseBuilder.thunk

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import io.amuse.android.R
import io.amuse.android.core.data.utils.ApiUtils
import io.amuse.android.data.network.requestBody.contributorArtist.ContributorArtistBody
import io.amuse.android.di.entryPoint.AmuseEntrypoint
import io.amuse.android.domain.model.spotifyArtist.SpotifyArtist
import io.amuse.android.domain.model.track.contributor.ContributorRole
import io.amuse.android.domain.model.track.redux.contributor.Contributor
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction
import io.amuse.android.domain.redux.releaseBuilder.state.ArtistScreenValidation
import io.amuse.android.domain.redux.releaseBuilder.state.ContributorArtistViewData
import io.amuse.android.domain.utils.AmuseTextUtils
import io.amuse.android.util.LoadingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.reduxkotlin.TypedStore

suspend fun validateAndAddContributorArtistScreen(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    contributorArtistViewData: ContributorArtistViewData,
    roleList: List<ContributorRole>,
    artistList: List<Contributor>,
    spotifyArtistState: SpotifyArtist?,
    trackId: Long,
): Unit = withContext(Dispatchers.IO) {
    // Top-level functions have no injected fields, so the API service and validation manager are
    // fetched from the application's Hilt entry point on every call.
    val apiService = EntryPointAccessors.fromApplication(context, AmuseEntrypoint::class.java).provideApiService()
    val validationManager =
        EntryPointAccessors.fromApplication(context, AmuseEntrypoint::class.java).provideValidationManager()

    // Loading is set before any work; each return path below sets it back to Success so the screen
    // does not stay in a loading state.
    dispatch(TrackAction.SetArtistScreenLoadingState(LoadingState.Loading))

    // associateWith over all enum values yields one entry per ArtistScreenValidation. The when has
    // no else branch, so adding an enum value needs a matching branch here.
    val validations =
        ArtistScreenValidation.values()
            .associateWith { validation ->
                when (validation) {
                    // The name is trimmed first, so "  Band " is checked as "Band".
                    ArtistScreenValidation.ARTIST_NAME ->
                        validationManager.releaseValidation.validateContributorArtistName(
                            contributorArtistViewData.name.trim(),
                        )

                    // Uniqueness is judged against the trimmed name together with the chosen roles
                    // and the artists already on the track.
                    ArtistScreenValidation.UNIQUE ->
                        validationManager.releaseValidation.validateContributorArtistUniqueRole(
                            contributorArtistViewData.name.trim(),
                            roleList,
                            artistList,
                        )

                    // Counts the artists holding a primary or remixer role
                    ArtistScreenValidation.ROLES ->
                        validationManager.releaseValidation.validateContributorArtistRole(
                            artistList.count { it.roleList.any { role -> role in listOf(ContributorRole.PRIMARY, ContributorRole.REMIXER) } },
                            roleList,
                        )
                }
            }

    // The artist is added only if all three checks pass.
    val isValid = validations.values.all { it.isValid }
    if (isValid.not()) {
        // The whole map is dispatched, including passing entries, so the screen shows the current
        // result of every check at once.
        dispatch(RBAction.UpdateArtistScreenValidations(validations))
        dispatch(TrackAction.SetArtistScreenLoadingState(LoadingState.Success))
        // Only a uniqueness failure also opens a dialog; name and role failures are shown through
        // the validation state alone.
        if (validations[ArtistScreenValidation.UNIQUE]?.isValid == false) {
            val title =
                context.getString(
                    R.string.amuse_app_rb_dialog_add_artist_error_header,
                )
            val message =
                context.getString(
                    R.string.amuse_app_rb_dialog_add_artist_error_message,
                )
            dispatch(InformationAction.ShowInformationDialog(title, message))
        }
        return@withContext
    }

    // A non-null id means the artist already exists, so the contributor is built locally with no
    // network call. Both branches mark it as a new contributor.
    val artist =
        when (contributorArtistViewData.id != null) {
            true ->
                Contributor(
                    id = contributorArtistViewData.id,
                    artistName = contributorArtistViewData.name.trim(),
                    roleList = roleList,
                    photoUrl = contributorArtistViewData.photoUrl,
                    isNewContributor = true,
                    hasOwner = contributorArtistViewData.hasOwner,
                    appleId = contributorArtistViewData.appleId,
                    spotifyProfile =
                        contributorArtistViewData.spotifyId?.let {
                            // This profile carries only the id and name; url, image and followers
                            // are not filled in on this path.
                            SpotifyArtist(
                                id = it,
                                name = contributorArtistViewData.name,
                            )
                        },
                )

            // Without an id the artist is first created on the server from its trimmed name and
            // optional Spotify id.
            false -> {
                val response =
                    try {
                        withContext(Dispatchers.IO) {
                            apiService.createContributorArtistSuspend(
                                ContributorArtistBody(
                                    contributorArtistViewData.name.trim(),
                                    contributorArtistViewData.spotifyId,
                                ),
                            )
                        }
                    } catch (e: Exception) {
                        // A thrown request error clears the loading state and is then rethrown, so
                        // the caller has to handle it.
                        dispatch(TrackAction.SetArtistScreenLoadingState(LoadingState.Success))
                        throw e
                    }

                // A response counts as success only when it is successful and has a body, which is
                // why the non-null assertion below cannot fail.
                when (response.isSuccessful && response.body() != null) {
                    true -> {
                        response.body()!!.let { contributorArtistModel ->
                            Contributor(
                                id = contributorArtistModel.id,
                                artistName = contributorArtistModel.name,
                                photoUrl = contributorArtistModel.photoUrl,
                                isNewContributor = true,
                                roleList = roleList,
                                hasOwner = contributorArtistModel.hasOwner,
                                appleId = contributorArtistModel.appleId,
                                spotifyProfile =
                                    contributorArtistModel.spotifyId?.let {
                                        // Id and name come from the server. Url and followers come
                                        // from the Spotify artist the caller passed in. The image
                                        // prefers the server's spotifyImage and falls back to the
                                        // passed-in artist's image.
                                        SpotifyArtist(
                                            id = it,
                                            name = contributorArtistModel.name,
                                            url = spotifyArtistState?.url.orEmpty(),
                                            imageUrl =
                                                contributorArtistModel.spotifyImage
                                                    ?: spotifyArtistState?.imageUrl.orEmpty(),
                                            followers = spotifyArtistState?.followers.orEmpty(),
                                        )
                                    },
                            )
                        }
                    }

                    false -> {
                        dispatch(TrackAction.SetArtistScreenLoadingState(LoadingState.Success))
                        // This branch is also reached on a successful response with no body, where
                        // errorBody() is null and nothing is parsed; a parse result of null
                        // becomes an empty list, so the dialog body may be empty.
                        val errorMessages =
                            AmuseTextUtils.join(response.errorBody()?.let { ApiUtils.parseErrorMessages(it, false) } ?: emptyList())
                        dispatch(
                            InformationAction.ShowInformationDialog(
                                message = errorMessages,
                            ),
                        )
                        // Returning here skips adding and navigation, so the user stays on the
                        // screen with the entered data.
                        return@withContext
                    }
                }
            }
        }

    // Order matters: the artist is appended to the track's list, the add-artist screen state is
    // cleared, and only then does navigation leave the screen.
    dispatch(TrackAction.SetArtistScreenLoadingState(LoadingState.Success))
    dispatch(TrackAction.AddTrackArtistToList(trackId, artist))
    dispatch(TrackAction.ResetArtistScreen)
    dispatch(NavigationAction.Back)
}

/**
 * Rechecks just the name, for example while it is typed. Unlike the full check the name is not
 * trimmed here, and a null name is passed through unchanged.
 */
suspend fun validateArtistName(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    name: String?,
): Unit = withContext(Dispatchers.Default) {
    val validationManager =
        EntryPointAccessors.fromApplication(context, AmuseEntrypoint::class.java).provideValidationManager()
    dispatch(
        RBAction.UpdateArtistScreenValidationComponent(
            artistScreenValidation = ArtistScreenValidation.ARTIST_NAME,
            validationModel = validationManager.releaseValidation.validateContributorArtistName(name),
        ),
    )
}

/**
 * Rechecks just the roles with the same primary-or-remixer count as the full check. For example,
 * with one PRIMARY artist and one whose only role is another role, the count is 1.
 */
suspend fun validateArtistRoles(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    artistList: List<Contributor>,
    roleList: List<ContributorRole>,
): Unit = withContext(Dispatchers.IO) {
    val validationManager =
        EntryPointAccessors.fromApplication(context, AmuseEntrypoint::class.java).provideValidationManager()
    dispatch(
        RBAction.UpdateArtistScreenValidationComponent(
            artistScreenValidation = ArtistScreenValidation.ROLES,
            validationModel =
                validationManager.releaseValidation.validateContributorArtistRole(
                    artistList.count { it.roleList.any { role -> role in listOf(ContributorRole.PRIMARY, ContributorRole.REMIXER) } },
                    roleList,
                ),
        ),
    )
}

/**
 * The add-artist screen of the track at trackIndex: the chosen artist goes through the same checks
 * as a contributor with its own roles. With createNewArtist it is created on the server first.
 */
suspend fun validateAndAddArtistScreen(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    artist: Contributor,
    createNewArtist: Boolean,
    artistList: List<Contributor>,
    trackIndex: Int,
) {
    // The state must be an AppState and trackIndex must lie within the release's track list, or
    // the cast or the list access throws.
    val trackId = (store.state as AppState).rbState.trackList[trackIndex].trackId
    // With createNewArtist the id is dropped, so the server-creation path runs even if the artist
    // already has an id. The Spotify id falls back to the profile's id, a null hasOwner becomes
    // false, and the profile also serves as the Spotify state for the created artist.
    validateAndAddContributorArtistScreen(
        context,
        store,
        dispatch,
        ContributorArtistViewData(
            id = if (createNewArtist) null else artist.id,
            name = artist.artistName,
            appleId = artist.appleId,
            spotifyId = artist.spotifyId ?: artist.spotifyProfile?.id,
            spotifyArtist = artist.spotifyProfile,
            hasOwner = artist.hasOwner == true,
            photoUrl = artist.photoUrl,
        ),
        artist.roleList,
        artistList,
        artist.spotifyProfile,
        trackId,
    )
}
