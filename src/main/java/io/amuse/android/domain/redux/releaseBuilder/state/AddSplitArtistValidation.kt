/*
 * Serializable keys naming name, email and number checks, serialized by constant name.
 */
package io.amuse.android.domain.redux.releaseBuilder.state

import kotlinx.serialization.Serializable

@Serializable
enum class AddSplitArtistValidation {
    NAME,
    EMAIL,
    NUMBER,
}
