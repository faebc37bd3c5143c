/*
 * Takes account states and passes each non-null user to the wrapped collector, skipping states
 * with no user, so downstream only sees users that are present.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.user.User
import io.amuse.android.domain.redux.account.AccountState
import kotlinx.coroutines.flow.FlowCollector

internal class WalletRepositoryMonitorUserCountryInlinedMapNotNull12(
    private val collector: FlowCollector<User>
) : FlowCollector<AccountState> {
    override suspend fun emit(value: AccountState) {
        val user = value.user
        if (user != null) {
            collector.emit(user)
        }
    }
}
