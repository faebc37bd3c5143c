/*
 * Mirrors the store's isTimedRelease flag into a Compose Boolean state, and each invoke overwrites
 * it with the store's current value.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution.releaseTiming

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class TimedReleaseUpdater(
    private val result: MutableState<Boolean>,
    private val store: TypedStore<AppState, *>,
) : () -> Unit {
    override fun invoke() {
        result.value = store.state.rbState.isTimedRelease
    }
}
