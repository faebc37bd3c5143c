/*
 * Declares one method that takes an RBArtistAddFragment for member injection.
 */
package io.amuse.android.presentation.screens.releaseBuilder.contributors;

public interface RBArtistAddFragment_GeneratedInjector {
    void injectRBArtistAddFragment(RBArtistAddFragment rBArtistAddFragment);
}
