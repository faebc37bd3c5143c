/*
 * Outcome of submitting a release, either success or error, with mutable messages and a release id
 * attached to each outcome.
 */
package io.amuse.android.presentation.screens.releaseBuilder.release;

import java.util.List;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReleaseSubmitResult {
    SUCCESS,
    ERROR;

    /**
     * Built once from values(), so getEntries() returns the same list of both constants on every
     * call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Each constant is a single shared instance, so values set on it stay for every later reader
     * of that constant until set again.
     */
    private List<String> messages;
    private Long releaseId;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final List<String> getMessages() {
        return this.messages;
    }

    public final Long getReleaseId() {
        return this.releaseId;
    }

    public final void setMessages(List<String> messages) {
        this.messages = messages;
    }

    public final void setReleaseId(Long releaseId) {
        this.releaseId = releaseId;
    }
}
