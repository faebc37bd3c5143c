package io.amuse.android.domain.redux.base.middleware

import android.content.Context
import io.amuse.android.domain.redux.base.ThunkAction
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.reduxkotlin.middleware

/**
 * A thunk's action never reaches next, so later middleware never sees it.
 */
fun createSmarterThunkMiddleware(
    context: Context,
    supervisorJob: CompletableJob = SupervisorJob()
) =

    // Create a scope in which the thunks are launched asynchronously on the IO dispatcher
    CoroutineScope(supervisorJob + Dispatchers.IO).let { scope ->
        middleware<Any> { store, next, action ->
            if (action is ThunkAction) {
                // Dispatches the given action on the main thread
                val launcher: (Any) -> Unit = { actionToDispatch: Any ->
                    scope.launch(Dispatchers.Main) {
                        // Runs on Main, so reducers and subscribers see dispatches from thunks on
                        // the main thread.
                        store.dispatch(actionToDispatch)
                    }
                }

                // Launched on IO under a supervisor job, so one failing thunk does not cancel the
                // others; the thunk's result is not returned to the dispatcher.
                scope.launch {
                    // Do whatever it needs to do, pass it our launcher, if it wants it
                    action.execute(context, store, launcher)
                }
            } else {
                // Pass all other actions on to the next middleware and return its result
                next(action)
            }
        }
    }
