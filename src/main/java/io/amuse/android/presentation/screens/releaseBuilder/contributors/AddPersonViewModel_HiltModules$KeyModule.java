/*
 * Returns a constant string holding the fully qualified class name of AddPersonViewModel.
 */
package io.amuse.android.presentation.screens.releaseBuilder.contributors;

public abstract class AddPersonViewModel_HiltModules$KeyModule {
    public static String provide() {
        return "io.amuse.android.presentation.screens.releaseBuilder.contributors.AddPersonViewModel";
    }
}
