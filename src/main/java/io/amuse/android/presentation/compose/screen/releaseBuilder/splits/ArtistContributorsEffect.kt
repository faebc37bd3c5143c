/*
 * Starts the artist-contributor subscription for one track when the effect is entered, and returns
 * a disposable that ends it. The selector is built from the same store, result and index, so it
 * writes to the state owned by the caller.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.splits

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import io.amuse.android.domain.model.track.redux.contributor.Contributor
import org.reduxkotlin.TypedStore

class ArtistContributorsEffect(
    private val store: TypedStore<*, *>,
    private val result: MutableState<List<Contributor>>,
    private val index: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val selector = ArtistContributorsSelector(result, store, index)
        // Nothing writes result here; it changes only when the store calls the selector. The
        // returned unsubscriber must reach the disposable, or the listener would outlive the
        // composable.
        val unsubscriber = store.subscribe(selector)
        return ArtistContributorsDisposable(unsubscriber)
    }
}
