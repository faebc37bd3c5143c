/*
 * Exposes a slice of a redux-kotlin store as Compose State. A store subscription keeps a mutable
 * state holding the latest selected value, and a derived state over it notifies readers only when
 * that value changes.
 */
package io.amuse.android.domain.redux.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import org.reduxkotlin.TypedStore
import org.reduxkotlin.compose.rememberStore

/**
 * A slice of the provided store's state, read through a derived state so that readers recompose
 * only when the slice itself changes.
 */
@Composable
fun <TState, TSlice> derivedSelectState(selector: TState.() -> TSlice): State<TSlice> =
    rememberStore<TState>().derivedSelectState(selector)

@Suppress("UNCHECKED_CAST")
@Composable
fun <TState, TSlice> TypedStore<TState, *>.derivedSelectState(selector: TState.() -> TSlice): State<TSlice> {
    val store = this
    // Keeps the newest selector across recompositions, so the subscription, made once per store,
    // calls the latest lambda.
    val currentSelector = rememberUpdatedState(selector)
    val result = remember(store) { mutableStateOf(currentSelector.value(store.state)) }
    DisposableEffect(store) {
        val unsubscribe = store.subscribe { result.value = currentSelector.value(store.state) }
        // Reads again after subscribing, so a dispatch between the first remember and the
        // subscription is not missed.
        result.value = currentSelector.value(store.state)
        onDispose { unsubscribe() }
    }
    return remember(result) { derivedStateOf(DerivedSelectResultGetter(result) as () -> TSlice) }
}
