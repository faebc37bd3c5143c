/*
 * Transfer-method status whose string value matches its constant name.
 */
package io.amuse.android.domain.model.hyperwallet.transferMethod;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HyperwalletTRMStatus {
    ACTIVATED("ACTIVATED"),
    LOCKED("LOCKED");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    /**
     * Stored string, returned as is by getValue(), e.g. LOCKED gives "LOCKED".
     */
    private final String value;

    HyperwalletTRMStatus(String value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getValue() {
        return value;
    }
}
