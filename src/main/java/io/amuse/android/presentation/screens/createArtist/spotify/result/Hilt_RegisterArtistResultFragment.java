package io.amuse.android.presentation.screens.createArtist.spotify.result;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for RegisterArtistResultFragment. Its superclass is already a Hilt fragment, so only
 * the injection of this class's members is added.
 */
public abstract class Hilt_RegisterArtistResultFragment extends BaseRegisterArtistResultFragment {
  private boolean injected = false;

  Hilt_RegisterArtistResultFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((RegisterArtistResultFragment_GeneratedInjector) this.generatedComponent()).injectRegisterArtistResultFragment(UnsafeCasts.<RegisterArtistResultFragment>unsafeCast(this));
    }
  }
}
