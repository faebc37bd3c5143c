package io.amuse.android.domain.redux.util.select

import org.reduxkotlin.StoreSubscription
import org.reduxkotlin.TypedStore

/**
 * Calls [callback] with the selected slice now and after every dispatch that changes it (compared
 * with equals); returns the function that stops the calls.
 */
fun <S, T> TypedStore<S, *>.select(selector: (S) -> T, callback: (T) -> Unit): StoreSubscription {
    val store = this
    var last: T = selector(store.state)
    callback(last)
    return store.subscribe {
        val selected = selector(store.state)
        if (selected != last) {
            last = selected
            callback(selected)
        }
    }
}
