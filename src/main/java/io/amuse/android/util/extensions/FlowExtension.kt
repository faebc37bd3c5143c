/*
 * Makes collecting a flow in Compose lifecycle-aware. rememberFlow wraps a flow with
 * flowWithLifecycle for the current lifecycle owner, and collectAsStateLifecycleAware collects
 * that wrapped flow into Compose State.
 */
package io.amuse.android.util.extensions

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

import kotlinx.coroutines.flow.Flow

/**
 * Remembers a flow that only emits while the lifecycle is at least STARTED.
 */
@Composable
fun <T> rememberFlow(
    flow: Flow<T>,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
) = remember(flow, lifecycleOwner) {
    // The wrapper is remembered per flow and owner, so recomposition reuses it; collection stops
    // below STARTED and restarts on reaching it again.
    flow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
}

/**
 * The state holds the initial value until the first emission, including while the lifecycle stays
 * below STARTED.
 */
@Composable
fun <T : R, R> Flow<T>.collectAsStateLifecycleAware(
    initial: R,
    context: CoroutineContext = EmptyCoroutineContext,
): State<R> = rememberFlow(this).collectAsState(initial, context)
