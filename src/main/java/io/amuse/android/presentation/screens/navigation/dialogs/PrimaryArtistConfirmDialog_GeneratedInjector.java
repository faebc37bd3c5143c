/*
 * Declares one method through which a component injects a PrimaryArtistConfirmDialog's
 * dependencies.
 */
package io.amuse.android.presentation.screens.navigation.dialogs;

public interface PrimaryArtistConfirmDialog_GeneratedInjector {
  void injectPrimaryArtistConfirmDialog(PrimaryArtistConfirmDialog primaryArtistConfirmDialog);
}
