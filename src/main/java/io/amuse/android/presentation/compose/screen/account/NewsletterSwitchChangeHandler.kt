/*
 * Responds to a switch change by dispatching UpdateReceiveNewsletter with the negation of the
 * delegate's current value, so a true flag becomes false.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.runtime.State
import io.amuse.android.domain.redux.account.AccountAction

private class NewsletterSwitchChangeHandler(
    private val dispatcher: (AccountAction) -> Unit,
    private val newsletterDelegate: State<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        dispatcher(
            AccountAction.UpdateReceiveNewsletter(
                !newsletterDelegate.value
            )
        )
    }
}
