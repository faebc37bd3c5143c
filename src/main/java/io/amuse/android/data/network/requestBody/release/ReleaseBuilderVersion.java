/*
 * Maps each of the two release builder constants to a fixed int, 1 or 2, which is read through
 * getVersionNumber.
 */
package io.amuse.android.data.network.requestBody.release;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReleaseBuilderVersion {
    OLD_RELEASE_BUILDER(1),
    NEW_RELEASE_BUILDER(2);

    /**
     * Built once from values(), so getEntries returns one shared list instead of a new array on
     * each call.
     */
    private static final EnumEntries<ReleaseBuilderVersion> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int versionNumber;

    ReleaseBuilderVersion(int versionNumber) {
        this.versionNumber = versionNumber;
    }

    public static EnumEntries<ReleaseBuilderVersion> getEntries() {
        return $ENTRIES;
    }

    public final int getVersionNumber() {
        return this.versionNumber;
    }
}
