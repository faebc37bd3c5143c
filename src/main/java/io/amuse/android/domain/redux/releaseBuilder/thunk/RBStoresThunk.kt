/*
 * Three suspend thunks for the release builder's stores screen switch to the default dispatcher
 * and report results only by dispatching actions. The loader gets the stores repository from the
 * application's Hilt entry point and sends loading-state actions around the read. On empty or slow
 * data it shows an information dialog instead. The two toggle thunks wrap the caller-supplied list
 * in a new StoresManager and dispatch the changed list as UpdateStores.
 */
package io.amuse.android.domain.redux.releaseBuilder.thunk

import io.amuse.android.domain.model.distributionCountry.DistributionCountry
import io.amuse.android.domain.model.distributionStore.DistributionStore

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import io.amuse.android.R
import io.amuse.android.di.entryPoint.AmuseEntrypoint
import io.amuse.android.domain.model.distributionStore.toViewData
import io.amuse.android.domain.model.store.Store
import io.amuse.android.domain.redux.information.InformationAction
import io.amuse.android.domain.redux.releaseBuilder.action.DistributionAction.SetStoresScreenLoadingState
import io.amuse.android.domain.redux.releaseBuilder.action.DistributionAction.UpdateStores
import io.amuse.android.domain.redux.util.StoresManager
import io.amuse.android.util.LoadingState
import java.util.NoSuchElementException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.timeout
import org.reduxkotlin.TypedStore

/**
 * Dispatches Loading first, then either UpdateStores or an error dialog, and Success last in every
 * case.
 */
suspend fun loadStoresThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any
) {
    withContext(Dispatchers.Default) {
        val dependencies = EntryPointAccessors.fromApplication(
            context,
            AmuseEntrypoint::class.java
        )
        val repository = dependencies.provideStoresRepository()

        dispatch(SetStoresScreenLoadingState(LoadingState.Loading))

        try {
            // If no list is emitted within 5 seconds, timeout throws TimeoutCancellationException.
            // first() keeps only the first emitted list and stops collecting. If the flow
            // completes without emitting, first() throws NoSuchElementException.
            val stores = repository.getFromDatabase()
                .timeout(5.seconds)
                .first()
                .map { it.toViewData() }

            dispatch(UpdateStores(stores))
        } catch (noSuchElementException: NoSuchElementException) {
            dispatch(
                InformationAction.ShowInformationDialog(
                    message = context.getString(R.string.amuse_app_dialog_load_stores_error_message)
                )
            )
        } catch (timeoutError: TimeoutCancellationException) {
            dispatch(
                InformationAction.ShowInformationDialog(
                    message = context.getString(R.string.amuse_app_dialog_load_stores_error_message)
                )
            )
        } finally {
         // Runs after success and after either caught error, so the screen always leaves the
         // loading state.
         dispatch(SetStoresScreenLoadingState(LoadingState.Success))
        }
    }
}

suspend fun switchAllStoresThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    isOn: Boolean,
    storeList: List<DistributionStore>
) {
    withContext(Dispatchers.Default) {
        // The list comes from the caller, so it must already hold the current stores.
        val storesManager = StoresManager(storeList)

        dispatch(UpdateStores(storesManager.switchAllStores(isOn).storeList))
    }
}

suspend fun updateStoreItemThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: (Any) -> Any,
    itemId: Long,
    isEnabled: Boolean,
    storeList: List<DistributionStore>
) {
    withContext(Dispatchers.Default) {
        val storesManager = StoresManager(storeList)

        // Only the store matching itemId changes its enabled flag.
        dispatch(UpdateStores(storesManager.update(itemId, isEnabled).storeList))
    }
}
