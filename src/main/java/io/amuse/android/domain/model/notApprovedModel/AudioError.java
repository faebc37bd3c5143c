/*
 * Reasons audio can be flagged as not approved. Each constant carries the same string twice: once
 * in @SerializedName for Gson and once as the value returned by getValue(). Gson uses the
 * annotation to map JSON to a constant, while getValue() serves code that needs the string
 * directly. Editing one copy without the other makes the two disagree.
 */
package io.amuse.android.domain.model.notApprovedModel;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AudioError {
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
     * Built once from values(), in declaration order, and shared by every getEntries() call.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    AudioError(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getValue() {
        return value;
    }
}
