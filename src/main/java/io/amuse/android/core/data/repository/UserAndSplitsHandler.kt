/*
 * Takes a user with their splits, lets the repository attach the analytics app instance id to the
 * user, then on the main thread dispatches identify, set-user and set-splits in that order.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.split.Split
import io.amuse.android.domain.model.user.User
import io.amuse.android.domain.redux.account.AccountAction
import io.amuse.android.domain.redux.analytics.AnalyticsAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserAndSplitsHandler(private val repository: UserAndAccountRepository) {
    suspend operator fun invoke(pair: Pair<User, List<Split>>) {
        val (user, splits) = pair
        val userWithAppInstanceId = repository.updateAnalyticsAppInstanceId(user)
        withContext(Dispatchers.Main) {
            // Identify is built from the user as received, while SetUser gets the value returned
            // by updateAnalyticsAppInstanceId.
            repository.dispatchWrapper.dispatch(AnalyticsAction.Identify(user.toDtoModel()))
            repository.dispatchWrapper.dispatch(AccountAction.SetUser(userWithAppInstanceId, false))
            repository.dispatchWrapper.dispatch(AccountAction.SetSplits(splits))
        }
    }
}
