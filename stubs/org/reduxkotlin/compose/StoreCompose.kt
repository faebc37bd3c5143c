// A stand-in for redux-kotlin-compose (org.reduxkotlin.compose), which no registry here serves.
package org.reduxkotlin.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import org.reduxkotlin.Dispatcher
import org.reduxkotlin.Store
import org.reduxkotlin.TypedStore

internal val LocalStore = compositionLocalOf<TypedStore<*, *>?> { null }

/** Makes [store] the one that [rememberStore], [rememberDispatcher] and [selectState] in [content] use. */
@Composable
fun StoreProvider(store: TypedStore<*, *>, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalStore provides store, content = content)
}

/** The store that the nearest [StoreProvider] provides, taken to hold a [TState]. */
@Suppress("UNCHECKED_CAST")
@Composable
fun <TState> rememberStore(): Store<TState> =
    (LocalStore.current ?: error("No store here: wrap the content in StoreProvider")) as Store<TState>

/** The dispatch of the provided store. */
@Composable
fun rememberDispatcher(): Dispatcher = rememberStore<Any?>().dispatch

/** A slice of the provided store's state, as Compose state that changes when the slice does. */
@Composable
fun <TState, TSlice> selectState(selector: TState.() -> TSlice): State<TSlice> =
    rememberStore<TState>().selectState(selector)

/**
 * A slice of this store's state, as Compose state that changes when the slice does. The store is
 * watched while the caller is in composition; the latest [selector] is the one applied.
 */
@Composable
fun <TState, TSlice> TypedStore<TState, *>.selectState(selector: TState.() -> TSlice): State<TSlice> {
    val store = this
    val currentSelector = rememberUpdatedState(selector)
    // Every store change is written, equal or not, so the slice is always taken from the newest state.
    val storeState = remember(store) { mutableStateOf(store.state, neverEqualPolicy()) }
    DisposableEffect(store) {
        val unsubscribe = store.subscribe { storeState.value = store.state }
        // A change made between composition and this effect would otherwise be missed.
        storeState.value = store.state
        onDispose { unsubscribe() }
    }
    return remember(store) { derivedStateOf { currentSelector.value(storeState.value) } }
}
