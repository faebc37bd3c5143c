/*
 * Declares one method that receives an ArtistCreationActivity so its implementer can inject it.
 */
package io.amuse.android.presentation.screens.create_artist;

public interface ArtistCreationActivity_GeneratedInjector {
  void injectArtistCreationActivity(ArtistCreationActivity topLevelActivity);
}
