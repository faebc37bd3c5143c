package io.amuse.android.presentation.compose.effect

import android.graphics.Bitmap

/**
 * Stack blur on the CPU, used where RenderScript is not available. A stack blur weighs each
 * neighbour by its distance (a triangle kernel), which two box blurs of the same radius give; the
 * rows and then the columns are blurred that way. Blurs bitmap in place and returns it.
 */
object StackBlur {
    fun blur(bitmap: Bitmap, radius: Float): Bitmap {
        val r = radius.toInt()
        if (r < 1) return bitmap
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val buffer = IntArray(maxOf(width, height))
        repeat(2) {
            for (y in 0 until height) boxBlurLine(pixels, y * width, 1, width, r, buffer)
        }
        repeat(2) {
            for (x in 0 until width) boxBlurLine(pixels, x, width, height, r, buffer)
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    private fun boxBlurLine(pixels: IntArray, start: Int, step: Int, length: Int, r: Int, buffer: IntArray) {
        var a = 0
        var red = 0
        var green = 0
        var blue = 0
        val window = 2 * r + 1
        // The window starts centred on the first pixel, with the edge pixels repeated.
        for (i in -r..r) {
            val p = pixels[start + i.coerceIn(0, length - 1) * step]
            a += p ushr 24
            red += (p shr 16) and 0xFF
            green += (p shr 8) and 0xFF
            blue += p and 0xFF
        }
        for (i in 0 until length) {
            buffer[i] = ((a / window) shl 24) or ((red / window) shl 16) or ((green / window) shl 8) or (blue / window)
            val outgoing = pixels[start + (i - r).coerceIn(0, length - 1) * step]
            val incoming = pixels[start + (i + r + 1).coerceIn(0, length - 1) * step]
            a += (incoming ushr 24) - (outgoing ushr 24)
            red += ((incoming shr 16) and 0xFF) - ((outgoing shr 16) and 0xFF)
            green += ((incoming shr 8) and 0xFF) - ((outgoing shr 8) and 0xFF)
            blue += (incoming and 0xFF) - (outgoing and 0xFF)
        }
        for (i in 0 until length) pixels[start + i * step] = buffer[i]
    }
}
