/*
 * Enumerates the stages of a file upload, from idle through local loading and uploading to error
 * or completion. The error message is stored on the constant itself, so it is shared by every
 * reference to that value.
 */
package io.amuse.android.presentation.screens.releaseBuilder;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RBFileUploadStatus {
    DEFAULT,
    LOADING_LOCAL_STORAGE,
    UPLOADING,
    ERROR,
    COMPLETE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private String errorMessage;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public final void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
