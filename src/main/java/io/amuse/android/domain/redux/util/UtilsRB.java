/*
 * Holds a singleton with a shared date formatter and a fixed list of five two-letter country
 * codes, both created once when the class loads.
 */
package io.amuse.android.domain.redux.util;

import java.text.SimpleDateFormat;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class UtilsRB {
    public static final int $stable = 8;
    public static final UtilsRB INSTANCE = new UtilsRB();
    /**
     * The pattern gives a month abbreviation, an unpadded day and a four-digit year, using the
     * default locale.
     */
    public static final SimpleDateFormat datePickerFormatter = new SimpleDateFormat("MMM d, yyyy");
    public static final List<String> DISABLED_COUNTRIES = CollectionsKt.listOf(new String[]{"US", "CA", "MX", "PK", "IN"});

    private UtilsRB() {
    }

    public final List<String> getDISABLED_COUNTRIES() {
        return DISABLED_COUNTRIES;
    }
}
