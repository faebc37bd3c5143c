package io.amuse.android.presentation.compose;

import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.material.ripple.RippleTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

final class AmuseRippleTheme implements RippleTheme {
    public static final AmuseRippleTheme INSTANCE = new AmuseRippleTheme();

    private AmuseRippleTheme() {
    }

    @Override
    public long defaultColor_WaAFU9c(Composer composer, int $changed) {
        // The group key and its matching end call must stay paired; an unbalanced group corrupts
        // Compose's slot table during recomposition.
        composer.startReplaceableGroup(-1162807633);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1162807633, $changed, -1, "io.amuse.android.presentation.compose.AmuseRippleTheme.defaultColor (AmuseTheme.kt:32)");
        }
        // Ripples take the theme's dark secondary color, so they follow that palette value rather
        // than the content color.
        long darkColorSecondary = MixTapeColors.INSTANCE.darkColorSecondary_WaAFU9c(composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return darkColorSecondary;
    }

    @Override
    public RippleAlpha rippleAlpha(Composer composer, int $changed) {
        // Separate group key from defaultColor; both start and end calls must run on every path,
        // including when tracing is off.
        composer.startReplaceableGroup(-34081526);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-34081526, $changed, -1, "io.amuse.android.presentation.compose.AmuseRippleTheme.rippleAlpha (AmuseTheme.kt:35)");
        }
        // Alpha values are taken as if drawing on white content in a dark theme, the false flag
        // meaning not a light theme.
        RippleAlpha defaultRippleAlpha = RippleTheme.Companion_2.defaultRippleAlpha_DxMtmZc(Color.Companion.getWhite_0d7_KjU(), false);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return defaultRippleAlpha;
    }
}
