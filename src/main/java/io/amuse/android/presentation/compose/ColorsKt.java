package io.amuse.android.presentation.compose;

import androidx.compose.material.Colors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;

import io.amuse.android.R;

public abstract class ColorsKt {
    /**
     * Theme colors are read from resources, so they follow the current configuration. Error is a
     * fixed color from MixTapeColors instead.
     */
    public static final Colors amuseColors(Composer composer, int changed) {
        // The start and end of this group must stay paired around every composable read below.
        composer.startReplaceGroup(-1547164625);
        long jColorResource = ColorResources_androidKt.colorResource(R.color.primary, composer, 0);
        long jColorResource2 = ColorResources_androidKt.colorResource(R.color.primaryVariant, composer, 0);
        long jColorResource3 = ColorResources_androidKt.colorResource(R.color.secondary, composer, 0);
        long jColorResource4 = ColorResources_androidKt.colorResource(R.color.secondaryVariant, composer, 0);
        long jColorResource5 = ColorResources_androidKt.colorResource(R.color.background, composer, 0);
        long jError2_0d7_KjU = MixTapeColors.INSTANCE.error2_0d7_KjU();
        long jColorResource6 = ColorResources_androidKt.colorResource(R.color.surface, composer, 0);
        long jColorResource7 = ColorResources_androidKt.colorResource(R.color.onBackground, composer, 0);
        long jColorResource8 = ColorResources_androidKt.colorResource(R.color.onError, composer, 0);
        long jColorResource9 = ColorResources_androidKt.colorResource(R.color.onPrimary, composer, 0);
        long jColorResource10 = ColorResources_androidKt.colorResource(R.color.onSecondary, composer, 0);
        long jColorResource11 = ColorResources_androidKt.colorResource(R.color.onSurface, composer, 0);
        // Values are read in one order but passed in the constructor's order: error after surface,
        // and the on-colors as onPrimary, onSecondary, onBackground, onSurface, onError. The false
        // makes this a dark palette.
        Colors colors = new Colors(jColorResource, jColorResource2, jColorResource3, jColorResource4, jColorResource5, jColorResource6, jError2_0d7_KjU, jColorResource9, jColorResource10, jColorResource7, jColorResource11, jColorResource8, false, null);
        composer.endReplaceGroup();
        return colors;
    }
}
