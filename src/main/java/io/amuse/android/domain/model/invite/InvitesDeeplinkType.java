/*
 * Deep-link invite kinds. Gson reads "royalty" and "team" into ROYALTY and TEAM, while NONE has no
 * annotation and maps from "NONE".
 */
package io.amuse.android.domain.model.invite;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InvitesDeeplinkType {
    @SerializedName("royalty")
    ROYALTY,
    @SerializedName("team")
    TEAM,
    NONE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
