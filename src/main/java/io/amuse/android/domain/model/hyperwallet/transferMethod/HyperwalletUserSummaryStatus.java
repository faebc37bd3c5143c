/*
 * Status values for a user summary, each carrying a string equal to its constant name.
 */
package io.amuse.android.domain.model.hyperwallet.transferMethod;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HyperwalletUserSummaryStatus {
    ACTIVATED("ACTIVATED"),
    LOCKED("LOCKED"),
    PRE_ACTIVATED("PRE_ACTIVATED");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    /**
     * Returned by getValue(); for example, PRE_ACTIVATED gives "PRE_ACTIVATED".
     */
    private final String value;

    HyperwalletUserSummaryStatus(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getValue() {
        return value;
    }
}
