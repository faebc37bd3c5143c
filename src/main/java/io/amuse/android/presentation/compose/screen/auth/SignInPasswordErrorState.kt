/*
 * Publishes the first password validation error from the store into a Compose MutableState each
 * time it is invoked.
 */
package io.amuse.android.presentation.compose.screen.auth

import androidx.compose.runtime.MutableState
import io.amuse.android.core.data.models.ValidationError
import io.amuse.android.domain.redux.AppState
import org.reduxkotlin.TypedStore

class SignInPasswordErrorState(
    private val result: MutableState<ValidationError?>,
    private val store: TypedStore<AppState, Any>
) : () -> Unit {

    override fun invoke() {
        // Null when passwordValidation or its error list is absent, or when the list is empty.
        result.value =
            store.state.authState.passwordValidation?.validationErrorList?.firstOrNull()
    }
}
