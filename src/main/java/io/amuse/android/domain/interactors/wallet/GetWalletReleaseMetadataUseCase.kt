/*
 * Supplies release metadata keyed by release id, read from a JSON file cache or fetched remotely.
 * Remote results are written to that cache as JSON before mapping, and both sources go through the
 * same DTO mapper; forceLoad skips the cache read.
 */
package io.amuse.android.domain.interactors.wallet

import android.app.Application
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.wallet.metadata.WalletMetadataReleaseDto
import io.amuse.android.data.network.model.wallet.metadata.WalletMetadataReleaseDtoMapper
import io.amuse.android.domain.model.wallet.metadata.WalletMetadataRelease
import io.amuse.android.util.FileCache
import io.reactivex.Maybe
import io.reactivex.Observable
import timber.log.Timber

class GetWalletReleaseMetadataUseCase(
    application: Application,
    private val apiService: ApiService,
    private val walletMetadataReleaseDtoMapper: WalletMetadataReleaseDtoMapper
) {

    private val cache = FileCache(application, "release_metadata", 4)

    fun execute(forceLoad: Boolean): Observable<Map<Long, WalletMetadataRelease>> {
        // When getContent returns null, fromCallable completes empty, which lets the remote
        // fallback run.
        val cacheMaybe = Maybe.fromCallable<List<WalletMetadataReleaseDto>> {
            cache.getContent()?.let { content ->
                val type = object : TypeToken<List<WalletMetadataReleaseDto>>() {}.type
                Gson().fromJson<List<WalletMetadataReleaseDto>>(content, type)
            }
        }
            .doOnSuccess { Timber.d("Loading wallet releases from cache...") }
            .map(walletMetadataReleaseDtoMapper::toDomainList)

        val remoteSingle = apiService.releasesMetadata
            .doOnSuccess { cache.save(Gson().toJson(it, MutableList::class.java)) }
            .doOnSuccess { Timber.d("Loading wallet releases remote...") }
            .map(walletMetadataReleaseDtoMapper::toDomainList)

        val observable = if (forceLoad) {
            remoteSingle.toObservable()
        } else {
            // concat subscribes to the remote Single only after the cache Maybe completes empty,
            // and firstOrError takes the first list produced.
            Maybe.concat(cacheMaybe, remoteSingle).firstOrError().toObservable()
        }

        // associateBy keeps the last release when two share an id.
        return observable.map { list: List<WalletMetadataRelease> ->
            list.associateBy { it.id }
        }
    }
}
