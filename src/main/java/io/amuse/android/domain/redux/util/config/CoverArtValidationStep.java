/*
 * Lists TEXT, LOGOS and BLURRY; declaration order fixes their ordinals and the order getEntries
 * returns.
 */
package io.amuse.android.domain.redux.util.config;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CoverArtValidationStep {
    TEXT,
    LOGOS,
    BLURRY;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CoverArtValidationStep> getEntries() {
        return $ENTRIES;
    }
}
