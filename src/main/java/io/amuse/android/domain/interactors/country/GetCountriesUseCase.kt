/*
 * Supplies the country list either from the local cache or from the API. The remote path maps DTOs
 * to domain models and then to entities, clears the DAO, inserts the new entities and reads the
 * table back, so the result is what was actually stored. The local path uses cached rows, and
 * falls back to that same remote refresh when the mapped cache list comes out empty.
 */
package io.amuse.android.domain.interactors.country

import io.amuse.android.data.cache.dao.CountryDao
import io.amuse.android.data.cache.entity.country.CountryEntityMapper
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.country.CountryDtoMapper
import io.amuse.android.domain.model.country.Country
import io.reactivex.Single

class GetCountriesUseCase(
    private val apiService: ApiService,
    private val countryDtoMapper: CountryDtoMapper,
    private val countryDao: CountryDao,
    private val countryEntityMapper: CountryEntityMapper
) {

    /**
     * With the default false, each call without an argument goes to the network and rewrites the
     * cache.
     */
    fun execute(local: Boolean = false): Single<List<Country>> = when (local) {
        // singleOrError turns the observable into a Single that fails unless exactly one list is
        // emitted.
        true -> getLocalData().singleOrError()
        else -> updateFromRemote()
    }

    // Cached countries, falling back to the remote source when nothing is emitted
    private fun getLocalData() = countryDao
        .getCountries()
        .toObservable()
        .map { countryEntityMapper.toDomainList(it.orEmpty().filterNotNull()) }
        .filter { it.isNotEmpty() }
        .switchIfEmpty(updateFromRemote().toObservable())

    // Replaces the cached countries with the remote ones and returns the stored result
    private fun updateFromRemote() = apiService.getCountries()
        .map { countryDtoMapper.toDomainList(it) }
        .map { countryEntityMapper.fromDomainList(it) }
        .flatMap { countryEntities ->
            countryDao
                .deleteAll()!!
                .flatMap { countryDao.insert(countryEntities)!! }
                .flatMap { countryDao.getCountries() }
                .map { countryEntityMapper.toDomainList(it.orEmpty().filterNotNull()) }
        }
}
