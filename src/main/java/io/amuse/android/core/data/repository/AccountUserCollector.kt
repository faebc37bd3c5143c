/*
 * Receives account states and forwards only the user each one carries to a downstream user
 * collector.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.user.User
import io.amuse.android.domain.redux.account.AccountState
import kotlinx.coroutines.flow.FlowCollector

internal class AccountUserCollector(private val collector: FlowCollector<User>) :
    FlowCollector<AccountState> {
    override suspend fun emit(value: AccountState) {
        // States whose user is null emit nothing.
        value.user?.let { user -> collector.emit(user) }
    }
}
