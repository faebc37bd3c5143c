/*
 * Turns a flow of account states into a flow of users by passing each state through an
 * AccountUserCollector.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.user.User
import io.amuse.android.domain.redux.account.AccountState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AccountUserFlow(private val upstream: Flow<AccountState>) : Flow<User> {
    override suspend fun collect(collector: FlowCollector<User>) {
        // Each call to collect starts its own collection of the upstream flow.
        upstream.collect(AccountUserCollector(collector))
    }
}
