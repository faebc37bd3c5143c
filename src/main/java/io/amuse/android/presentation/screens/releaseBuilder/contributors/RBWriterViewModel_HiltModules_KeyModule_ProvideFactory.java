/*
 * Returns the writer key module's class-name string after passing it through Dagger's null check
 * for values from provides methods.
 */
package io.amuse.android.presentation.screens.releaseBuilder.contributors;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class RBWriterViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
    public static String provide() {
        return (String) Preconditions.checkNotNullFromProvides(RBWriterViewModel_HiltModules$KeyModule.provide());
    }
}
