/*
 * Declares one method that takes an RBLanguagePickerDialog for member injection.
 */
package io.amuse.android.presentation.screens.releaseBuilder.dialogs;

public interface RBLanguagePickerDialog_GeneratedInjector {
    void injectRBLanguagePickerDialog(RBLanguagePickerDialog rBLanguagePickerDialog);
}
