/*
 * Declares LOADING, FAILURE and SUCCESS, exposed through getEntries in declaration order as a
 * shared EnumEntries list.
 */
package io.amuse.android.presentation.compose;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum State {
    LOADING,
    FAILURE,
    SUCCESS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<State> getEntries() {
        return $ENTRIES;
    }
}
