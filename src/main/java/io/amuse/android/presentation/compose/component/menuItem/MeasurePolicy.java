/*
 * Offers two layout choices, COLUMN and ROW, whose EnumEntries list is created once and shared by
 * every getEntries call.
 */
package io.amuse.android.presentation.compose.component.menuItem;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MeasurePolicy {
    COLUMN,
    ROW;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
