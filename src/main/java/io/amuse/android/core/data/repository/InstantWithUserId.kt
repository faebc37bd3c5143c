/*
 * Pairs an instant with the given user's id, instant first, id second.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.user.User
import kotlinx.datetime.Instant

internal fun instantWithUserId(instant: Instant, user: User): Pair<Instant, Long> {
    return instant to user.id
}
