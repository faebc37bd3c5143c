/*
 * Names four loading layouts and builds their EnumEntries list once from values(), so getEntries
 * returns the same instance on every call.
 */
package io.amuse.android.presentation.compose.component;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LoadingType {
    VERTICAL_TOP_LIST,
    RECT,
    SINGLE_ENTRY_LIST,
    HORIZONTAL_CARD_LIST;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
