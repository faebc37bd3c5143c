/*
 * Keys of the writer validation map; each new value needs a branch in validateWritersScreenThunk's
 * exhaustive when.
 */
package io.amuse.android.domain.redux.releaseBuilder.state

import kotlinx.serialization.Serializable

@Serializable
enum class WriterScreenValidation {
    FIRST_NAME,
    LAST_NAME,
}
