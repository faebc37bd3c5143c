/*
 * Serializable keys naming the music store, country and original release date checks.
 */
package io.amuse.android.domain.redux.releaseBuilder.state

import kotlinx.serialization.Serializable

@Serializable
enum class DistributionValidation {
    MUSIC_STORES,
    COUNTRIES,
    ORIGINAL_RELEASE_DATE,
}
