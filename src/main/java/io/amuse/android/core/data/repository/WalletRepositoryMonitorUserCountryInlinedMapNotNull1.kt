/*
 * Turns a flow of account states into a flow of users. Collecting it collects the upstream flow
 * through WalletRepositoryMonitorUserCountryInlinedMapNotNull12, which emits the account's user
 * only when one is set, so states without a user produce nothing.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.user.User
import io.amuse.android.domain.redux.account.AccountState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class WalletRepositoryMonitorUserCountryInlinedMapNotNull1(
    private val flow: Flow<AccountState>
) : Flow<User> {
    override suspend fun collect(collector: FlowCollector<User>) {
        flow.collect(
            WalletRepositoryMonitorUserCountryInlinedMapNotNull12(
                collector = collector
            )
        )
    }
}
