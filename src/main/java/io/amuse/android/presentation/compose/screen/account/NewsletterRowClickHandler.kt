/*
 * Dispatches UpdateReceiveNewsletter with the negation of the delegate's current value, so a row
 * click flips the flag from true to false or back.
 */
package io.amuse.android.presentation.compose.screen.account

import androidx.compose.runtime.State
import io.amuse.android.domain.redux.account.AccountAction

private class NewsletterRowClickHandler(
    private val dispatcher: (AccountAction) -> Unit,
    private val newsletterDelegate: State<Boolean>,
) : () -> Unit {
    override fun invoke() {
        dispatcher(AccountAction.UpdateReceiveNewsletter(!newsletterDelegate.value))
    }
}
