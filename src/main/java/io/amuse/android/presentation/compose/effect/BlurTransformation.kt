/*
 * Provides a Coil transformation that blurs a loaded image. The bitmap is first drawn into a
 * smaller copy, shrunk by a sampling factor, and that copy is blurred with the RenderScript
 * intrinsic. If RenderScript throws, StackBlur.blur is used instead. The result is smaller than
 * the input bitmap.
 */
package io.amuse.android.presentation.compose.effect

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RSRuntimeException
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import coil.size.Size
import coil.transform.Transformation
import timber.log.Timber

class BlurTransformation(
    private val context: Context,
    private val sampling: Int = 0,
    private val blurRadius: Float = 5f
) : Transformation {

    private fun transform(bitmap: Bitmap): Bitmap? {

        // A sampling of 0 means it is derived from the bitmap size
        val finalSampling = if (sampling == 0) {
            // For a 1000x800 bitmap this returns 4, which gives a 250x200 output.
            calculateInSampleSize(bitmap.width, bitmap.height, 100)
        } else {
            sampling
        }

        val scaledWidth = bitmap.width / finalSampling
        val scaledHeight = bitmap.height / finalSampling
        val outputBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(outputBitmap)
        // Scaling the canvas by 1/sampling lets the full-size source be drawn into the smaller
        // output in one call. The filter flag smooths the downscaled pixels.
        canvas.scale(1 / finalSampling.toFloat(), 1 / finalSampling.toFloat())
        val paint = Paint().apply {
            flags = Paint.FILTER_BITMAP_FLAG
        }
        canvas.drawBitmap(bitmap, 0f, 0f, paint)

        var rs: RenderScript? = null
        try {
            rs = RenderScript.create(context.applicationContext)
            val input: Allocation = Allocation.createFromBitmap(
                rs, outputBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT
            )
            val output = Allocation.createTyped(rs, input.type)
            val intrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            intrinsicBlur.setRadius(blurRadius)
            intrinsicBlur.setInput(input)
            intrinsicBlur.forEach(output)
            output.copyTo(outputBitmap)
        } catch (ex: RSRuntimeException) {
            // Any failure in this block, whether the RenderScript error or any other exception,
            // returns the StackBlur result on the already downscaled bitmap.
            Timber.tag("RenderScript").e("RenderScript Error")
            return StackBlur.blur(outputBitmap, blurRadius)
        } catch (ex: Exception) {
            return StackBlur.blur(outputBitmap, blurRadius)
        } finally {
            // The finally block runs even on the fallback returns, so the RenderScript context is
            // released on every path.
            rs?.destroy()
        }
        return outputBitmap
    }

    /**
     * The key holds the configured sampling, not the derived one, so sampling 0 always keys as
     * "sampling0".
     */
    override val cacheKey: String
        get() = "Blur:sampling$sampling:blurRadius$blurRadius"

    companion object {
        fun calculateInSampleSize(width: Int, height: Int, reqSize: Int): Int {
            var inSampleSize = 1
            // For a 1000x800 image, the ratio is 1 and requiredSize is 100. With halves 500 and
            // 400, the loop doubles to 2 and then to 4, and stops when 400/4 is no longer above
            // 100.
            val sampling = if (width < height) height / width else width / height

            val requiredSize = reqSize * sampling
            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            if (height > requiredSize || width > requiredSize) {
                val halfHeight: Int = height / 2
                val halfWidth: Int = width / 2
                while (halfHeight / inSampleSize > requiredSize &&
                    halfWidth / inSampleSize > requiredSize
                ) {
                    inSampleSize *= 2
                }
            }
            return inSampleSize
        }
    }

    override suspend fun transform(bitmap: Bitmap, size: Size): Bitmap {
        return transform(bitmap) ?: bitmap
    }
}
