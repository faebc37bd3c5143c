package io.amuse.android.domain.model.account;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Names of per-account stored values about the chosen Spotify artist.
 */
public enum AccountStateDataField {
    SELECTED_SPOTIFY_ARTIST,
    SELECTED_SPOTIFY_ARTIST_NAME;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
