/*
 * Each call dispatches AccountAction.UpdateAccount carrying the user held in selectedAccountState.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.runtime.State
import io.amuse.android.domain.model.user.User
import io.amuse.android.domain.redux.account.AccountAction
import org.reduxkotlin.Dispatcher

class UpdateAccountOnClick(
    private val dispatcher: Dispatcher,
    private val selectedAccountState: State<User?>,
) : () -> Unit {
    override fun invoke() {
        // The value is read at click time rather than construction, so later edits are included; a
        // null user is passed through.
        dispatcher(AccountAction.UpdateAccount(selectedAccountState.value))
    }
}
