/*
 * Starts the contributor-role subscription for one track when the effect is entered, and returns a
 * disposable that ends it. The selector shares this effect's store, result and index, so updates
 * land in the caller's state.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.splits

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import io.amuse.android.domain.model.track.redux.contributor.Contributor
import org.reduxkotlin.TypedStore

class ContributorRoleContributorsEffect(
    private val store: TypedStore<*, *>,
    private val result: MutableState<List<Contributor>>,
    private val index: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val selector = ContributorRoleContributorsSelector(result, store, index)
        // Nothing writes result here; it changes only when the store calls the selector. Passing
        // the unsubscriber on is what stops the listener after disposal.
        val unsubscriber = store.subscribe(selector)
        return ContributorRoleContributorsDisposable(unsubscriber)
    }
}
