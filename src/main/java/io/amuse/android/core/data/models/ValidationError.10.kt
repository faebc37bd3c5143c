package io.amuse.android.core.data.models

import kotlinx.serialization.Serializable

/**
 * Each subtype fixes its own errorKey, so the key names the kind of error while subtype fields
 * carry the specifics.
 */
@Serializable
sealed class ValidationError(
    val errorKey: String,
) {
    /**
     * Adds which track failed, by index and title, to the fixed key.
     */
    @Serializable
    data class TrackModelErrorVersion(
        val trackIndex: Int,
        val trackTitle: String,
    ) : ValidationError(errorKey = "track_model_error_version")

    @Serializable
    data object TrackOriginErrorEmpty : ValidationError(errorKey = "track_origin_error_empty")

    @Serializable
    data object TrackRecordingErrorEmpty : ValidationError(errorKey = "track_recording_error_empty")

    @Serializable
    data object TrackSplitsErrorSum : ValidationError(errorKey = "track_splits_error_sum")

    /**
     * errorChar carries the offending text alongside the key.
     */
    @Serializable
    data class TrackTitleErrorChar(val errorChar: String) : ValidationError(errorKey = "track_title_error_char")

    @Serializable
    data object TrackTitleErrorEmoji : ValidationError(errorKey = "track_title_error_emoji")

    @Serializable
    data object TrackTitleErrorEmpty : ValidationError(errorKey = "track_title_error_empty")

    @Serializable
    data object TrackTitleErrorEnd : ValidationError(errorKey = "track_title_error_end")
}
