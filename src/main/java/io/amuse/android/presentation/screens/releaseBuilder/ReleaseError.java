/*
 * Lists the validation failures a release can have, from a missing artist or title to invalid
 * dates, stores and splits. Each constant carries a message and optional track details. These
 * fields live on the enum constants, so a value set for one error is seen by every holder of that
 * constant until it is overwritten.
 */
package io.amuse.android.presentation.screens.releaseBuilder;

import io.amuse.android.util.ResUtilsKt;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReleaseError {
    ARTIST_ID_EMPTY,
    RELEASE_MODEL_PARSING,
    RELEASE_NAME_EMPTY,
    RELEASE_NAME_SPECIAL_WORD,
    RELEASE_NAME_SPECIAL_CHAR,
    RELEASE_NAME_SPECIAL_WORD_END,
    RELEASE_COVERART_EMPTY,
    RELEASE_GENRE_EMPTY,
    RELEASE_TITLE_LANGUAGE_EMPTY,
    RELEASE_TRACKS_EMPTY,
    RELEASE_TRACKS_INCOMPLETE,
    RELEASE_DATE_EMPTY,
    RELEASE_DATE_INVALID,
    RELEASE_ORIGINAL_DATE_QUESTION_EMPTY,
    RELEASE_ORIGINAL_DATE_EMPTY,
    RELEASE_STORES_EMPTY,
    RELEASE_TRACKS_ISRC_REUSE,
    RELEASE_SPLITS_INVALID;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Optional details set by callers. All start null, and nothing in this enum links them to each
     * other.
     */
    private String message;
    private Integer messageId;
    private Integer trackIndex;
    private String trackIsrc;
    private String trackName;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Integer getMessageId() {
        return this.messageId;
    }

    public final Integer getTrackIndex() {
        return this.trackIndex;
    }

    public final String getTrackIsrc() {
        return this.trackIsrc;
    }

    public final String getTrackName() {
        return this.trackName;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setMessageId(Integer messageId) {
        this.messageId = messageId;
        // A non-null id also replaces message with the resource string looked up for it. A null id
        // clears messageId but leaves message as it was.
        if (messageId != null) {
            this.message = ResUtilsKt.getResString(messageId.intValue());
        }
    }

    public final void setTrackIndex(Integer trackIndex) {
        this.trackIndex = trackIndex;
    }

    public final void setTrackIsrc(String trackIsrc) {
        this.trackIsrc = trackIsrc;
    }

    public final void setTrackName(String trackName) {
        this.trackName = trackName;
    }
}
