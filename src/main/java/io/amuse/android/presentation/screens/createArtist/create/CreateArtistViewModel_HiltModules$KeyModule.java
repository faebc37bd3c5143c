/*
 * Returns the CreateArtistViewModel's fully qualified class name as a constant string key.
 */
package io.amuse.android.presentation.screens.createArtist.create;

public abstract class CreateArtistViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "io.amuse.android.presentation.screens.createArtist.create.CreateArtistViewModel";
  }
}
