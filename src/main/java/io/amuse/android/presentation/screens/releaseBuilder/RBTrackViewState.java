/*
 * Enumerates the display states of a track's file, from idle through loading and uploading to
 * error or completion. Error text, file name and progress are stored on the constant itself.
 */
package io.amuse.android.presentation.screens.releaseBuilder;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RBTrackViewState {
    DEFAULT,
    LOADING_FROM_LOCAL,
    UPLOADING,
    ERROR,
    COMPLETE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private String error;
    private String filename;
    /**
     * The progress counters default to 0 and are set independently of each other. Because they
     * belong to the enum constant, two tracks in the same state share them.
     */
    private long progress;
    private long progressTotal;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getError() {
        return this.error;
    }

    public final String getFilename() {
        return this.filename;
    }

    public final long getProgress() {
        return this.progress;
    }

    public final long getProgressTotal() {
        return this.progressTotal;
    }

    public final void setError(String error) {
        this.error = error;
    }

    public final void setFilename(String filename) {
        this.filename = filename;
    }

    public final void setProgress(long progress) {
        this.progress = progress;
    }

    public final void setProgressTotal(long progressTotal) {
        this.progressTotal = progressTotal;
    }
}
