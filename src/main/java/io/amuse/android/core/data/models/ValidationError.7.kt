package io.amuse.android.core.data.models

import kotlinx.serialization.Serializable

// Validation errors, each identified by the error key it passes up to the base class.
@Serializable
sealed class ValidationError(val errorKey: String) {
    @Serializable
    data object TrackLyricsErrorEmpty : ValidationError("track_lyrics_error_empty")

    /**
     * Data class equality compares trackIndex and trackTitle, so errors for different tracks stay
     * distinct.
     */
    @Serializable
    data class TrackModelErrorAudioFile(val trackIndex: Int, val trackTitle: String) :
        ValidationError("track_model_error_audio_file")

    @Serializable
    data class TrackModelErrorAudioName(val trackIndex: Int, val trackTitle: String) :
        ValidationError("track_model_error_audio_name")
}
