package io.amuse.android.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.res.ColorResources_androidKt;

import io.amuse.android.R;

/**
 * Fixed colors are given as packed ARGB longs and do not follow the theme. The two methods that
 * take a Composer read resources and therefore can follow the theme.
 */
public final class MixTapeColors {
    public static final MixTapeColors INSTANCE = new MixTapeColors();

    private MixTapeColors() {
    }

    public final long accent1_0d7_KjU() {
        return ColorKt.Color(4289117904L);
    }

    public final long accent2_0d7_KjU() {
        return ColorKt.Color(4289122479L);
    }

    public final long accent3_0d7_KjU() {
        return ColorKt.Color(4291864230L);
    }

    public final long accent4_0d7_KjU() {
        return ColorKt.Color(4294614061L);
    }

    /**
     * Must be called from composition, since it resolves a color resource for the current
     * configuration.
     */
    public final long darkColorSecondary_WaAFU9c(Composer composer, int changed) {
        composer.startReplaceGroup(-1226297018);
        long jColorResource = ColorResources_androidKt.colorResource(R.color.darkSecondaryVariant, composer, 0);
        composer.endReplaceGroup();
        return jColorResource;
    }

    public final long error1_0d7_KjU() {
        return ColorKt.Color(4292542464L);
    }

    public final long error2_0d7_KjU() {
        return ColorKt.Color(4294918465L);
    }

    public final long expanadedBgColor_0d7_KjU() {
        return ColorKt.Color(4280032284L);
    }

    /**
     * Several colors share values: onError with onSurfaceDefault, onPrimary with
     * onSurfaceInverted, onSurfaceMuted1 with surfaceInverted2, and onSurfaceMuted3 with surface3.
     */
    public final long onBackground_0d7_KjU() {
        return ColorKt.Color(4294967295L);
    }

    public final long onError_0d7_KjU() {
        return ColorKt.Color(4294177779L);
    }

    public final long onPrimary_0d7_KjU() {
        return ColorKt.Color(4278650631L);
    }

    public final long onSurfaceDefault_0d7_KjU() {
        return ColorKt.Color(4294177779L);
    }

    public final long onSurfaceInverted_0d7_KjU() {
        return ColorKt.Color(4278650631L);
    }

    public final long onSurfaceMuted1_0d7_KjU() {
        return ColorKt.Color(4291085508L);
    }

    public final long onSurfaceMuted2_0d7_KjU() {
        return ColorKt.Color(4288322202L);
    }

    public final long onSurfaceMuted3_0d7_KjU() {
        return ColorKt.Color(4279506198L);
    }

    public final long primary_0d7_KjU() {
        return ColorKt.Color(4294633005L);
    }

    public final long shadedGray_WaAFU9c(Composer composer, int changed) {
        composer.startReplaceGroup(1188203577);
        long jColorResource = ColorResources_androidKt.colorResource(R.color.shadedGray, composer, 0);
        composer.endReplaceGroup();
        return jColorResource;
    }

    public final long success_0d7_KjU() {
        return ColorKt.Color(4281513594L);
    }

    public final long surface1_0d7_KjU() {
        return ColorKt.Color(4278190080L);
    }

    public final long surface2_0d7_KjU() {
        return ColorKt.Color(4278979853L);
    }

    public final long surface3_0d7_KjU() {
        return ColorKt.Color(4279506198L);
    }

    public final long surface4_0d7_KjU() {
        return ColorKt.Color(4280163870L);
    }

    public final long surface5_0d7_KjU() {
        return ColorKt.Color(4280953902L);
    }

    public final long surface6_0d7_KjU() {
        return ColorKt.Color(4281743418L);
    }

    public final long surfaceInverted2_0d7_KjU() {
        return ColorKt.Color(4291085508L);
    }

    /**
     * Unlike the others, this alpha byte is not fully opaque, so it blends with what lies beneath.
     */
    public final long transparent_0d7_KjU() {
        return ColorKt.Color(3172867614L);
    }
}
