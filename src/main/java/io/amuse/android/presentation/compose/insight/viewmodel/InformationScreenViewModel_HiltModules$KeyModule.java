/*
 * Supplies the fully qualified InformationScreenViewModel class name as a constant String key.
 */
package io.amuse.android.presentation.compose.insight.viewmodel;

public abstract class InformationScreenViewModel_HiltModules$KeyModule {
    public static String provide() {
        return "io.amuse.android.presentation.compose.insight.viewmodel.InformationScreenViewModel";
    }
}
