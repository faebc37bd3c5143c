/*
 * Sets a Compose Boolean to whether the store's release date validation currently holds any
 * errors, rereading the store on each call.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution.releaseTiming

import androidx.compose.runtime.MutableState
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class HasReleaseDateErrorsUpdater(
    private val result: MutableState<Boolean>,
    private val store: TypedStore<AppState, *>,
) : () -> Unit {
    override fun invoke() {
        // A null validation or a null error list gives false, and so does an empty list, while a
        // list with one error gives true.
        result.value =
            store.state.rbState.releaseDateValidation
                ?.validationErrorList
                ?.isNotEmpty() ?: false
    }
}
