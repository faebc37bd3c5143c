/*
 * Lists three image source kinds (URL, COUNTRY_EMOJI and RESOURCE), with getEntries returning one
 * list that is built when the class loads.
 */
package io.amuse.android.presentation.compose.component;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ImageType {
    URL,
    COUNTRY_EMOJI,
    RESOURCE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
