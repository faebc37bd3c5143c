/*
 * Returns the given user and split list as a single pair, with the user first and the splits
 * second.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.entity.auth.UserSessionEntity
import io.amuse.android.domain.model.user.User

private suspend fun combineUserAndSplits(
    userSession: UserSessionEntity,
    userDto: User,
    splits: List<Any>
): Pair<User, List<Any>> = userDto to splits
