/*
 * Fills the genreRepository field of an RBGenreFragment after it has been constructed.
 * injectMembers takes one GenreRepository from the stored Provider and hands it to the static
 * setter, which can also be called directly with a ready repository.
 */
package io.amuse.android.ui.screens.release_builder.release;

import dagger.MembersInjector;

import io.amuse.android.core.repository.GenreRepository;

import javax.inject.Provider;

public final class RBGenreFragment_MembersInjector implements
    MembersInjector<RBGenreFragment> {
  private final Provider<GenreRepository> genreRepositoryProvider;

  public RBGenreFragment_MembersInjector(Provider<GenreRepository> genreRepositoryProvider) {
    this.genreRepositoryProvider = genreRepositoryProvider;
  }

  @Override
  public void injectMembers(RBGenreFragment instance) {
    // A repository is fetched on every call, so injecting the same fragment twice replaces the
    // field with whatever the provider returns the second time.
    injectGenreRepository(instance, genreRepositoryProvider.get());
  }

  public static void injectGenreRepository(RBGenreFragment instance,
      GenreRepository genreRepository) {
    // Direct field assignment, so the fragment's field must be visible to this package.
    instance.genreRepository = genreRepository;
  }
}
