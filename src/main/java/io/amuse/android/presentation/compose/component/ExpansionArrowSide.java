/*
 * Defines three arrow placements (Left, Right and None) and exposes them as one cached EnumEntries
 * list.
 */
package io.amuse.android.presentation.compose.component;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ExpansionArrowSide {
    Left,
    Right,
    None;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
