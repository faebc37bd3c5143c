package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.entity.auth.UserSessionEntity
import io.amuse.android.domain.model.user.User

/**
 * Helps to combine user and split data into pair.
 */
class UserAndSplitsPairer {

    /**
     * userSession is unused; it only makes this run when the session flow emits too.
     */
    operator fun invoke(
        userSession: UserSessionEntity,
        user: User,
        splits: List<Any>,
    ): Pair<User, List<Any>> {
        return Pair(user, splits)
    }
}
