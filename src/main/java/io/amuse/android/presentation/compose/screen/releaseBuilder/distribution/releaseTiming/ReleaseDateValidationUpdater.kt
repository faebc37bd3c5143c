/*
 * Copies the release date validation model from rbState into a Compose state holder on each call,
 * and a null in the store is written through as null.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.distribution.releaseTiming

import androidx.compose.runtime.MutableState
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

internal class ReleaseDateValidationUpdater(
    private val result: MutableState<ValidationModel?>,
    private val store: TypedStore<AppState, *>,
) : () -> Unit {
    override fun invoke() {
        result.value = store.state.rbState.releaseDateValidation
    }
}
