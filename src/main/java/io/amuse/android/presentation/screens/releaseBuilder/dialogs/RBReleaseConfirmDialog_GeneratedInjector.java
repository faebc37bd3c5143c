/*
 * Declares one method that takes an RBReleaseConfirmDialog for member injection.
 */
package io.amuse.android.presentation.screens.releaseBuilder.dialogs;

public interface RBReleaseConfirmDialog_GeneratedInjector {
    void injectRBReleaseConfirmDialog(RBReleaseConfirmDialog rBReleaseConfirmDialog);
}
