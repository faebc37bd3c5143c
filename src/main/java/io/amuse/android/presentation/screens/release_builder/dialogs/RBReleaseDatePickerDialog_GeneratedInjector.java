/*
 * Hilt entry point through which the framework injects an RBReleaseDatePickerDialog's fields.
 */
package io.amuse.android.presentation.screens.release_builder.dialogs;

public interface RBReleaseDatePickerDialog_GeneratedInjector {
  void injectRBReleaseDatePickerDialog(RBReleaseDatePickerDialog rBReleaseDatePickerDialog);
}
