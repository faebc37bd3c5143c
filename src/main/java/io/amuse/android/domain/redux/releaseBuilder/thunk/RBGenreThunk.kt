/*
 * Loads genres for the release builder's genre picker by marking it as loading, then, on the IO
 * dispatcher, taking the genre repository from the Hilt entry point and collecting its database
 * flow. Each distinct emission marks success and then dispatches the converted list, while an
 * upstream error marks failure.
 */
package io.amuse.android.domain.redux.releaseBuilder.thunk

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import io.amuse.android.data.cache.entity.genre.toViewDataList
import io.amuse.android.di.entryPoint.AmuseEntrypoint
import io.amuse.android.domain.redux.releaseBuilder.action.RBAction
import io.amuse.android.util.LoadingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import org.reduxkotlin.TypedStore

suspend fun loadGenresThunk(
    context: Context,
    getState: TypedStore<*, *>,
    dispatch: (Any) -> Any
) {
    dispatch(RBAction.SetGenrePickerLoadingState(LoadingState.Loading))
    withContext(Dispatchers.IO) {
        val genreRepository = EntryPointAccessors
            .fromApplication(context, AmuseEntrypoint::class.java)
            .provideGenreRepository()

        // The collect call suspends this thunk until the flow completes or fails, and
        // collectLatest cancels handling of an older emission when a newer one arrives.
        genreRepository
            .getFromDatabase()
            .distinctUntilChanged()
            .catch {
                // This handles errors from the flow and the distinct operator only; an exception
                // thrown by the dispatches in the collector is not caught here.
                dispatch(RBAction.SetGenrePickerLoadingState(LoadingState.Failure))
            }
            .collectLatest {
                dispatch(RBAction.SetGenrePickerLoadingState(LoadingState.Success))
                dispatch(RBAction.UpdateGenres(it.toViewDataList()))
            }
    }
}
