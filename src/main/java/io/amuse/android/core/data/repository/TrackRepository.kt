/*
 * Loads a track and its splits into the track info screen whenever a LoadTrackInfo action passes
 * through the action bus. The init block watches the bus and starts pickTrackAndNavigate, which
 * navigates to the screen, marks both parts as loading, then fills each in its own coroutine on
 * the repository scope. The track is read only from the local database, and if it is absent the
 * screen is left after one second. Splits come from the database, or from the API when the
 * database has none.
 */
package io.amuse.android.core.data.repository

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import io.amuse.android.data.cache.dao.TrackDao
import io.amuse.android.data.cache.dao.TrackSplitsDao
import io.amuse.android.data.network.ApiService
import io.amuse.android.domain.model.track.Track
import io.amuse.android.domain.model.trackSplit.TrackSplit
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware
import io.amuse.android.domain.redux.navigation.NavigationAction
import io.amuse.android.domain.redux.trackInfo.TrackInfoAction
import io.amuse.android.domain.utils.ApiCallHandler
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.reduxkotlin.TypedStore

class TrackRepository(
    private val apiService: ApiService,
    private val trackDao: TrackDao,
    private val trackSplitsDao: TrackSplitsDao,
    private val actionBusMiddleware: ActionBusMiddleware,
    private val dispatchWrapper: DispatchWrapper,
    private val store: TypedStore<*, *>,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
) {
    init {
        scope.launch {
            // Each load is launched in the outer coroutine's scope rather than inside the
            // collectLatest block, so a newer action does not cancel a load already started.
            actionBusMiddleware.actionStack.collectLatest { actionStack ->
                if (actionStack is TrackInfoAction.LoadTrackInfo)
                    launch {
                        pickTrackAndNavigate(actionStack.releaseId, actionStack.trackId)
                    }
            }
        }
    }

    private suspend fun getTrackLocal(trackId: Long): Track? =
        trackDao.getByIdSuspend(trackId)?.toDto()?.toDomain()

    private suspend fun getTrackSplitsLocal(releaseId: Long, trackId: Long): List<TrackSplit> {
        return trackSplitsDao.getReleaseSplitsSuspend(releaseId, trackId)
            .map { it.toDto().toDomain() }
    }

    private suspend fun getTrackSplitsLocalFirstRemoteSecond(
        releaseId: Long,
        trackId: Long
    ): List<TrackSplit> {
        val localSplits = getTrackSplitsLocal(releaseId, trackId)

        // An empty local result is treated as missing, so a track with no stored splits hits the
        // network on every load.
        if (localSplits.isNotEmpty()) return localSplits

        return getTrackSplitsRemote(releaseId, trackId)
    }

    private suspend fun getTrackSplitsRemote(releaseId: Long, trackId: Long): List<TrackSplit> {
        // The API returns splits for the whole release; each one is stamped with releaseId,
        // stored, and then read back filtered to this trackId. On failure the throwable, when
        // present, is sent to Crashlytics and an empty list is used.
        val remoteSplits = ApiCallHandler<List<TrackSplit>>(
            apiCall = {
                val splits = apiService.getReleaseSplitsSuspend(releaseId)
                    .map { trackSplitsDto -> trackSplitsDto.toEntity().copy(releaseId = releaseId) }
                trackSplitsDao.insertAndReturnValue(splits)

                trackSplitsDao.getReleaseSplitsSuspend(releaseId, trackId)
                    .map { splitsEntity -> splitsEntity.toDto().toDomain() }
            },
            onNullOrExceptionCallback = { throwable ->
                emptyList<TrackSplit>().also {
                    throwable?.let { Firebase.crashlytics.recordException(it) }
                }
            }
        )
        return remoteSplits ?: emptyList()
    }

    /**
     * The two loads run on the repository scope, not as children of this coroutineScope, so this
     * returns without waiting for them.
     */
    private suspend fun pickTrackAndNavigate(releaseId: Long, trackId: Long) = coroutineScope {
        dispatchWrapper.dispatchOnMain(NavigationAction.Navigate("track_info"))


        dispatchWrapper.dispatchOnMain(TrackInfoAction.SetTrackLoading(isLoading = true))
        dispatchWrapper.dispatchOnMain(TrackInfoAction.SetSplitsLoading(isLoading = true))

        // Track and splits load independently, so the splits may be shown before the track.
        scope.launch {
            val track = getTrackLocal(trackId)

            if (track == null) {
                // When the track is missing, SetTrackLoading is never reset; the screen is popped
                // after one second instead.
                withContext(Dispatchers.Main) {
                    delay(1.seconds)
                    dispatchWrapper.dispatch(NavigationAction.Back)
                }
            } else {
                dispatchWrapper.dispatchOnMain(TrackInfoAction.SetTrackData(track = track))
                dispatchWrapper.dispatchOnMain(TrackInfoAction.SetTrackLoading(isLoading = false))
            }
        }

        scope.launch {
            val trackSplits = getTrackSplitsLocalFirstRemoteSecond(releaseId, trackId)
            dispatchWrapper.dispatchOnMain(TrackInfoAction.SetSplitsData(splitsList = trackSplits))
            dispatchWrapper.dispatchOnMain(TrackInfoAction.SetSplitsLoading(isLoading = false))
        }
    }

    /**
     * Returns null when no stored track has this ISRC.
     */
    suspend fun getTrackLocalByIsrc(isrc: String): Track? =
        trackDao.getByIsrc(isrc)?.toDto()?.toDomain()

}
