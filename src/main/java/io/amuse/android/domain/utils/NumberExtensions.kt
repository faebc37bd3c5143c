package io.amuse.android.domain.utils

/**
 * Converts micros to whole units: 2_500_000 becomes 2.5. A null receiver returns null.
 */
fun Long?.fromMicros(): Float? {
    if (this != null) {
        return toFloat() / 1_000_000
    }

    return null
}
