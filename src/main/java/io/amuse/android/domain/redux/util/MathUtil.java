package io.amuse.android.domain.redux.util;

import kotlin.math.MathKt;

public final class MathUtil {
    public static final MathUtil INSTANCE = new MathUtil();

    private MathUtil() {
    }

    // Ratio of the two byte counts, rounded to two decimal places.
    public final float getProgressFromBytes(long bytes, long totalBytes) {
        return ((float) MathKt.roundToLong(((float) bytes / totalBytes) * 100.0f)) / 100.0f;
    }
}
