/*
 * Declares one method that takes an RBSplitsSelectUsersDialog so an implementer can inject that
 * dialog's dependencies.
 */
package io.amuse.android.presentation.screens.release_builder.splits.dialogs;

public interface RBSplitsSelectUsersDialog_GeneratedInjector {
  void injectRBSplitsSelectUsersDialog(RBSplitsSelectUsersDialog rBSplitsSelectUsersDialog);
}
