/*
 * Supplies the fully qualified InsightsTimeSeriesDetailViewModel class name as one constant String
 * key.
 */
package io.amuse.android.presentation.compose.insight.viewmodel;

public abstract class InsightsTimeSeriesDetailViewModel_HiltModules$KeyModule {
    public static String provide() {
        return "io.amuse.android.presentation.compose.insight.viewmodel.InsightsTimeSeriesDetailViewModel";
    }
}
