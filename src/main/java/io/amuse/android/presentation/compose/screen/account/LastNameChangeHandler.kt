/*
 * Each call wraps the received string in AccountAction.UpdateLastName and dispatches it unchanged,
 * including empty strings.
 */
package io.amuse.android.presentation.compose.screen.account

import io.amuse.android.domain.redux.account.AccountAction
import org.reduxkotlin.Dispatcher

class LastNameChangeHandler(private val dispatcher: Dispatcher) : (String) -> Unit {
    override fun invoke(value: String) {
        dispatcher(AccountAction.UpdateLastName(value))
    }
}
