/*
 * Starts the split-validation subscription for one track when the effect is entered, and returns a
 * disposable that ends it. Updates reach result only through store notifications.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.splits

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import org.reduxkotlin.TypedStore

class SplitValidationModelEffect(
    private val store: TypedStore<*, *>,
    private val result: MutableState<Any?>,
    private val index: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val selector = SplitValidationModelSelector(result, store, index)
        // Keeping this unsubscriber in the disposable is what stops updates after disposal.
        val unsubscriber = store.subscribe(selector)
        return SplitValidationModelDisposable(unsubscriber)
    }
}
