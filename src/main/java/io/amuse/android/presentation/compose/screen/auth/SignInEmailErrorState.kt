/*
 * Publishes the first email validation error from the store into a Compose MutableState whenever
 * invoked.
 */
package io.amuse.android.presentation.compose.screen.auth

import androidx.compose.runtime.MutableState
import io.amuse.android.core.data.models.ValidationError
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class SignInEmailErrorState(
    private val result: MutableState<ValidationError?>,
    private val store: TypedStore<AppState, Any>
) : () -> Unit {

    /**
     * Null when emailValidation or its error list is null, or when the list is empty.
     */
    override fun invoke() {
        result.value =
            store.state.authState.emailValidation?.validationErrorList?.firstOrNull()
    }
}
