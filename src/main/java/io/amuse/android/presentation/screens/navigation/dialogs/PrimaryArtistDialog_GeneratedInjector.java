/*
 * Declares one method through which a component injects a PrimaryArtistDialog's dependencies.
 */
package io.amuse.android.presentation.screens.navigation.dialogs;

public interface PrimaryArtistDialog_GeneratedInjector {
  void injectPrimaryArtistDialog(PrimaryArtistDialog primaryArtistDialog);
}
