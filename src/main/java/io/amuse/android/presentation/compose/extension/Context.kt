/*
 * Exposes network connectivity to Compose as a State that follows the hosting activity's
 * lifecycle. connectivityState turns lifecycle events into a flow and, on each create, start or
 * resume, switches to a poller that checks the active network's capabilities. It then writes each
 * distinct result into the produced state. Polling runs on the IO dispatcher, while lifecycle
 * observers are added and removed on the main thread.
 */
package io.amuse.android.presentation.compose.extension

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive

/**
 * The state starts as Available, so the UI shows online until a poll reports otherwise.
 * produceState cancels the collection when this composable leaves composition.
 */
@Composable
fun connectivityState(): State<ConnectionState> {
    val context = LocalContext.current

    // Initialize the state.
    val state = produceState<ConnectionState>(initialValue = ConnectionState.Available) {
        // Observe network state changes only while the activity is created, started or resumed.
        context.observeLifecycleFlow().flatMapLatest { lifecycleEvent ->
            when (lifecycleEvent) {
                // CREATE, START and RESUME each start a fresh polling flow; any later event cancels
                // the previous one, as flatMapLatest switches to the newest inner flow.
                Lifecycle.Event.ON_RESUME -> context.observeConnectivityAlternativeAsFlow()
                Lifecycle.Event.ON_CREATE -> context.observeConnectivityAlternativeAsFlow()
                Lifecycle.Event.ON_START -> context.observeConnectivityAlternativeAsFlow()

                else -> flow<ConnectionState> { ConnectionState.Available }
            }
        }
            .filterNotNull()
            .collect {
                value = it
            }
    }
    return state
}

/**
 * Returns true only when an active network exists, has internet capability and is validated (and,
 * from API 28, not suspended), and uses one of four transports. For example, a Wi-Fi network still
 * behind an unvalidated sign-in page gives false.
 */
private fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network: Network = connectivityManager.activeNetwork ?: return false
    val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
    val internetCapabilityActive = when {
        // NET_CAPABILITY_NOT_SUSPENDED exists only from API 28, so older devices check just
        // internet and validation.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED)
        }

        else -> {
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
    }
    // A network whose only transport is none of these four counts as offline even when validated.
    val hasAnyConnectionActive = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)

    return internetCapabilityActive && hasAnyConnectionActive
}

// Polls the network state every 100 ms and emits only changes.
private fun Context.observeConnectivityAlternativeAsFlow(): Flow<ConnectionState> = flow {
    // The loop ends once the collecting coroutine is cancelled, for example when flatMapLatest
    // switches to a newer lifecycle event.
    while (currentCoroutineContext().isActive) {
        emit(
            if (isNetworkAvailable(this@observeConnectivityAlternativeAsFlow)) {
                ConnectionState.Available
            } else {
                ConnectionState.Unavailable
            }
        )
        delay(100L)
    }
}
    .distinctUntilChanged()
    .flowOn(Dispatchers.IO)

fun Context.observeLifecycleFlow(): Flow<Lifecycle.Event> {
    // Any other context, such as an application context, yields no events, so connectivityState
    // never polls and stays Available.
    if (this !is AppCompatActivity) return emptyFlow()

    // The lifecycle takes observers only on the main thread, wherever the collector runs or is
    // cancelled.
    return callbackFlow {
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                trySend(event)

                // Removing itself on destroy releases the observer even if the collector is never
                // cancelled.
                if (event.targetState == Lifecycle.State.DESTROYED) {
                    source.lifecycle.removeObserver(this)
                }
            }
        }

        // addObserver replays the events leading to the current state, so collecting on an already
        // resumed activity delivers CREATE, START and RESUME at once.
        lifecycle.addObserver(observer)

        awaitClose {
            lifecycle.removeObserver(observer)
        }
    }.flowOn(Dispatchers.Main.immediate)
}
