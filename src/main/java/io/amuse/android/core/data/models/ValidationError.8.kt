package io.amuse.android.core.data.models

import kotlinx.serialization.Serializable

/**
 * Each subtype passes a fixed errorKey, so callers get the key without matching on the subtype.
 */
@Serializable
sealed class ValidationError(val errorKey: String) {

    @Serializable
    data class TrackModelErrorContributor(
        val trackIndex: Int,
        val trackTitle: String,
    ) : ValidationError("track_model_error_contributor")

    @Serializable
    data class TrackModelErrorExplicit(
        val trackIndex: Int,
        val trackTitle: String,
    ) : ValidationError("track_model_error_explicit")

    @Serializable
    data class TrackModelErrorLanguage(
        val trackIndex: Int,
        val trackTitle: String,
    ) : ValidationError("track_model_error_language")
}
