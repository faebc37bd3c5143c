/*
 * Two-value mode, CREATE or EDIT, with its constants also exposed as Kotlin EnumEntries.
 */
package io.amuse.android.presentation.screens.releaseBuilder;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RBNavigation {
    CREATE,
    EDIT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
