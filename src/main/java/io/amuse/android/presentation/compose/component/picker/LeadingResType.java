/*
 * Names three leading element kinds (RadioButton, Emoji and ImageVector) and exposes them through
 * a single EnumEntries list held in a static field.
 */
package io.amuse.android.presentation.compose.component.picker;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LeadingResType {
    RadioButton,
    Emoji,
    ImageVector;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
