/*
 * Bridges flows and stores into Compose and coroutines. rememberFlow wraps a flow so it collects
 * only while the lifecycle owner is at least STARTED, and collectAsStateLifecycleAware turns that
 * wrapped flow into Compose State. waitFor suspends on a StateFlow, and asFlow turns a redux
 * store's state into a flow.
 */
package io.amuse.android.util.extension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import org.reduxkotlin.TypedStore

@Composable
fun <T> Flow<T>.collectAsStateLifecycleAware(
 initial: T,
 context: CoroutineContext = EmptyCoroutineContext
): State<T> {
 // The initial value is shown until the first emission; while stopped, the State keeps its last
 // value.
 return rememberFlow(this)
  .collectAsState(
   initial = initial,
   context = context
  )
}

@Composable
fun <T> rememberFlow(
 flow: Flow<T>,
 owner: LifecycleOwner = LocalLifecycleOwner.current
): Flow<T> {
 // Keyed on flow and owner, so collection restarts only when either one changes.
 return remember(flow, owner) {
  flow.flowWithLifecycle(
   owner.lifecycle,
   Lifecycle.State.STARTED
  )
 }
}

suspend fun <T> MutableStateFlow<T>.waitFor(predicate : () -> Boolean): T {
 // The StateFlow replays its current value, so this returns at once if the predicate already
 // holds; otherwise the predicate is checked again only on each new value.
 return this.first { predicate() }
}

/**
 * The store's state, first the current one and then one after every dispatch, until the collector
 * stops, when the store subscription ends.
 */
fun <S> TypedStore<S, *>.asFlow(): Flow<S> = callbackFlow {
 // The current state is sent before subscribing, so collectors never start empty.
 trySend(state)
 val unsubscribe = subscribe { trySend(state) }
 awaitClose { unsubscribe() }
}
