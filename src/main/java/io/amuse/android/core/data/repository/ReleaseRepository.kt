package io.amuse.android.core.data.repository

import io.amuse.android.R
import io.amuse.android.data.cache.dao.ReleaseDao
import io.amuse.android.data.cache.dao.SettingsDao
import io.amuse.android.data.cache.entity.release.ReleaseEntityMapper
import io.amuse.android.data.cache.entity.track.TrackEntityMapper
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.release.ReleaseDto
import io.amuse.android.data.network.model.track.TrackDto
import io.amuse.android.data.network.requestBody.release.TakedownBody
import io.amuse.android.domain.model.release.Release
import io.amuse.android.domain.model.release.ReleaseStatus
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.artist.ArtistAction
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware
import io.amuse.android.domain.redux.musicTab.MusicTabAction
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.releaseInfo.ReleaseInfoAction
import io.amuse.android.util.LoadingState
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxSingle
import org.reduxkotlin.TypedStore
import timber.log.Timber
import io.amuse.android.data.network.model.trackInfo.TrackInfoDto
import io.reactivex.Single

/**
 * Keeps the music tab's release lists in step with the release table: the API result replaces the
 * table on refresh, and every change of the table is split by status and dispatched.
 */
class ReleaseRepository(
    private val apiService: ApiService,
    private val releaseDao: ReleaseDao,
    private val settingsDao: SettingsDao,
    private val actionBusMiddleware: ActionBusMiddleware,
    private val dispatchWrapper: DispatchWrapper,
    private val store: TypedStore<AppState, Any>,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
) {

    private val releaseEntityMapper = ReleaseEntityMapper(TrackEntityMapper())

    private var listedArtistId: Long? = null

    init {
        // Started undispatched, so the bus is subscribed before the constructor returns: the
        // SetArtist sent right after the home screen makes this repository is not missed.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            actionBusMiddleware.actionStack.collect { action ->
                when (action) {
                    MusicTabAction.RefreshReleases -> launch { refreshReleases() }
                    is MusicTabAction.SetSearchField -> launch { searchReleases(action.searchField) }
                    is MusicTabAction.GoToReleaseInfo -> launch { openReleaseInfo(action.releaseId) }
                    is ReleaseInfoAction.DeleteRelease -> launch { deleteRelease(action.releaseId) }
                    is ReleaseInfoAction.TakeDownRelease ->
                        launch { takeDownRelease(action.releaseId, action.takeDownBody) }
                    is ReleaseInfoAction.GetPreSaveLink -> launch { openPreSaveLink(action.id) }
                    // The table holds one artist's releases, so another current artist needs its own.
                    is ArtistAction.SetArtist -> if (action.artist.id != listedArtistId) {
                        listedArtistId = action.artist.id
                        launch { refreshReleases() }
                    }
                }
            }
        }

        scope.launch {
            getReleasesFromDbFlow().collectLatest { releases -> dispatchReleases(releases) }
        }

        scope.launch {
            settingsDao.getReleasesLastUpdateFlow().collectLatest { instant ->
                dispatchWrapper.dispatchOnMain(MusicTabAction.SetLastUpdated(instant))
            }
        }
    }

    /**
     * Releases of the table, newest first, where the given artist is a primary artist.
     */
    fun getReleasesFromDbFlow(artistId: Long): Flow<List<Release>?> =
        getReleasesFromDbFlow().map { releases -> releases.filter { it.isPrimaryArtist(artistId) } }

    private fun getReleasesFromDbFlow(): Flow<List<Release>> =
        releaseDao.getReleasesMergedFlow().map { merged ->
            merged.map { it.toDto().toDomain() }.sortedByDescending { it.releaseDate }
        }

    /**
     * Releases in the table still waiting for approval where the given artist is a primary
     * artist. Blocks while the table is read.
     */
    fun getNumberOfPendingReleases(artistId: Long): Int = runBlocking {
        releaseDao.getReleasesMergedSuspend().mapNotNull { it?.toDto()?.toDomain() }
            .count { it.isPrimaryArtist(artistId) && it.status == ReleaseStatus.PENDING }
    }

    suspend fun getReleaseByIdSuspend(releaseId: Long): ReleaseDto? =
        releaseDao.getReleaseMergedSuspend(releaseId)?.toDto()

    /**
     * True when the release row and every one of its tracks were written.
     */
    suspend fun save(release: ReleaseDto): Boolean =
        releaseDao.insertReleaseEntityMerged(releaseEntityMapper.toDomainMergedModel(release))

    suspend fun saveReleaseLocal(release: ReleaseDto) {
        if (!save(release)) Timber.w("Release ${release.id} was not fully stored")
    }

    /**
     * The stored release's pre-save link opens in the web activity; a release without one does nothing.
     */
    private suspend fun openPreSaveLink(releaseId: Long) {
        val link = getReleaseByIdSuspend(releaseId)?.preSaveLink
        if (!link.isNullOrBlank()) dispatchWrapper.dispatchOnMain(NavigationAction.OpenWebActivity(link))
    }

    private suspend fun refreshReleases() {
        // Without a current artist there is nothing to ask for; the cached lists stay as they are.
        val artistId = store.state.artistState.artist?.id ?: return
        dispatchWrapper.dispatchOnMain(MusicTabAction.SetLoading(true))
        try {
            val releases = apiService.getReleasesSuspend(artistId)
            releaseDao.insertCleanReleases(releaseEntityMapper.toDomainMergedModelList(releases).toMutableList())
        } catch (e: Exception) {
            // The table keeps the last stored releases, so the lists shown stay those.
            Timber.e(e)
            dispatchWrapper.dispatchOnMain(
                InformationAction.ShowSnackBarWithResourceId(R.string.core_error_title)
            )
        }
        dispatchWrapper.dispatchOnMain(MusicTabAction.SetLoading(false))
    }

    private suspend fun dispatchReleases(all: List<Release>) {
        val artistId = store.state.artistState.artist?.id
        val releases = if (artistId == null) all else all.filter { it.isPrimaryArtist(artistId) }
        val takenDown = releases.filter { it.status == ReleaseStatus.TAKEN_DOWN }
        val delivered = releases.filter {
            it.status == ReleaseStatus.DELIVERED || it.status == ReleaseStatus.RELEASED
        }
        val inProgress = releases - takenDown.toSet() - delivered.toSet()
        dispatchWrapper.dispatchOnMain(MusicTabAction.SetInProgressReleases(inProgress))
        dispatchWrapper.dispatchOnMain(MusicTabAction.SetDeliveredReleases(delivered))
        dispatchWrapper.dispatchOnMain(MusicTabAction.SetTakenDownReleases(takenDown))
        // The badge points at releases that wait for a fix from the artist.
        dispatchWrapper.dispatchOnMain(
            MusicTabAction.ShowInProgressBadge(inProgress.any { it.status == ReleaseStatus.NOT_APPROVED })
        )
    }

    private suspend fun searchReleases(searchField: String) {
        dispatchWrapper.dispatchOnMain(MusicTabAction.SetSearchScreenLoading(true))
        // A blank search finds nothing rather than every release.
        val found = if (searchField.isBlank()) {
            emptyList()
        } else {
            val state = store.state.musicTabState
            (state.inProgressReleaseList + state.deliveredReleaseList + state.takenDownReleaseList)
                .filter {
                    it.name.contains(searchField, ignoreCase = true) ||
                        it.getPrimaryArtistNames().contains(searchField, ignoreCase = true) ||
                        it.upc?.contains(searchField, ignoreCase = true) == true
                }
        }
        dispatchWrapper.dispatchOnMain(MusicTabAction.SetFoundReleases(found))
        dispatchWrapper.dispatchOnMain(MusicTabAction.SetSearchScreenLoading(false))
    }

    private suspend fun openReleaseInfo(releaseId: Long) {
        val release = releaseDao.getReleaseMergedSuspend(releaseId)?.toDto()?.toDomain() ?: return
        dispatchWrapper.dispatchOnMain(ReleaseInfoAction.SetReleaseInfo(release))
        dispatchWrapper.dispatchOnMain(ReleaseInfoAction.SetLoadingState(LoadingState.Success))
        dispatchWrapper.dispatchOnMain(NavigationAction.Navigate("release_info"))
    }

    private suspend fun deleteRelease(releaseId: Long) {
        dispatchWrapper.dispatchOnMain(ReleaseInfoAction.SetBlockingLoading(true))
        val response = try {
            apiService.deleteReleaseSuspend(releaseId)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        if (response?.isSuccessful == true) {
            releaseDao.deleteReleaseById(releaseId)
            dispatchWrapper.dispatchOnMain(ReleaseInfoAction.ResetReleaseInfo)
            dispatchWrapper.dispatchOnMain(NavigationAction.Back)
        } else {
            dispatchWrapper.dispatchOnMain(
                InformationAction.ShowSnackBarWithResourceId(R.string.core_error_title)
            )
        }
        dispatchWrapper.dispatchOnMain(ReleaseInfoAction.SetBlockingLoading(false))
    }

    private suspend fun takeDownRelease(releaseId: Long, takeDownBody: TakedownBody) {
        dispatchWrapper.dispatchOnMain(ReleaseInfoAction.SetBlockingLoading(true))
        val response = try {
            apiService.takedownReleaseSuspend(releaseId, takeDownBody)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        if (response?.isSuccessful == true) {
            dispatchWrapper.dispatchOnMain(ReleaseInfoAction.ResetTakeDownScreen)
            refreshReleases()
        } else {
            dispatchWrapper.dispatchOnMain(
                InformationAction.ShowSnackBarWithResourceId(R.string.core_error_title)
            )
        }
        dispatchWrapper.dispatchOnMain(ReleaseInfoAction.SetBlockingLoading(false))
    }

    // Rx forms for the View-based release list, release details and streams tabs, over the same
    // release table and API call as the members above.

    /**
     * The stored releases, newest first; the API is asked when refresh is set or nothing is stored,
     * and its result replaces the table. Releases of other primary artists are kept, so a caller
     * can list the ones the artist contributed to.
     */
    fun getReleases(artistId: Long, refresh: Boolean): Observable<List<ReleaseDto>> = rxSingle {
        val stored = if (refresh) emptyList() else releaseDao.getReleasesMergedSuspend().mapNotNull { it?.toDto() }
        stored.ifEmpty {
            apiService.getReleasesSuspend(artistId).also { releases ->
                releaseDao.insertCleanReleases(releaseEntityMapper.toDomainMergedModelList(releases).toMutableList())
            }
        }.sortedByDescending { it.releaseDate }
    }.toObservable()

    /**
     * The stored release with this id, emitted again whenever it changes in the table; nothing is
     * emitted while it is not stored.
     */
    fun getReleaseByIdObservable(releaseId: Long): Observable<ReleaseDto> =
        releaseDao.getReleasesMergedFlow()
            .mapNotNull { merged -> merged.firstOrNull { it.release.id == releaseId }?.toDto() }
            .distinctUntilChanged()
            .asObservable()

    /**
     * The stored release holding a track with this ISRC, and that track; both null when no stored
     * track has it. Blocks while the table is read, so callers call it off the main thread.
     */
    fun getReleaseWithTrackByIsrc(isrc: String): Pair<ReleaseDto?, TrackDto?> = runBlocking {
        releaseDao.getReleasesMergedSuspend().firstNotNullOfOrNull { merged ->
            merged?.toDto()?.let { release -> release.getTrackWithIsrc(isrc)?.let { track -> Pair(release, track) } }
        } ?: Pair(null, null)
    }

    /**
     * The stored track with this ISRC, or null; blocks as getReleaseWithTrackByIsrc does.
     */
    fun getTrackByIsrc(isrc: String): TrackDto? = getReleaseWithTrackByIsrc(isrc).second

    /* Rx forms for the View-based release builder (presentation/screens/releaseBuilder) */

    /**
     * The tracks of the stored releases, each with its release's status, for the release builder
     * to offer an earlier track's ISRC again. Releases without a status are left out.
     */
    val rBTrackInfo: Single<List<TrackInfoDto>>
        get() = rxSingle {
            releaseDao.getReleasesMergedSuspend()
                .filterNotNull()
                .map { it.toDto() }
                .flatMap { release ->
                    val status = release.status ?: return@flatMap emptyList<TrackInfoDto>()
                    release.tracks.map { track ->
                        TrackInfoDto(
                            id = track.id,
                            name = track.name,
                            version = track.version,
                            isrc = track.isrc,
                            explicit = track.explicit,
                            status = status,
                        )
                    }
                }
        }
}
