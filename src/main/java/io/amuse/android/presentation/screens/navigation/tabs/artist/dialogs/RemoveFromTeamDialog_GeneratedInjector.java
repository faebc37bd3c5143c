/*
 * Declares the one method through which an injector fills a RemoveFromTeamDialog's dependencies.
 */
package io.amuse.android.presentation.screens.navigation.tabs.artist.dialogs;

public abstract interface RemoveFromTeamDialog_GeneratedInjector {
  public abstract void injectRemoveFromTeamDialog(RemoveFromTeamDialog removeFromTeamDialog);
}
