/*
 * Starts the explicit-type subscription for one track when the effect is entered, and returns a
 * disposable that ends it. The result state stays unchanged until the store first calls the
 * selector.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.splits

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import io.amuse.android.domain.model.track.TrackExplicitType
import org.reduxkotlin.TypedStore

class ExplicitTypeEffect(
    private val store: TypedStore<*, *>,
    private val result: MutableState<TrackExplicitType?>,
    private val index: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val selector = ExplicitTypeSelector(result, store, index)
        // The unsubscriber is handed to the disposable so the listener is removed when the effect
        // is disposed.
        val unsubscriber = store.subscribe(selector)
        return ExplicitTypeDisposable(unsubscriber)
    }
}
