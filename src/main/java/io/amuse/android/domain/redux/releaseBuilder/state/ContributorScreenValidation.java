/*
 * Enumerates three contributor screen validation constants; $ENTRIES is built once from values()
 * when the class loads and getEntries returns it.
 */
package io.amuse.android.domain.redux.releaseBuilder.state;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContributorScreenValidation {
    CONTRIBUTOR_NAME,
    SPOTIFY_ARTIST,
    ROLES;

    private static final EnumEntries<ContributorScreenValidation> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ContributorScreenValidation> getEntries() {
        return $ENTRIES;
    }
}
