/*
 * Suspending thunk that asks the repository for its last actions, with a limit of 10, on the IO
 * dispatcher. It then dispatches that list as DebugAction.SetLastActions from the main thread.
 */
package io.amuse.android.domain.redux.debug.thunk

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import io.amuse.android.di.entryPoint.AmuseEntrypoint
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.debug.action.DebugAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.reduxkotlin.Dispatcher
import org.reduxkotlin.TypedStore

suspend fun updateActionListThunk(
    context: Context,
    store: TypedStore<*, *>,
    dispatch: Dispatcher
) {
    withContext(Dispatchers.IO) {
        // The repository comes from the Hilt entry point on the application context, because a
        // plain top-level function gets no injection.
        val actionCollectorRepository =
            EntryPointAccessors.fromApplication(
                context,
                AmuseEntrypoint::class.java
            ).provideActionCollectorRepository()
        val lastActions = actionCollectorRepository.takeLastActions(limit = 10)

        // Main.immediate runs the dispatch at once if the thread is already main. withContext does
        // not return until this child launch completes.
        launch(Dispatchers.Main.immediate) {
            dispatch(
                DebugAction.SetLastActions(
                    actionList = lastActions
                )
            )
        }
    }
}
