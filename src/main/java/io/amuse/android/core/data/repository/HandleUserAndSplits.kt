/*
 * Passes the pair's user through updateAnalyticsAppInstanceId, then switches to the main
 * dispatcher to dispatch the original user, the returned user and the pair.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.split.Split
import io.amuse.android.domain.model.user.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun UserRepository.handleUserAndSplits(
    pair: Pair<User, List<Split>>
) {
    val (user, _) = pair
    val syncedUser = updateAnalyticsAppInstanceId(user)
    withContext(Dispatchers.Main) {
        dispatchUserAndSplits(user, syncedUser, pair)
    }
}
