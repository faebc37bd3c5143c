package io.amuse.android.core.data.repository.releaseBuilder

import io.amuse.android.R
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.contributorArtist.ContributorArtistDto
import io.amuse.android.data.network.model.spotifyArtist.toDomainList
import io.amuse.android.data.network.requestBody.contributorArtist.ContributorArtistBody
import io.amuse.android.domain.model.track.contributor.ContributorRole
import io.amuse.android.domain.model.track.redux.contributor.Contributor
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.releaseBuilder.action.ContributorBuilderAction
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.domain.redux.releaseBuilder.action.TrackAction
import io.amuse.android.domain.redux.releaseBuilder.state.ContributorBuilderModel
import io.amuse.android.domain.redux.releaseBuilder.state.ContributorBuilderValidation
import io.amuse.android.domain.redux.validation.ValidationManager
import io.amuse.android.domain.utils.ApiCallHandler
import io.amuse.android.presentation.compose.screen.releaseBuilder.RBRoutes
import io.amuse.android.util.LoadingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import org.reduxkotlin.TypedStore

/**
 * Listens for contributor builder actions on the action bus and answers by dispatching state,
 * dialog and navigation actions; the default scope runs on IO with a SupervisorJob so one failed
 * child does not cancel the others.
 */
class ContributorBuilderRepository(
    private val actionBus: ActionBusMiddleware,
    private val dispatchWrapper: DispatchWrapper,
    private val validationManager: ValidationManager,
    internal val apiService: ApiService,
    private val store: TypedStore<AppState, Any>,
    internal val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
) {
    internal val relatedArtistRefresh = MutableStateFlow(false)
    private val relatedArtistRefreshFlow = relatedArtistRefresh.asStateFlow()

    internal val spotifySearchRefresh = MutableStateFlow(false)
    private val spotifySearchRefreshFlow = spotifySearchRefresh.asStateFlow()

    init {
        scope.launch {
            // collectLatest cancels the handler still running for an earlier action when a new one
            // arrives, so a slow create or related-artist fetch is dropped if another action
            // follows before it finishes.
            actionBus.actionStack.collectLatest { action ->
                if (action is ContributorBuilderAction) contributorActionEffect(action)
            }
        }

        scope.launch { listenToSpotifySearch() }
    }

    private suspend fun createContributorAndSetToReleaseBuilder(
        contributorArtist: ContributorBuilderModel,
        roleList: List<ContributorRole>,
        artistList: List<Contributor>,
        trackId: Long,
    ) {
        coroutineScope {
            // Loading is set first so the screen blocks input while validation and the remote
            // create run; every path below sets Success again before leaving.
            dispatchWrapper.dispatchOnMain(
                ContributorBuilderAction.SetContributorScreenLoadingState(LoadingState.Loading)
            )

            // Validation runs on the trimmed name, so a name that is only whitespace is checked as
            // empty.
            val validationMap = validateContributorBuilder(contributorArtist, roleList, artistList)

            var invalid = false

            validationMap.forEach {
                if (!it.value.isValid) {
                    invalid = true
                }
            }

            // On any invalid entry the full map is pushed to the state, so every field shows its
            // own error, not just the first.
            if (invalid) {
                dispatchWrapper.dispatchOnMain(
                    ContributorBuilderAction.UpdateContributorValidationMap(validationMap)
                )

                dispatchWrapper.dispatchOnMain(
                    ContributorBuilderAction.SetContributorScreenLoadingState(LoadingState.Success)
                )

                // A duplicate name with the same role also gets a dialog, since that error is
                // about the list rather than one input field.
                validationMap[ContributorBuilderValidation.UNIQUE]?.let {
                    if (!it.isValid)
                        dispatchWrapper.dispatchOnMain(
                            InformationAction.ShowInformationDialogWithResourceId(
                                titleResId = R.string.amuse_app_rb_dialog_add_artist_error_header,
                                messageResourceId = R.string.amuse_app_rb_dialog_add_artist_error_message
                            )
                        )
                }

                return@coroutineScope
            }

            // A null result means the remote create failed; the error dialog is shown but the
            // screen still navigates back to the track.
            val newContributor =
                contributorArtist.let { model ->
                    createContributorLocalOrRemoteIfEmpty(model, roleList)
                }

            if (newContributor != null) {
                dispatchWrapper.dispatchOnMain(
                    TrackAction.AddTrackArtistToList(trackId = trackId, artistData = newContributor)
                )
            } else {
                dispatchWrapper.dispatchOnMain(
                    InformationAction.ShowInformationDialogWithResourceId(
                        titleResId = R.string.amuse_app_rb_dialog_add_artist_error_header,
                        messageResourceId = R.string.core_error_title
                    )
                )
            }

            dispatchWrapper.dispatchOnMain(
                ContributorBuilderAction.SetContributorScreenLoadingState(LoadingState.Success)
            )

            // Returns to the track screen of the given id, e.g. trackId 42 gives the RB_TRACK path
            // followed by "/42".
            dispatchWrapper.dispatchOnMain(NavigationAction.BackTo(RBRoutes.RB_TRACK.path + "/$trackId"))
        }
    }

    // Uses the existing contributor when it already has an id, otherwise creates it remotely
    private suspend fun createContributorLocalOrRemoteIfEmpty(
        contributorArtist: ContributorBuilderModel,
        roleList: List<ContributorRole>
    ): Contributor? =
        coroutineScope {
            // An existing id means the artist is already known remotely, so no create request is
            // sent and only the trimmed name is kept.
            val contributorId = contributorArtist.id
            if (contributorId != null) {
                Contributor(id = contributorId, artistName = contributorArtist.name.trim(), roleList = roleList)
            } else {
                // The name stored is the one returned by the server, not the local input.
                createContributorRemote(contributorArtist.name, contributorArtist.spotifyId)?.let { dto ->
                    Contributor(id = dto.id, artistName = dto.name, roleList = roleList)
                }
            }
        }

    internal suspend fun createContributorRemote(
        contributorName: String,
        spotifyId: String?
    ): ContributorArtistDto? {
        // Any thrown error or unsuccessful response is turned into null, so the caller handles
        // only one failure case.
        return ApiCallHandler(apiCall = {
            val contributorArtistBody = ContributorArtistBody(
                name = contributorName.trim(), spotifyId = spotifyId
            )

            val result = apiService.createContributorArtistSuspend(contributorArtistBody)

            if (result.isSuccessful && result.body() != null) {
                result.body()
            } else {
                null
            }
        }, onNullOrExceptionCallback = { null })
    }

    /**
     * Remixers count as primary here, e.g. a list with one PRIMARY, one REMIXER and one FEATURED
     * artist gives 2.
     */
    private fun getPrimaryArtistsCount(list: List<Contributor>) =
        list.filter { contributor ->
            contributor.roleList.any { it == ContributorRole.PRIMARY || it == ContributorRole.REMIXER }
        }.size

    private suspend fun getRelatedArtistsRemote(artistId: Long): List<ContributorBuilderModel> {
        return coroutineScope {
            // A failed call, a non-successful response or a null body all yield an empty list, so
            // callers never see null.
            ApiCallHandler(apiCall = {
                val result = apiService.getRelatedArtistsSuspend(artistId)

                if (result.isSuccessful) {
                    result.body()?.map { it.toDomain().toViewData() }
                } else {
                    null
                }
            }, onNullOrExceptionCallback = { null })
                ?: emptyList()
        }
    }

    private suspend fun listenToSpotifySearch() {
        // Every store update is pushed here; the query is pulled out, debounced by 300 ms and
        // deduplicated, so typing fires one search per pause and not per keystroke.
        callbackFlow {
            val unsubscribe = store.subscribe {
                trySend(store.state)
            }
            awaitClose { unsubscribe() }
        }.mapNotNull { it.rbState.spotifyProfileSearchField }
            .debounce(300L)
            .distinctUntilChanged()
            .combine(spotifySearchRefreshFlow) { query, refresh ->
                if (refresh) {
                    // A fresh Any() makes each refresh emission unequal to the last one, so the
                    // pair still differs when the query itself is unchanged.
                    Pair(Any(), query)
                } else {
                    Pair(null, query)
                }
            }.filter { it.second.isNotEmpty() }
            .mapNotNull { it.second }
            .collectLatest { query ->
                try {
                    dispatchWrapper.dispatchOnMain(
                        RBAction.SetSpotifyArtistsLoadingState(LoadingState.Loading)
                    )

                    val searchResult = apiService.searchSpotifyArtistSuspend(query)

                    val artists =
                        searchResult.spotifyArtists?.let { spotifyArtists ->
                            spotifyArtists.toDomainList()
                        }

                    dispatchWrapper.dispatchOnMain(RBAction.SetSpotifyArtistList(artists))

                    dispatchWrapper.dispatchOnMain(
                        RBAction.SetSpotifyArtistsLoadingState(LoadingState.Success)
                    )
                } catch (e: Exception) {
                    dispatchWrapper.dispatchOnMain(
                        RBAction.SetSpotifyArtistsLoadingState(LoadingState.Failure)
                    )
                } finally {
                    // Spins until the refresh flag is reset to false, so a later refresh request
                    // can flip it to true again and re-run the same query through combine.
                    do {
                        val value = spotifySearchRefresh.value
                    } while (!spotifySearchRefresh.compareAndSet(value, false))
                }
            }
    }

    internal suspend fun setRelatedArtistsFromRemote(artistId: Long) {
        coroutineScope {
            val relatedArtists = getRelatedArtistsRemote(artistId)

            // Clears the related-artist refresh flag before the list is published, whether the
            // fetch returned artists or an empty list.
            do {
                val value = relatedArtistRefresh.value
            } while (!relatedArtistRefresh.compareAndSet(value, false))

            dispatchWrapper.dispatchOnMain(
                ContributorBuilderAction.SetRelatedContributorList(relatedArtistList = relatedArtists)
            )
        }
    }

    /**
     * Builds one result per ContributorBuilderValidation entry, so the map always has a key for
     * every check, valid or not.
     */
    private suspend fun validateContributorBuilder(
        contributorArtist: ContributorBuilderModel,
        roleList: List<ContributorRole>,
        artistList: List<Contributor>
    ): Map<ContributorBuilderValidation, ValidationModel> {
        return coroutineScope {
            ContributorBuilderValidation.entries.associateWith {
                when (it) {
                    ContributorBuilderValidation.NAME -> {
                        validationManager.releaseValidation.validateContributorArtistName(
                            contributorArtist.name.trim()
                        )
                    }

                    ContributorBuilderValidation.UNIQUE -> {
                        validationManager.releaseValidation.validateContributorArtistUniqueRole(
                            contributorArtist.name.trim(),
                            roleList,
                            artistList
                        )
                    }

                    ContributorBuilderValidation.ROLES -> {
                        validationManager.releaseValidation.validateContributorArtistRole(
                            getPrimaryArtistsCount(artistList),
                            roleList
                        )
                    }
                }
            }
        }
    }

    /**
     * Validates the name exactly as typed, without the trimming used when the contributor is
     * created.
     */
    internal suspend fun validateContributorName(contributorName: String) {
        coroutineScope {
            dispatchWrapper.dispatchOnMain(
                ContributorBuilderAction.UpdateContributorValidation(
                    component = ContributorBuilderValidation.NAME,
                    validationModel = validationManager.releaseValidation.validateContributorArtistName(
                        contributorName = contributorName
                    )
                )
            )
        }
    }

    private suspend fun validateContributorRoles(
        artistList: List<Contributor>,
        roleList: List<ContributorRole>
    ) {
        coroutineScope {
            dispatchWrapper.dispatchOnMain(
                ContributorBuilderAction.UpdateContributorValidation(
                    component = ContributorBuilderValidation.ROLES,
                    validationModel = validationManager.releaseValidation.validateContributorArtistRole(
                        primaryCount = getPrimaryArtistsCount(artistList),
                        roleList = roleList
                    )
                )
            )
        }
    }
}
