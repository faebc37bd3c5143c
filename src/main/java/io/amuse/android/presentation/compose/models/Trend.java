/*
 * Labels a change as positive, negative or unchanged, with constants listed through Kotlin
 * EnumEntries.
 */
package io.amuse.android.presentation.compose.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Trend {
    POSITIVE,
    NEGATIVE,
    SAME;

    private static final EnumEntries<Trend> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Trend> getEntries() {
        return $ENTRIES;
    }
}
