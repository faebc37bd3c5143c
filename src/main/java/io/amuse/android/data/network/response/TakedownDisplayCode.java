/*
 * Lists the four takedown error codes a response can carry, each mapped to one fixed snake_case
 * string.
 */
package io.amuse.android.data.network.response;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TakedownDisplayCode {
    @SerializedName("takedown_error_splits") ERROR_SPLITS("takedown_error_splits"),
    @SerializedName("takedown_error_in_progress") ERROR_IN_PROGRESS("takedown_error_in_progress"),
    @SerializedName("takedown_error_licensed_tracks") ERROR_LICENSED("takedown_error_licensed_tracks"),
    @SerializedName("takedown_error_generic") ERROR_GENERIC("takedown_error_generic");

    private static final EnumEntries<TakedownDisplayCode> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String key;

    TakedownDisplayCode(String key) {
        this.key = key;
    }

    public static EnumEntries<TakedownDisplayCode> getEntries() {
        return $ENTRIES;
    }

    public final String getKey() {
        return this.key;
    }
}
