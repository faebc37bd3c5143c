/*
 * Handles each email text change by dispatching an update action and then a validation action.
 */
package io.amuse.android.presentation.compose.screen.auth

import io.amuse.android.domain.redux.auth.action.AuthAction

internal class EmailChangeHandler(
    private val dispatcher: (Any) -> Unit,
) : (String) -> Unit {
    override fun invoke(email: String) {
        dispatcher(AuthAction.EmailUpdate(email))
        // Validation receives the typed string itself, not a value read back from the store.
        dispatcher(AuthAction.ValidateEmail(email))
    }
}
