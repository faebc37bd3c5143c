/*
 * Lists the states of a release split; Gson reads and writes each constant by its @SerializedName
 * string, while getStatus returns a separate integer stored on each constant.
 */
package io.amuse.android.domain.model.releaseSplit;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReleaseSplitStatus {
    @SerializedName("0")
    PENDING(0),
    @SerializedName("1")
    ACTIVE(1),
    @SerializedName("2")
    CONFIRMED(4);

    /**
     * Built once from values(), so getEntries hands out the same list on every call.
     */
    private static final EnumEntries<ReleaseSplitStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int status;

    ReleaseSplitStatus(int status) {
        this.status = status;
    }

    public static EnumEntries<ReleaseSplitStatus> getEntries() {
        return $ENTRIES;
    }

    public final int getStatus() {
        return status;
    }
}
