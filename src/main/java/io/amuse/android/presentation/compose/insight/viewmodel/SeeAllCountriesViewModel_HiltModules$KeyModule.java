/*
 * Supplies the fully qualified SeeAllCountriesViewModel class name as a constant String key.
 */
package io.amuse.android.presentation.compose.insight.viewmodel;

public abstract class SeeAllCountriesViewModel_HiltModules$KeyModule {
    public static String provide() {
        return "io.amuse.android.presentation.compose.insight.viewmodel.SeeAllCountriesViewModel";
    }
}
