/*
 * Declares one method that takes an RBPersonAddFragment for member injection.
 */
package io.amuse.android.presentation.screens.releaseBuilder.contributors;

public interface RBPersonAddFragment_GeneratedInjector {
    void injectRBPersonAddFragment(RBPersonAddFragment rBPersonAddFragment);
}
