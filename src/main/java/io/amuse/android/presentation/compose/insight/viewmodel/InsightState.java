/*
 * Enumerates five insight screen states, from NO_RELEASE through LOADING, and caches their
 * EnumEntries list once so getEntries allocates nothing per call.
 */
package io.amuse.android.presentation.compose.insight.viewmodel;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InsightState {
    NO_RELEASE,
    RELEASE_NOT_PUBLISHED,
    NO_INSIGHT_STATISTICS,
    ALL_GOOD,
    LOADING;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
