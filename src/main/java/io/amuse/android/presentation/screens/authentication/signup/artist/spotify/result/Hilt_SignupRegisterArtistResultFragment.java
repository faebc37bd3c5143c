package io.amuse.android.presentation.screens.authentication.signup.artist.spotify.result;

import dagger.hilt.internal.UnsafeCasts;
import io.amuse.android.presentation.screens.createArtist.spotify.result.BaseRegisterArtistResultFragment;

/**
 * Hilt base for SignupRegisterArtistResultFragment. Its superclass is already a Hilt fragment, so only
 * the injection of this class's members is added.
 */
public abstract class Hilt_SignupRegisterArtistResultFragment extends BaseRegisterArtistResultFragment {
  private boolean injected = false;

  Hilt_SignupRegisterArtistResultFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SignupRegisterArtistResultFragment_GeneratedInjector) this.generatedComponent()).injectSignupRegisterArtistResultFragment(UnsafeCasts.<SignupRegisterArtistResultFragment>unsafeCast(this));
    }
  }
}
