/*
 * Starts the writer-contributor subscription for one track when the effect is entered, and returns
 * a disposable that ends it. The selector writes into the result state the caller passed in.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.splits

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import io.amuse.android.domain.model.track.redux.contributor.Contributor
import org.reduxkotlin.TypedStore

class WriterContributorsEffect(
    private val store: TypedStore<*, *>,
    private val result: MutableState<List<Contributor>>,
    private val index: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val selector = WriterContributorsSelector(result, store, index)
        // Nothing writes result here; it changes only when the store calls the selector. The
        // unsubscriber must reach the disposable, or the listener would outlive the composable.
        val unsubscriber = store.subscribe(selector)
        return WriterContributorsDisposable(unsubscriber)
    }
}
