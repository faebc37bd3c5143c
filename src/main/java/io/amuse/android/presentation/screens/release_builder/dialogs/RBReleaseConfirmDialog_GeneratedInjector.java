/*
 * Hilt entry point through which the framework injects an RBReleaseConfirmDialog's fields.
 */
package io.amuse.android.presentation.screens.release_builder.dialogs;

public interface RBReleaseConfirmDialog_GeneratedInjector {
  void injectRBReleaseConfirmDialog(RBReleaseConfirmDialog rBReleaseConfirmDialog);
}
