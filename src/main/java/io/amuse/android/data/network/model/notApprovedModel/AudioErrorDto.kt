package io.amuse.android.data.network.model.notApprovedModel

import com.google.gson.annotations.SerializedName
import io.amuse.android.domain.model.notApprovedModel.AudioError

/**
 * A reason the audio was not approved, under the key the API sends.
 */
enum class AudioErrorDto(val value: String) {
    @SerializedName("rights_sample-remix")
    RIGHTS_SAMPLE_REMIX("rights_sample-remix"),
    @SerializedName("rights_cover-issue")
    RIGHTS_COVER_ISSUE("rights_cover-issue"),
    @SerializedName("rights_no-rights")
    RIGHTS_NO_RIGHTS("rights_no-rights"),
    @SerializedName("audio_bad-quality")
    AUDIO_BAD_QUALITY("audio_bad-quality"),
    @SerializedName("content_not-approved")
    CONTENT_NOT_APPROVED("content_not-approved"),
    @SerializedName("audio_too-short")
    AUDIO_TOO_SHORT("audio_too-short"),
    @SerializedName("wrong-isrc")
    WRONG_ISRC("wrong-isrc"),
    @SerializedName("isrc_mismatch")
    ISRC_MISMATCH("isrc_mismatch"),
    @SerializedName("audio_silent-end-beginning")
    AUDIO_SILENT_END_BEGINNING("audio_silent-end-beginning"),
    @SerializedName("audio_cut-short")
    AUDIO_CUT_SHORT("audio_cut-short"),
    @SerializedName("audio_continuous-mix")
    AUDIO_CONTINUOUS_MIX("audio_continuous-mix");

    /**
     * AudioError needs a constant with each name used here; if one is missing, valueOf throws
     * IllegalArgumentException.
     */
    fun toDomain(): AudioError = AudioError.valueOf(name)
}
