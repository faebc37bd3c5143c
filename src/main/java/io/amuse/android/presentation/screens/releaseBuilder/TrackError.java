/*
 * Lists the validation failures a single track can have, such as a missing name, file, language,
 * year, origin or writers, or a reused ISRC.
 */
package io.amuse.android.presentation.screens.releaseBuilder;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TrackError {
    TRACK_NAME_EMPTY,
    TRACK_NAME_SPECIAL_WORD,
    TRACK_NAME_SPECIAL_CHAR,
    TRACK_NAME_DUPLICATE,
    TRACK_FILE_EMPTY,
    TRACK_TITLE_LANGUAGE_EMPTY,
    TRACK_LYRICS_QUESTION_EMPTY,
    TRACK_LYRICS_LANGUAGE_EMPTY,
    TRACK_EXPLICIT_EMPTY,
    TRACK_RECORDING_YEAR_EMPTY,
    TRACK_REMASTERED_YEAR_EMPTY,
    TRACK_ORIGIN_EMPTY,
    TRACK_WRITERS_EMPTY,
    TRACK_ISRC_REUSE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Message and track details are set by callers on the shared constant. Unlike ReleaseError,
     * there is no resource-id setter, so the message must be given as text.
     */
    private String message;
    private String trackIsrc;
    private String trackName;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getMessage() {
        return this.message;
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

    public final void setTrackIsrc(String trackIsrc) {
        this.trackIsrc = trackIsrc;
    }

    public final void setTrackName(String trackName) {
        this.trackName = trackName;
    }
}
