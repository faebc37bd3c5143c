/*
 * Declares one method that takes an RBWriterFragment for member injection.
 */
package io.amuse.android.presentation.screens.releaseBuilder.contributors;

public interface RBWriterFragment_GeneratedInjector {
    void injectRBWriterFragment(RBWriterFragment rBWriterFragment);
}
