/*
 * Declares one method that takes an RBArtistEditFragment for member injection.
 */
package io.amuse.android.presentation.screens.releaseBuilder.contributors;

public interface RBArtistEditFragment_GeneratedInjector {
    void injectRBArtistEditFragment(RBArtistEditFragment rBArtistEditFragment);
}
