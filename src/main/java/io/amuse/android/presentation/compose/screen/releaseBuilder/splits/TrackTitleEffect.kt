package io.amuse.android.presentation.compose.screen.releaseBuilder.splits

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

/**
 * Subscribes with TrackTitleSelector, which writes the track title at index into result on
 * each store change.
 */
class TrackTitleEffect(
    val store: TypedStore<AppState, *>,
    val result: MutableState<String?>,
    val index: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val unsubscribe = store.subscribe(TrackTitleSelector(result, store, index))

        // Returning the disposable ties the subscription's lifetime to the effect.
        return TrackTitleDisposable(unsubscribe)
    }
}
