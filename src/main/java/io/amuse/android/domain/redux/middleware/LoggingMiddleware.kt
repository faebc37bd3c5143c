package io.amuse.android.domain.redux.middleware

import io.amuse.android.domain.PrintableAction
import org.reduxkotlin.middleware
import timber.log.Timber

/**
 * Logs each dispatched action before passing it on: a PrintableAction with its content, any other
 * action by its class name only.
 */
fun loggingMiddleware() = middleware<Any> { _, next, action ->
    if (action is PrintableAction) {
        Timber.d("Action: %s", action)
    } else {
        Timber.d("Action: %s", action::class.java.name)
    }
    next(action)
}
