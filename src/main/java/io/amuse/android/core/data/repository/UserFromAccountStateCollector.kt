/*
 * Unwraps each account state into its user for the wrapped collector; states whose user is null
 * are skipped rather than emitted.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.user.User
import io.amuse.android.domain.redux.account.AccountState
import kotlinx.coroutines.flow.FlowCollector

internal class UserFromAccountStateCollector(
    private val collector: FlowCollector<User>
) : FlowCollector<AccountState> {

    override suspend fun emit(value: AccountState) {
        value.user?.let { collector.emit(it) }
    }
}
