/*
 * Declares the hook that lets the generated component inject an ArtistCreationActivity.
 */
package io.amuse.android.presentation.screens.createArtist;

public interface ArtistCreationActivity_GeneratedInjector {
  void injectArtistCreationActivity(ArtistCreationActivity artistCreationActivity);
}
