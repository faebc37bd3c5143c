/*
 * Lists three filter categories (OVERVIEW, TRACK_DETAIL and RELEASE_DETAIL), and getEntries
 * returns their EnumEntries list, built once in declaration order from values().
 */
package io.amuse.android.presentation.compose.insight.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InsightFilterCategoryType {
    OVERVIEW,
    TRACK_DETAIL,
    RELEASE_DETAIL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
