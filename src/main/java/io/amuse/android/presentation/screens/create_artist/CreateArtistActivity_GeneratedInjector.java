/*
 * Declares one method that receives a CreateArtistActivity instance for member injection.
 */
package io.amuse.android.presentation.screens.create_artist;

public interface CreateArtistActivity_GeneratedInjector {
  void injectCreateArtistActivity(CreateArtistActivity createArtistActivity);
}
