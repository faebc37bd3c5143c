/*
 * Keeps the country list and American states in the config store. Countries load from the API,
 * with cached rows as the other path, and reload whenever the refresh timestamp changes. On
 * construction it waits for the latest Firebase variables, then starts three child coroutines. The
 * first turns each fetched list into domain countries and dispatches them. The second parses the
 * states JSON and dispatches it sorted by name. The third watches the action bus for LoadCountries
 * and bumps the timestamp.
 */
package io.amuse.android.core.data.repository

import com.google.gson.Gson
import io.amuse.android.R
import io.amuse.android.data.cache.dao.CountryDao
import io.amuse.android.data.cache.entity.country.CountryEntityMapper
import io.amuse.android.data.cache.entity.country.convert
import io.amuse.android.data.cache.entity.country.convertDto
import io.amuse.android.data.network.ApiService
import io.amuse.android.data.network.model.country.CountryDto
import io.amuse.android.data.network.model.country.CountryDtoMapper
import io.amuse.android.data.network.model.country.toCountryEntity
import io.amuse.android.domain.model.americanState.AmericanStates
import io.amuse.android.domain.model.country.Country
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.domain.redux.config.ConfigAction
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware
import io.amuse.android.domain.utils.ApiCallHandler
import io.amuse.android.firebase.FirebaseVariables
import io.amuse.android.util.ApiCallResult
import io.amuse.android.util.cancellableApiCall
import io.amuse.android.util.getResString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The default scope uses a SupervisorJob, so a failure in one coroutine launched directly on it
 * does not cancel the others.
 */
class CountryRepository(
    private val apiService: ApiService,
    private val countryDtoMapper: CountryDtoMapper,
    private val countryDao: CountryDao,
    private val countryEntityMapper: CountryEntityMapper,
    private val dispatchWrapper: DispatchWrapper,
    private val actionBusMiddleware: ActionBusMiddleware,
    private val firebaseVariables: FirebaseVariables,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
) {

    /**
     * Holds a timestamp used only as a reload trigger. The initial value makes the first
     * collection load once at startup. Because StateFlow ignores equal values, two refreshes in
     * the same millisecond reload only once.
     */
    private val primaryRefreshState = MutableStateFlow(System.currentTimeMillis())
    /**
     * Read-only view, so only refreshCountries can change the trigger.
     */
    private val refreshState: StateFlow<Long> = primaryRefreshState

    init {
        scope.launch {
            // wait for fetching latest firebase variables to finish before observing countries
            firebaseVariables.fetchLatest().first()

            launch {
                // Null results are dropped. collectLatest abandons an unfinished dispatch when a
                // newer list arrives.
                getCountriesFromApiByRefresh()
                    .filterNotNull()
                    .collectLatest { countryDto ->
                        dispatchWrapper.dispatchOnMain(
                            ConfigAction.SetCountries(
                                countryDto.map {
                                    // Converts each DTO to a cache entity and then to a domain
                                    // Country.
                                    it.toCountryEntity().convert()
                                }
                            )
                        )
                    }
            }

            launch {
                // If the parsed JSON has no states list, an empty list is dispatched instead.
                dispatchWrapper.dispatchOnMain(
                    ConfigAction.SetAmericanStates(
                        Gson().fromJson(
                            firebaseVariables.hyperwalletAmericanStates(), AmericanStates::class.java
                        ).states?.sortedBy { it.name } ?: listOf()
                    )
                )
            }

            launch {
                withContext(Dispatchers.IO) {
                    // Only the exact LoadCountries action triggers a reload; every other action is
                    // ignored.
                    actionBusMiddleware.actionStack.collectLatest { action ->
                        if (action == ConfigAction.LoadCountries) refreshCountries()
                    }
                }
            }
        }
    }

    private suspend fun getCountriesFromApiByRefresh(): Flow<List<CountryDto>?> {
        // mapLatest cancels an in-flight request when a newer timestamp arrives, so only the
        // latest refresh emits.
        return refreshState.mapLatest {
            val result = ApiCallHandler(
                {
                    // Loading is set to true before the request and cleared after either lambda
                    // finishes.
                    dispatchWrapper.dispatchOnMain(ConfigAction.SetLoadingCountries(true))
                    // Each successful fetch replaces the whole cached table.
                    apiService.getSuspendCountries().also { countries ->
                        countryDao.deleteAllAndInsertSuspend(countries.map { it.toCountryEntity() })
                    }
                },
                {
                    dispatchWrapper.dispatchOnMain(
                        InformationAction.ShowSnackBar(
                            getResString(R.string.amuse_app_countries_fetch_failed)
                        )
                    )
                    // The second lambda posts the fetch-failed snackbar and returns the cached
                    // rows as DTOs, skipping null rows.
                    countryDao.getCountriesSuspend().mapNotNull { it?.convertDto() }
                }
            )
            dispatchWrapper.dispatchOnMain(ConfigAction.SetLoadingCountries(false))
            result
        }
    }

    suspend fun getFromApiAndSaveToDB(): ApiCallResult<List<Country>?>? {
        // If the call result or its list is null, return@also skips the database write. The call
        // result is still returned to the caller.
        return cancellableApiCall<List<Country>?>({ countryDtoMapper.toDomainList(apiService.getSuspendCountries()) }).also {
            countryDao.deleteAllAndInsertSuspend(
                countryEntityMapper.fromDomainList(
                    it?.result ?: return@also
                )
            )
        }
    }

    /**
     * Emits a single snapshot of the cached countries, dropping null rows, and does not watch for
     * later changes.
     */
    suspend fun getFromDatabase() = channelFlow {
        countryDao.getCountriesSuspend().also {
            trySend(it.mapNotNull { countryEntity -> countryEntity?.convert() })
        }
    }

    fun refreshCountries() {
        // Setting a new timestamp restarts the mapLatest pipeline and fetches again.
        primaryRefreshState.value = System.currentTimeMillis()
    }
}
