/*
 * Redux thunk actions that start, restore and delete release builder drafts. Each action gets its
 * repositories from the Hilt application entry point and does its I/O. It then reports back only
 * by dispatching other actions: RBAction to reset or fill the builder state, NavigationAction to
 * change route or show a terminal dialog, and InformationAction for information dialogs.
 * NavigateToDraftIfExists chooses between the draft dialog route and dispatching
 * StartNewReleaseBuilder. StartNewReleaseBuilder builds a fresh state from user, artist,
 * related-user, store and country data. Load turns a stored draft into state synced to a tier, and
 * the two Remove actions only delete from the draft repository.
 */
package io.amuse.android.domain.redux.releaseBuilder.action

import android.content.Context

import dagger.hilt.android.EntryPointAccessors

import io.amuse.android.R
import io.amuse.android.data.cache.entity.releaseDraft.isGeneric
import io.amuse.android.data.cache.entity.releaseDraft.mapper.syncByTier
import io.amuse.android.data.cache.entity.releaseDraft.mapper.toRBState
import io.amuse.android.di.entryPoint.AmuseEntrypoint
import io.amuse.android.domain.model.distributionCountry.toViewData
import io.amuse.android.domain.model.distributionStore.toViewData
import io.amuse.android.domain.model.spotifyArtist.SpotifyArtist
import io.amuse.android.domain.model.track.contributor.ContributorRole
import io.amuse.android.domain.model.track.redux.Track
import io.amuse.android.domain.model.track.redux.contributor.Contributor
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.domain.model.user.User
import io.amuse.android.domain.redux.base.ThunkAction
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.redux.mapper.toSplitArtist
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.releaseBuilder.state.RBState
import io.amuse.android.domain.redux.subscription.ItemUpsell
import io.amuse.android.domain.redux.subscription.isAvailable
import io.amuse.android.presentation.compose.screen.releaseBuilder.RBRoutes
import io.amuse.android.util.LoadingState
import io.amuse.android.util.getResString

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.map

import org.reduxkotlin.TypedStore

import arrow.core.flatten

/**
 * Namespace for the draft thunks; it holds no state of its own.
 */
class DraftAction {
    /**
     * Builds a new release builder state holding one track, then adds the fetched stores and
     * countries. If any step fails, it shows a terminal dialog and dispatches no state and no
     * navigation.
     */
    data class StartNewReleaseBuilder(val userTier: Tier) : ThunkAction() {
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            // All work runs on the IO dispatcher, so the early exits below use return@withContext
            // rather than a plain return.
            withContext(Dispatchers.IO) {
                // Every later state is a copy of this default instance, so its trackList decides
                // the new track's order, title and language.
                val emptyReleaseBuilder = RBState()

                val artistRepository = EntryPointAccessors.fromApplication(
                    context,
                    AmuseEntrypoint::class.java
                ).provideArtistRepository()

                val userAndAccountRepository = EntryPointAccessors.fromApplication(
                    context,
                    AmuseEntrypoint::class.java
                ).provideUserRepository()

                val relatedUserRepository = EntryPointAccessors.fromApplication(
                    context,
                    AmuseEntrypoint::class.java
                ).provideRelatedUserRepository()

                // onStart calls refreshUser before the first emission is taken. listOfNotNull
                // turns a null user into an empty list, so the merge below still works.
                val currentUserAsSplitArtist = async(Dispatchers.IO) {
                    listOfNotNull(
                        userAndAccountRepository.getUserFromApiByRefreshOrDatabaseOnFailure()
                            .onStart { userAndAccountRepository.refreshUser() }.first()?.toSplitArtist()
                    )
                }

                val storesRepository = EntryPointAccessors.fromApplication(
                    context,
                    AmuseEntrypoint::class.java
                ).provideStoresRepository()

                val countriesRepository = EntryPointAccessors.fromApplication(
                    context,
                    AmuseEntrypoint::class.java
                ).provideCountryRepository()

                // Wrapped in a one-element list so that all three deferred results are lists and
                // can be awaited together and flattened.
                val currentArtistAsSplitArtist = async(Dispatchers.IO) {
                    listOf(
                        artistRepository.getCurrentArtistFlow()
                            .first().owner!!
                            .toSplitArtist()
                    )
                }

                // Takes only the first emission of the locally stored related users and maps each
                // one to a split artist.
                val relatedArtistsAsTrackUsers = async(Dispatchers.IO) {
                    relatedUserRepository.getLocalRelatedUsersByCurrentArtistIdFlow()
                        .map {
                            it.map { it.toSplitArtist() }
                        }.first()
                }

                // users without an id are never treated as duplicates
                val deferredAll = withTimeoutOrNull(10000L) {
                    // The three lookups share one 10000 ms budget; if they don't all finish in
                    // time, withTimeoutOrNull yields null. distinctBy keeps the first entry per
                    // userId, so this argument order decides precedence: user, then artist owner,
                    // then related users.
                    awaitAll(
                        currentUserAsSplitArtist,
                        currentArtistAsSplitArtist,
                        relatedArtistsAsTrackUsers
                    )
                        .flatten()
                        .distinctBy {
                            // Example: user id 5, owner id 5 and related ids 5 and 7 give two
                            // splits, the user's entry for 5 and the related user 7.
                            it.userId ?: UUID.randomUUID()
                        }
                }

                // Timeout case: the error dialog is shown and stores and countries are never
                // fetched.
                if (deferredAll == null) {
                    dispatch(
                        NavigationAction.ShowTerminalDialogWithHeader(
                            header = getResString(R.string.core_lbl_error_generic_msg),
                            message = getResString(R.string.amuse_app_generic_error)
                        )
                    )
                    return@withContext
                }

                // The current artist is read again here; its id and name become the track's
                // primary contributor.
                val currentArtist = artistRepository.getCurrentArtistFlow().first()

                val spotifyArtist: SpotifyArtist? =
                    currentArtist.let {
                        SpotifyArtist(
                            it.spotifyId.orEmpty(),
                            it.name,
                            it.spotifyProfileUrl.orEmpty(),
                            it.spotifyImage.orEmpty(),
                            ""
                        )
                    }

                // The primary contributor carries only the PRIMARY role.
                val primaryContributor = Contributor(
                    id = currentArtist.id,
                    artistName = currentArtist.name,
                    roleList = listOf(ContributorRole.PRIMARY)
                )
                // order is the current track count. Title and language are inherited from the
                // release only when no track exists yet; otherwise the title is "" and the
                // language is null. The splits are the merged list from above.
                val track = Track(
                    order = emptyReleaseBuilder.trackList.size,
                    trackTitle = if (emptyReleaseBuilder.trackList.isEmpty()) emptyReleaseBuilder.releaseName else "",
                    contributorList = listOf(primaryContributor),
                    trackLanguage = if (emptyReleaseBuilder.trackList.isEmpty()) emptyReleaseBuilder.releaseLanguage else null,
                    trackSplits = deferredAll
                )

                // The track is appended rather than replacing the list, so the order computed
                // above matches its position.
                val releaseBuilderWithTrack = emptyReleaseBuilder.copy(
                    trackList = emptyReleaseBuilder.trackList + track
                )

                // The async is awaited at once, so the store fetch runs after the split lookups
                // and before the country fetch.
                val deferredStoresResult = async {
                    storesRepository.getFromApiAndSaveToDb()
                }
                val storesResult = deferredStoresResult.await()

                // A null response, a null result or any reported exception counts as failure. The
                // builder stops here, so the country fetch never runs.
                if (storesResult?.result == null || storesResult.exception != null) {
                    dispatch(
                        NavigationAction.ShowTerminalDialogWithHeader(
                            header = getResString(R.string.core_lbl_error_generic_msg),
                            message = getResString(R.string.amuse_app_rb_dialog_unable_load_stores_message)
                        )
                    )
                    return@withContext
                }

                // Each store is mapped with the availability flag from the upsell check for
                // userTier, which is the same for every store. Inactive stores are dropped only
                // after mapping.
                val storeViewData = storesResult.result.map {
                    val isStoreAvailableForTier =
                        ItemUpsell.Your_music_in_more_places.isAvailable(userTier)
                    it.toViewData(isStoreAvailableForTier)
                }.filter { it.active }
                val releaseBuilderWithStores = releaseBuilderWithTrack.copy(
                    distributionStoreList = storeViewData
                )

                // save Countries into DB
                val deferredCountriesResult = async {
                    countriesRepository.getFromApiAndSaveToDB()
                }
                val countriesResult = deferredCountriesResult.await()
                // Same failure test as for stores. Because this is the last step, the error branch
                // needs no explicit return.
                if (countriesResult?.result == null || countriesResult.exception != null) {
                    dispatch(
                        NavigationAction.ShowTerminalDialogWithHeader(
                            header = getResString(R.string.core_lbl_error_generic_msg),
                            message = getResString(R.string.amuse_app_rb_dialog_unable_load_countries_message)
                        )
                    )
                } else {
                    // syncByTier runs on the complete state (track, stores and countries). The
                    // state is populated before NavigateAndClean opens the details route.
                    val releaseBuilderState = releaseBuilderWithStores.copy(
                        releaseCountriesList = countriesResult.result.map { it.toViewData() }
                    ).syncByTier(userTier)
                    dispatch(RBAction.PopulateRBState(releaseBuilderState))
                    dispatch(
                        NavigationAction.NavigateAndClean(RBRoutes.RB_DETAILS.path)
                    )
                }
            }
        }
    }

    /**
     * Entry decision: offers the stored draft when a real one exists, otherwise starts a new
     * builder.
     */
    data class NavigateToDraftIfExists(
        val artistId: Long?,
        private val userTier: Tier?
    ) : ThunkAction() {
        /**
         * Only the repository load is moved to the IO dispatcher; the dispatches happen in the
         * caller's context.
         */
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            val repository = EntryPointAccessors.fromApplication(
                context,
                AmuseEntrypoint::class.java
            ).provideReleaseDraftRepository()

            // Without an artist id no draft can be looked up, so the action navigates back.
            if (artistId == null) {
                dispatch(NavigationAction.Back)
                return
            }

            val releaseDraft = withContext(Dispatchers.IO) {
                repository.load(artistId)
            }

            // A stored draft that is not generic opens the draft dialog. A missing or generic
            // draft starts a new builder only when a tier is known; with a null tier nothing is
            // dispatched.
            if (releaseDraft != null && !releaseDraft.isGeneric()) {
                dispatch(
                    NavigationAction.NavigateAndClean(RBRoutes.RB_DRAFT_DIALOG.path)
                )
            } else if (userTier != null) {
                dispatch(
                    StartNewReleaseBuilder(
                        userTier = userTier
                    )
                )
            }
        }
    }

    /**
     * Restores the stored draft for artistId into the builder state, synced to userTier.
     */
    data class Load(
        val artistId: Long?,
        val userTier: Tier?
    ) : ThunkAction() {
        /**
         * The debug menu's form: with useMockTier the draft is synced to mockTier instead of the
         * user's tier.
         */
        constructor(artistId: Long?, tier: Tier?, useMockTier: Boolean, mockTier: Tier, responseUser: User?) :
            this(artistId, if (useMockTier) mockTier else tier)

        /**
         * The sequence is: reset, validate inputs, set Loading, load the draft, populate the state
         * if found, show a dialog, set Success.
         */
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            withContext(Dispatchers.IO) {
                val repository = EntryPointAccessors.fromApplication(
                    context,
                    AmuseEntrypoint::class.java
                ).provideReleaseDraftRepository()

                // The reset comes first, so the old builder state is cleared even when validation
                // or loading fails below.
                dispatch(RBAction.ResetReleaseBuilder)

                // A null artist id or a null tier ends the action with a terminal dialog, before
                // any loading state is set.
                if (artistId == null) {
                    dispatch(
                        NavigationAction.ShowTerminalDialogWithHeader(
                            header = getResString(R.string.core_lbl_error_generic_msg),
                            message = getResString(R.string.amuse_app_rb_dialog_cannot_find_draft_message)
                        )
                    )
                    return@withContext
                } else if (userTier == null) {
                    dispatch(
                        NavigationAction.ShowTerminalDialogWithHeader(
                            header = getResString(R.string.core_lbl_error_generic_msg),
                            message = getResString(R.string.amuse_app_generic_error)
                        )
                    )
                    return@withContext
                }

                // Loading is set only after validation passes, so the early-return paths never
                // leave the screen stuck in Loading.
                dispatch(
                    RBAction.SetScreenLoadingState(
                        loadingState = LoadingState.Loading
                    )
                )

                val releaseDraft = withContext( Dispatchers.IO ) {
                    repository.load(artistId)
                }

                // A missing draft leaves the reset state in place and shows an information dialog
                // instead of a terminal one.
                val action = if (releaseDraft == null) {
                    InformationAction.ShowInformationDialog(
                        title = getResString(R.string.core_lbl_error_generic_msg),
                        message = getResString(R.string.amuse_app_rb_dialog_cannot_find_draft_message)
                    )
                } else {
                    // userTier may be the mock tier chosen by the secondary constructor. The state
                    // is populated before the "restored" dialog is dispatched.
                    val state = releaseDraft.toRBState().syncByTier(userTier)
                    dispatch(RBAction.PopulateRBState(state))

                    InformationAction.ShowInformationDialog(
                        title = getResString(R.string.amuse_app_rb_dialog_draft_restored_header),
                        message = getResString(R.string.amuse_app_rb_dialog_draft_restored_message)
                    )
                }

                // Success is dispatched after the dialog in both branches, including when no draft
                // was found.
                dispatch(action)

                dispatch(
                    RBAction.SetScreenLoadingState(
                        loadingState = LoadingState.Success
                    )
                )
            }
        }
    }

    /**
     * Deletes the stored draft for one artist. It dispatches nothing and runs on the caller's
     * dispatcher.
     */
    data class RemoveReleaseDraft(private val artistId: Long) : ThunkAction() {
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            val repository = EntryPointAccessors.fromApplication(
                context,
                AmuseEntrypoint::class.java
            ).provideReleaseDraftRepository()

            repository.delete(artistId = artistId)
        }
    }

    /**
     * Deletes every stored draft. Like the single delete, it dispatches nothing and changes no
     * builder state.
     */
    object RemoveAllReleaseDrafts : ThunkAction() {
        override suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit) {
            val repository = EntryPointAccessors.fromApplication(
                context,
                AmuseEntrypoint::class.java
            ).provideReleaseDraftRepository()

            repository.deleteAll()
        }
    }
}
