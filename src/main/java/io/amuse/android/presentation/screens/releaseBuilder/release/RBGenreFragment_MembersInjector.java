/*
 * Assigns the GetGenresUseCase dependency straight into an RBGenreFragment's field.
 */
package io.amuse.android.presentation.screens.releaseBuilder.release;

import io.amuse.android.domain.interactors.genre.GetGenresUseCase;

public abstract class RBGenreFragment_MembersInjector {
  public static void injectGetGenresUseCase(RBGenreFragment instance,
      GetGenresUseCase getGenresUseCase) {
    // Works only while the field stays non-private.
    instance.getGenresUseCase = getGenresUseCase;
  }
}
