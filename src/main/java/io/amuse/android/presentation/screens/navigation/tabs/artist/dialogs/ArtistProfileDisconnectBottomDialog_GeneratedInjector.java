/*
 * Declares the one method through which an injector supplies an
 * ArtistProfileDisconnectBottomDialog instance with its dependencies.
 */
package io.amuse.android.presentation.screens.navigation.tabs.artist.dialogs;

public abstract interface ArtistProfileDisconnectBottomDialog_GeneratedInjector {
  public abstract void injectArtistProfileDisconnectBottomDialog(
      ArtistProfileDisconnectBottomDialog artistProfileDisconnectBottomDialog);
}
