/*
 * Declares one method that takes an RBReleaseDatePickerDialog for member injection.
 */
package io.amuse.android.presentation.screens.releaseBuilder.dialogs;

public interface RBReleaseDatePickerDialog_GeneratedInjector {
    void injectRBReleaseDatePickerDialog(RBReleaseDatePickerDialog rBReleaseDatePickerDialog);
}
