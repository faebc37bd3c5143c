/*
 * Turns an account-state flow into a user flow: each collect runs the upstream through
 * UserFromAccountStateCollector, so null users are never emitted.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.user.User
import io.amuse.android.domain.redux.account.AccountState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserFromAccountStateFlow(private val upstream: Flow<AccountState>) : Flow<User> {
    override suspend fun collect(collector: FlowCollector<User>) {
        upstream.collect(UserFromAccountStateCollector(collector))
    }
}
