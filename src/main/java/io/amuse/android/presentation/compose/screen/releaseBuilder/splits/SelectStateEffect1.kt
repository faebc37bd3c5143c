/*
 * Subscribes a SelectStateSubscriber1, built from the result holder, store and index, to the store
 * when the effect starts, and returns a disposable that unsubscribes it when the effect ends.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.splits

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

import io.amuse.android.domain.redux.AppState

import org.reduxkotlin.TypedStore

class SelectStateEffect1(
    val store: TypedStore<AppState, *>,
    val result: MutableState<String?>,
    val index: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // subscribe returns the function that removes this subscriber.
        val unsubscribe = store.subscribe(SelectStateSubscriber1(result, store, index))

        // Without this wrapper, the subscriber would keep running after the effect left.
        return SelectStateDisposable1(unsubscribe)
    }
}
