package io.amuse.android.presentation.compose.component.topBar;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.runtime.Composer;

public final class AmuseDialogTopBarDefaults {
    public static final AmuseDialogTopBarDefaults INSTANCE = new AmuseDialogTopBarDefaults();

    private AmuseDialogTopBarDefaults() {
    }

    /**
     * Returns dialog top bar colors read from the current MaterialTheme color scheme, so they
     * follow theme changes during recomposition.
     */
    public final TopAppBarColors dialogTopBarColor(Composer $composer, int $changed) {
        // The replace group key must match endReplaceGroup below, so that composition stays
        // balanced around the theme reads.
        $composer.startReplaceGroup(-742108772);
        // Container uses surfaceContainer and the scrolled container uses surfaceContainerHigh.
        // Navigation and title both use onSurface, and actions use primary.
        TopAppBarColors topAppBarColors = new TopAppBarColors(MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable).getSurfaceContainer_0d7_KjU(), MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable).getSurfaceContainerHigh_0d7_KjU(), MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable).getOnSurface_0d7_KjU(), MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable).getOnSurface_0d7_KjU(), MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable).getPrimary_0d7_KjU(), null);
        $composer.endReplaceGroup();
        return topAppBarColors;
    }
}
