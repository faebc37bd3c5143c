/*
 * Copies the genre entry of the release builder screen validations into a Compose state holder. It
 * reads fresh from the store on each call to invoke or update.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details

import androidx.compose.runtime.MutableState
import io.amuse.android.core.data.models.ValidationModel
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.releaseBuilder.state.ReleaseValidation
import org.reduxkotlin.TypedStore

class GenreValidationUpdate(
    private val result: MutableState<ValidationModel?>,
    private val store: TypedStore<*, *>
) : Function0<Unit> {
    override fun invoke() = update()

    fun update() {
        // A null lookup result is stored as it is, which clears the shown validation.
        result.value =
            (store.state as AppState).rbState.releaseScreenValidations[ReleaseValidation.GENRE]
    }
}
