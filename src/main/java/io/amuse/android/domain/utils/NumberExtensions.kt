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

/**
 * What share of total the part is, in whole percent: percentOf(10, 3) is 30. A zero total gives 0.
 */
fun percentOf(total: Long, part: Long): Int = if (total == 0L) 0 else (part * 100 / total).toInt()
