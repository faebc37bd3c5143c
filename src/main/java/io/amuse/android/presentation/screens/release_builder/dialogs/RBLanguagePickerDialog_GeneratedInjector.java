/*
 * Hilt entry point through which the framework injects an RBLanguagePickerDialog's fields.
 */
package io.amuse.android.presentation.screens.release_builder.dialogs;

public interface RBLanguagePickerDialog_GeneratedInjector {
  void injectRBLanguagePickerDialog(RBLanguagePickerDialog rBLanguagePickerDialog);
}
