/*
 * Names the three validation checks of the release builder's artist screen; getEntries returns
 * them all, in declaration order, from a list built once.
 */
package io.amuse.android.domain.redux.releaseBuilder.state;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ArtistScreenValidation {
    ARTIST_NAME, ROLES, UNIQUE;

    private static final EnumEntries<ArtistScreenValidation> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ArtistScreenValidation> getEntries() {
        return $ENTRIES;
    }
}
