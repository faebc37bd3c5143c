/*
 * Scales a length measured against one range into the matching length of another range, with
 * Number extensions delegating to the same arithmetic.
 */
package io.amuse.android.util

object AmuseMath {
    /**
     * Example: 5 with original 0..10 and target 0..100 gives 5 / 10 * 100 = 50f; if original.first
     * equals original.last, the float division yields Infinity or NaN instead of throwing.
     */
    fun ratioConvert(number: Number, original: IntRange, target: IntRange) =
        number.toFloat() / (original.last.toFloat() - original.first) *
            (target.last.toFloat() - target.first)

    fun ratioConvert(number: Number, original: LongRange, target: LongRange) =
        number.toFloat() / (original.last.toFloat() - original.first) *
            (target.last.toFloat() - target.first)

    fun Number.scaleRemap(originalRange: IntRange, targetRange: IntRange) = ratioConvert(
        this,
        originalRange,
        targetRange
    )

    fun Number.scaleRemap(originalRange: LongRange, targetRange: LongRange) = ratioConvert(
        this,
        originalRange,
        targetRange
    )
}
