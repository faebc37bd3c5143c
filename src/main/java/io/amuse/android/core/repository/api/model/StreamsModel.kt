/*
 * Holds mutable stream counts, with nullable per-service figures and a total defaulting to 0.
 */
package io.amuse.android.core.repository.api.model

data class StreamsModel(
    var applemusic: Int? = null,
    var spotify: Int? = null,
    var total: Int = 0
)
