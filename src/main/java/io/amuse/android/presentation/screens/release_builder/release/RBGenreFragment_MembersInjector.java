/*
 * Assigns a supplied GetGenresUseCase to an existing RBGenreFragment's getGenresUseCase field,
 * overwriting whatever it held. The static method keeps no state of its own.
 */
package io.amuse.android.presentation.screens.release_builder.release;

import io.amuse.android.domain.interactors.genre.GetGenresUseCase;

public final class RBGenreFragment_MembersInjector {
  /**
   * Injects the getGenresUseCase into the RBGenreFragment.getGenresUseCase field.
   */
  public static void injectGetGenresUseCase(RBGenreFragment instance,
      GetGenresUseCase getGenresUseCase) {
    instance.getGenresUseCase = getGenresUseCase;
  }
}
