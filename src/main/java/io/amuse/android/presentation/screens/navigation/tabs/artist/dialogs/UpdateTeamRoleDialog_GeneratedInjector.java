/*
 * Declares the one method through which an injector fills an UpdateTeamRoleDialog's dependencies.
 */
package io.amuse.android.presentation.screens.navigation.tabs.artist.dialogs;

public abstract interface UpdateTeamRoleDialog_GeneratedInjector {
  public abstract void injectUpdateTeamRoleDialog(UpdateTeamRoleDialog updateTeamRoleDialog);
}
