/*
 * Lists the two artist profile sources an artist can be linked to.
 */
package io.amuse.android.domain.model.artist;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ArtistProfileType {
    AUDIOMACK,
    SPOTIFY;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
