/*
 * Lists three outcomes of confirming an invitation; the $ENTRIES list is built once from values()
 * and getEntries returns that same list.
 */
package io.amuse.android.domain.model.confirmInvitation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConfirmInvitation {
    CANCELED_OR_EXPIRED,
    ADDED_TO_TEAM_BUT_HAS_NO_ACCESS,
    ACCEPTED;

    private static final EnumEntries<ConfirmInvitation> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ConfirmInvitation> getEntries() {
        return $ENTRIES;
    }
}
