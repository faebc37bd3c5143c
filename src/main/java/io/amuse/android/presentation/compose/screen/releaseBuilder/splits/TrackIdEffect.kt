/*
 * Links the AppState store to a Compose state that holds one track's id, for use as a
 * DisposableEffect body.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.splits

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

/**
 * Subscribes with TrackIdSelector for the track id at index.
 */
class TrackIdEffect(
    val store: TypedStore<AppState, *>,
    val result: MutableState<Long?>,
    val index: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // index must stay within rbState.trackList while this subscription lives, because the
        // selector reads trackList[index] directly on each change.
        val unsubscribe = store.subscribe(TrackIdSelector(result, store, index))

        // Handing over the store's unsubscribe function ends the subscription when the effect is
        // disposed.
        return TrackIdDisposable(unsubscribe)
    }
}
