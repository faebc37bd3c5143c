/*
 * Enumerates seven release builder tier components; the static $ENTRIES list is built once from
 * values() and getEntries returns that same list.
 */
package io.amuse.android.domain.redux.releaseBuilder.state;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TierComponent {
    LABEL,
    CID,
    STORES,
    ASAP,
    RELEASE_DATES,
    TIK_TOK_START_TIME,
    SPLITS;

    private static final EnumEntries<TierComponent> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TierComponent> getEntries() {
        return $ENTRIES;
    }
}
