/*
 * Returns the Spotify-results key module's class-name string after passing it through Dagger's
 * null check for values from provides methods.
 */
package io.amuse.android.presentation.screens.releaseBuilder.contributors;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class SpotifyResultsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
    public static String provide() {
        return (String) Preconditions.checkNotNullFromProvides(SpotifyResultsViewModel_HiltModules$KeyModule.provide());
    }
}
