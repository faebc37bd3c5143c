/*
 * Dispatches three actions in a fixed order: an analytics identify built from the DTO user, then
 * the synced user, then the pair's splits.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.split.Split
import io.amuse.android.domain.model.user.User
import io.amuse.android.domain.redux.account.AccountAction
import io.amuse.android.domain.redux.analytics.AnalyticsAction

internal suspend fun UserRepository.dispatchUserAndSplits(
    userDto: User,
    syncedUser: User,
    pair: Pair<User, List<Split>>
) {
    dispatchWrapper.dispatch(AnalyticsAction.Identify(userDto.toDtoModel()))
    dispatchWrapper.dispatch(AccountAction.SetUser(syncedUser, false))
    // Only the split list is read from the pair; its user half is not used here.
    dispatchWrapper.dispatch(AccountAction.SetSplits(pair.second))
}
