/*
 * Redux thunks for the release builder's distribution countries. The load thunk reads the country
 * list from a repository on the Default dispatcher, filters it, converts it to view data and
 * dispatches it. It brackets that work with loading-state actions. The two pick thunks take the
 * country list the caller passes in and let CountriesManager change the picks for one country or
 * for a whole region. Each thunk sends its results only through the supplied dispatch and returns
 * nothing.
 */
package io.amuse.android.domain.redux.releaseBuilder.thunk

import io.amuse.android.domain.model.distributionCountry.DistributionCountry
import io.amuse.android.domain.model.distributionStore.DistributionStore

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import io.amuse.android.R
import io.amuse.android.di.entryPoint.AmuseEntrypoint
import io.amuse.android.domain.model.country.Country
import io.amuse.android.domain.model.distributionCountry.toViewData
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.redux.releaseBuilder.action.DistributionAction
import io.amuse.android.domain.redux.util.CountriesManager
import io.amuse.android.util.LoadingState
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.timeout
import org.reduxkotlin.TypedStore

suspend fun loadCountriesThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any
) {
    withContext(Dispatchers.Default) {
        val entryPoint = EntryPointAccessors.fromApplication(context, AmuseEntrypoint::class.java)
        val repository = entryPoint.provideCountryRepository()
        // Loading is dispatched before the try block, so the finally block below always pairs it
        // with a reset.
        dispatch(DistributionAction.SetCountriesScreenLoadingState(LoadingState.Loading))
        try {
            // Only the first emission is used. If none arrives within 5 seconds, timeout throws.
            // If the flow completes empty, first throws NoSuchElementException. Entries whose
            // regionCode is "AQ" in any letter case are dropped.
            val countries = repository.getFromDatabase()
                .timeout(5.seconds)
                .first()
                .filter { !it.regionCode.equals("AQ", ignoreCase = true) }
                .map { it.toViewData() }
            dispatch(
                DistributionAction.UpdateCountries(
                    countries
                )
            )
        } catch (exception: NoSuchElementException) {
            // On an empty flow, no UpdateCountries is dispatched, so the state keeps whatever list
            // it already had.
            dispatch(
                InformationAction.ShowInformationDialog(
                    message = context.getString(R.string.amuse_app_dialog_load_countries_error_message)
                )
            )
        } catch (exception: TimeoutCancellationException) {
            // TimeoutCancellationException is the exception the flow timeout operator throws after
            // 5 seconds without an emission.
            dispatch(
                InformationAction.ShowInformationDialog(
                    message = context.getString(R.string.amuse_app_dialog_load_countries_error_message)
                )
            )
        } finally {
            // Success is dispatched even after an error or an uncaught exception, so the loading
            // indicator is always cleared. Uncaught exceptions still propagate after this.
            dispatch(DistributionAction.SetCountriesScreenLoadingState(LoadingState.Success))
        }
    }
}

suspend fun pickCountryThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    countyList: List<DistributionCountry>,
    code: String,
    isPicked: Boolean
) {
    withContext(Dispatchers.Default) {
        // The manager is built from the caller's list, not from the store, so the caller must pass
        // the current state. The returned collection replaces the whole list.
        val manager = CountriesManager(countyList)
        val collection = manager.pickCountry(code, isPicked)
        dispatch(DistributionAction.UpdateCountries(collection))
    }
}

suspend fun pickRegionThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    countyList: List<DistributionCountry>,
    regionCode: String,
    isPicked: Boolean,
) {
    withContext(Dispatchers.Default) {
        val manager = CountriesManager(countyList)
        // Works like pickCountryThunk, but applies the pick to every country that CountriesManager
        // groups under regionCode.
        val collection = manager.pickRegion(regionCode, isPicked)
        dispatch(DistributionAction.UpdateCountries(collection))
    }
}
