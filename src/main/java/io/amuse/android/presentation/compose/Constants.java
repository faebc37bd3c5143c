package io.amuse.android.presentation.compose;

import androidx.compose.ui.unit.Dp;

public final class Constants {
    public static final Constants INSTANCE = new Constants();
    /**
     * 16 dp, stored as a raw float. The _D9Ej5fM getter returns it unboxed as a Dp value.
     */
    private static final float PaddingSize = Dp.constructor_impl(16);

    private Constants() {
    }

    public final float getPaddingSize_D9Ej5fM() {
        return PaddingSize;
    }
}
