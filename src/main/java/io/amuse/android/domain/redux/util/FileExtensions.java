/*
 * Enumerates the WAV and FLAC audio formats, each carrying its lowercase extension without a
 * leading dot, and exposes the constants as an EnumEntries list.
 */
package io.amuse.android.domain.redux.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FileExtensions {
    WAV("wav"),
    FLAC("flac");

    private static final EnumEntries<FileExtensions> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String ext;

    FileExtensions(String ext) {
        this.ext = ext;
    }

    public static EnumEntries<FileExtensions> getEntries() {
        return $ENTRIES;
    }

    public final String getExt() {
        return this.ext;
    }
}
