/*
 * Returns the SeeAllPlaylistsViewModel class name from its key module after Dagger's
 * checkNotNullFromProvides confirms that it is not null.
 */
package io.amuse.android.presentation.compose.insight.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class SeeAllPlaylistsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    public static String provide() {
        return (String) Preconditions.checkNotNullFromProvides(SeeAllPlaylistsViewModel_HiltModules$KeyModule.provide());
    }
}
