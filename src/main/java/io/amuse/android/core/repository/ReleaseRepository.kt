/*
 * Serves an artist's releases and tracks from a Room database, the remote API and a JSON file
 * cache. getReleases reads the database first, or the API when asked to refresh, and every API
 * fetch also rewrites the stored releases. getArtistReleasesObservable then re-emits from the
 * database whenever the stored releases change. Release metadata is read from the file cache
 * before the network, and each network response replaces the cache. The ISRC lookups and counters
 * are synchronous DAO calls.
 */
package io.amuse.android.core.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.amuse.android.AmuseApp
import io.amuse.android.core.repository.api.ApiService
import io.amuse.android.core.repository.api.model.ReleaseModel
import io.amuse.android.core.repository.api.model.TrackModel
import io.amuse.android.core.repository.api.model.WalletMetadataModel
import io.amuse.android.core.repository.preferences.PreferenceHelper
import io.amuse.android.core.repository.room.dao.ReleaseDao
import io.amuse.android.core.repository.room.dao.TrackDao
import io.amuse.android.core.repository.room.mapper.ReleaseMapper
import io.amuse.android.core.repository.room.mapper.TrackMapper
import io.amuse.android.core.repository.ui.ArtistReleasesModel
import io.amuse.android.core.repository.ui.RBTrackInfoModel
import io.amuse.android.util.FileCache
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.Pair
import timber.log.Timber

class ReleaseRepository(private val preferenceHelper: PreferenceHelper,
                        private val apiService: ApiService,
                        private val releaseDao: ReleaseDao,
                        private val trackDao: TrackDao,
                        private val mapper: ReleaseMapper,
                        private val trackMapper: TrackMapper) {

    /**
     * Holds the JSON of the last remote release metadata response; getReleaseMetadataCached writes
     * it and reads it back as its local source.
     */
    private val releaseMetadataCache: FileCache = FileCache(AmuseApp.appInstance, "release_metadata", 4)

    /**
     * Without refresh, an empty database completes with no item, so switchIfEmpty falls back to
     * the API. The chosen list is then reduced to releases where artistId is a primary artist.
     * toList emits that single list only once the source completes.
     */
    fun getReleases(artistId: Long, refresh: Boolean): Observable<List<ReleaseModel>> {
        return (if (refresh) getArtistReleasesFromApi(artistId)
        else getArtistReleasesFromDatabase().switchIfEmpty(getArtistReleasesFromApi(artistId)))
                .flatMapIterable { it }
                .filter { it.isPrimaryArtist(artistId) }
                .toList()
                .toObservable()
    }

    /**
     * Each distinct database emission is split. Primary-artist releases go to releases and count
     * toward pendingReleasesCount when pending. Other releases are kept as contributors only when
     * delivered or released. For example, one primary pending release, one collaboration delivered
     * and one collaboration pending give 1 release, 1 contributor and a count of 1.
     */
    fun getArtistReleasesObservable(artistId: Long): Observable<ArtistReleasesModel> {
        return releaseDao.getReleasesObservable()
                .distinctUntilChanged()
                .map(mapper::mapEntities)
                .map { releases ->
                    val userReleases = arrayListOf<ReleaseModel>()
                    val collaborationReleases = arrayListOf<ReleaseModel>()
                    var pendingCount = 0

                    releases.forEach { release ->
                        if (release.isPrimaryArtist(artistId)) {
                            userReleases.add(release)
                            if (release.isStatusPending()) ++pendingCount
                        } else if (release.isStatusDelivered() || release.isStatusReleased()) {
                            collaborationReleases.add(release)
                        }
                    }

                    ArtistReleasesModel(releases = userReleases, contributors = collaborationReleases, pendingReleasesCount = pendingCount)
                }
    }

    /**
     * Pending stored releases where the given artist is a primary artist.
     */
    fun getNumberOfPendingReleases(artistId: Long): Int = releaseDao.getReleasesNonObservable().map(mapper::mapEntity).filter { it.isPrimaryArtist(artistId) && it.isStatusPending() }.size

    /**
     * An empty stored list is filtered out, so the stream completes without emitting; getReleases
     * relies on this to reach the API. Results are sorted newest release date first.
     */
    private fun getArtistReleasesFromDatabase(): Observable<List<ReleaseModel>> {
        return releaseDao.getAllReleasesMerged()
                .filter { it.isNotEmpty() }
                .map(mapper::mapMergedEntity)
                .map { releases ->
                    releases.sortedByDescending { it.releaseDate }
                }
                .toObservable()
    }

    /**
     * The unsorted API list is written to the database before sorting, so every API fetch also
     * refreshes the stored releases.
     */
    private fun getArtistReleasesFromApi(artistId: Long): Observable<List<ReleaseModel>> {
        return apiService.getReleases(artistId)
                .doOnNext { releases ->
                    releaseDao.insertCleanReleases(mapper.mapMergedModel(releases))
                }
                .map { releases ->
                    releases.sortedByDescending { it.releaseDate }
                }
    }

    /**
     * When the cache has no content, let yields null and fromCallable completes empty. concat then
     * subscribes to the remote source, and firstOrError takes the first result. With remoteOnly
     * the cache is not read, but the response is still saved.
     */
    fun getReleaseMetadataCached(remoteOnly: Boolean): Observable<List<WalletMetadataModel.Release>> {

        val local = Maybe.fromCallable {
            releaseMetadataCache.getContent()?.let {
                Gson().fromJson<List<WalletMetadataModel.Release>>(it, object : TypeToken<List<WalletMetadataModel.Release>>() {}.type)
            }
        }.doOnSuccess { Timber.d("Loading cached releases...") }

        val remote =  apiService.getReleasesMetadata()
                .doOnSuccess {releaseMetadataCache.save(Gson().toJson(it, List::class.java)) }
                .doOnSuccess { Timber.d("Loading releases remote...") }

        return if (remoteOnly)
            remote.toObservable()
        else Maybe.concat(local, remote).firstOrError().toObservable()
    }

    fun getReleaseByIdObservable(releaseId: Long): Observable<ReleaseModel> {
        return releaseDao.getReleaseEntityMerged(releaseId)
                .map(mapper::mapMergedEntity)
                .toObservable()
    }

    /**
     * Blocking count query; true once at least one release is stored as released on stores.
     */
    fun hasReleaseReleasedOnStores(): Boolean {
        return releaseDao.getReleasesReleasedOnStoresCount() > 0
    }

    fun save(item: ReleaseModel): Boolean {
        return releaseDao.insertReleaseEntityMerged(mapper.mapMergedModel(item))
    }

    fun delete(release: ReleaseModel) {
        releaseDao.delete(mapper.mapModel(release))
    }

    /**
     * Returns null when no stored track has this ISRC.
     */
    fun getTrackByIsrc(isrc: String): TrackModel? {
        val trackEntity = trackDao.getByIsrc(isrc)

        if (trackEntity != null) {
            return trackMapper.mapEntity(trackEntity)
        }

        return null
    }

    /**
     * The release is looked up only when a track with this ISRC exists. With no track both values
     * are null, and a track can come back with a null release when its releaseId has no stored
     * release.
     */
    fun getReleaseWithTrackByIsrc(isrc: String): Pair<ReleaseModel?, TrackModel?> {
        val trackEntity = trackDao.getByIsrc(isrc)

        var track: TrackModel? = null
        var release: ReleaseModel? = null

        if (trackEntity != null) {
            track = trackMapper.mapEntity(trackEntity)
            val releaseEntity = releaseDao.getById(trackEntity.releaseId)
            if (releaseEntity != null) {
                release = mapper.mapEntity(releaseEntity)
            }
        }

        return Pair(release, track)
    }

    fun getRBTrackInfo(): Single<List<RBTrackInfoModel>> {
        return trackDao.getRBTrackInfo()
    }
}
