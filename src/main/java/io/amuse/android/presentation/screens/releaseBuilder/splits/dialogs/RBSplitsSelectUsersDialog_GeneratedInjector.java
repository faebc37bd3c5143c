/*
 * Declares one method that injects dependencies into a given RBSplitsSelectUsersDialog instance.
 */
package io.amuse.android.presentation.screens.releaseBuilder.splits.dialogs;

public interface RBSplitsSelectUsersDialog_GeneratedInjector {
  void injectRBSplitsSelectUsersDialog(RBSplitsSelectUsersDialog rBSplitsSelectUsersDialog);
}
