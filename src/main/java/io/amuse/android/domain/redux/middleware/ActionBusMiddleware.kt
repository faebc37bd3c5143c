package io.amuse.android.domain.redux.middleware

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.reduxkotlin.Dispatcher
import org.reduxkotlin.Middleware
import org.reduxkotlin.Store

/**
 * Store middleware that passes every action on and then publishes it on [actionStack], so
 * repositories and screens can react to actions after the reducers have applied them.
 */
class ActionBusMiddleware : Middleware<Any> {
    private val actions = MutableSharedFlow<Any>(extraBufferCapacity = 64)

    val actionStack: SharedFlow<Any> = actions.asSharedFlow()

    override fun invoke(store: Store<Any>): (Dispatcher) -> (Any) -> Any = { next ->
        { action ->
            val result = next(action)
            actions.tryEmit(action)
            result
        }
    }
}
