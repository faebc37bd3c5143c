/*
 * Links the AppState store to a Compose state that holds one track's version, for use as a
 * DisposableEffect body.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.splits

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

import io.amuse.android.domain.model.track.redux.TrackVersion
import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

/**
 * Subscribes with TrackVersionSelector for the track version at index.
 */
class TrackVersionEffect(
    val store: TypedStore<AppState, *>,
    val result: MutableState<TrackVersion?>,
    val index: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The selector indexes rbState.trackList directly, so index has to stay inside the list
        // for as long as this listener is subscribed.
        val unsubscribe = store.subscribe(TrackVersionSelector(result, store, index))

        // TrackVersionDisposable calls the returned unsubscribe function, which stops the listener
        // writing into result after disposal.
        return TrackVersionDisposable(unsubscribe)
    }
}
