/*
 * Renders a short text, usually one letter, centered on a rectangular or oval ShapeDrawable.
 * Callers take the IShapeBuilder from builder(), call beginConfig to set font, text color, first
 * letter and a hash-derived background, return with endConfig, and finish with buildRound or
 * build. The private constructor copies the Builder's values into the drawable. At draw time
 * ShapeDrawable's own paint fills the shape, then a separate text Paint draws the letter on top,
 * with unset sizes taken from the current bounds.
 */
package io.amuse.android.util

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.RectShape

import androidx.core.graphics.ColorUtils

import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * Draws a letter on a rectangle or a circle. You can specify the background color, the text color and the font.
 *
 */
class LetterDrawable
    private constructor(builder: Builder) : ShapeDrawable(builder.shape) {
        private val textPaint: Paint
        private val shape: RectShape
        // Width, height and fontSize keep the Builder default of -1 unless set; draw treats any
        // negative value as unset and derives it from the bounds.
        private val height: Int
        private val width: Int
        private val radius: Float
        private val text: String
        private val color: Int
        private val fontSize: Int

        override fun draw(canvas: Canvas) {
            super.draw(canvas)
            val bounds = bounds
            val rect = Rect()
            // Saving before translating to the bounds origin and restoring afterwards keeps the
            // shift from leaking into later drawing on the same canvas.
            val count = canvas.save()
            canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
            val width = if (this.width < 0) bounds.width() else this.width
            val height = if (this.height < 0) bounds.height() else this.height
            // With no fixed size the text is half the smaller side, e.g. bounds of 48 by 40 give a
            // font size of 20.
            val fontSize = if (this.fontSize < 0) (min(width, height)) / 2 else this.fontSize
            textPaint.textSize = fontSize.toFloat()
            textPaint.getTextBounds(this.text, 0, this.text.length, rect)
            // Places the baseline so the measured text box is vertically centered: with a height
            // of 100 and text bounds from -30 to 0, the baseline is 50 - (-15) = 65.
            val textHeight = bounds.height() / 2 - (rect.bottom + rect.top) / 2
            canvas.drawText(this.text, width / 2f, textHeight.toFloat(), textPaint)
            canvas.restoreToCount(count)
        }

        // Returns -1 unless a height was set, which Drawable callers read as having no intrinsic
        // size; the width below works the same way.
        override fun getIntrinsicHeight(): Int {
            return height
        }

        override fun getIntrinsicWidth(): Int {
            return width
        }

        override fun getOpacity(): Int {
            return PixelFormat.TRANSLUCENT
        }

        // Alpha and the color filter reach only the text paint; the background shape keeps its own
        // paint unchanged.
        override fun setAlpha(alpha: Int) {
            textPaint.alpha = alpha
        }

        override fun setColorFilter(cf: ColorFilter?) {
            textPaint.colorFilter = cf
        }

        // One object implements every step interface and each step returns itself, so the
        // interface return types only restrict which calls the chain offers next.
        class Builder : IConfigBuilder, IShapeBuilder, IBuilder {
            var shape: RectShape = RectShape()
                private set
            var height: Int = -1
                private set
            var width: Int = -1
                private set
            var borderThickness: Int = 0
                private set
            var textColor: Int = Color.WHITE
                private set
            var color: Int = Color.GRAY
                private set
            var text: String = ""
                private set
            var font: Typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
                private set
            var radius: Float = 0f
                private set
            var fontSize: Int = -1
                private set
            var isBold: Boolean = false
                private set
            var toUpperCase: Boolean = false
                private set

            override fun beginConfig(): IConfigBuilder {
                return this
            }

            override fun useFont(font: Typeface): IConfigBuilder {
                this.font = font
                return this
            }

            override fun textColor(color: Int): IConfigBuilder {
                this.textColor = color
                return this
            }

            override fun endConfig(): IShapeBuilder {
                return this
            }

            /**
             * build replaces any text chosen by firstLetter with its argument, whereas buildRound
             * passes the current text back and so keeps it.
             */
            fun build(text: String): LetterDrawable {
                this.text = text
                return LetterDrawable(this)
            }

            override fun buildRound(): LetterDrawable {
                round()
                return build(this.text)
            }

            override fun firstLetter(text: String?): IConfigBuilder {
                // Keeps only the first character, uppercased, e.g. "amuse" becomes "A"; null or
                // empty input leaves the text empty.
                val tempString = if (text.isNullOrEmpty()) "" else text.first().toString()
                this.text = tempString.uppercase()
                return this
            }

            override fun generateBackgroundColor(hash: Long): IConfigBuilder {
                val hsv = FloatArray(3)
                // The hue is the absolute sine of the hash scaled to 0..360 and rounded, e.g. hash
                // 1 gives sin 0.841 and hue 303, so equal hashes always give equal colors;
                // HSLToColor reads the next two values as saturation 0.3 and lightness 0.7.
                hsv[0] = (abs(sin(hash.toDouble())) * 360).roundToInt().toFloat()
                hsv[1] = 0.3f
                hsv[2] = 0.7f
                color = ColorUtils.HSLToColor(hsv)
                return this
            }

            fun round(): IBuilder {
                shape = OvalShape()
                return this
            }
        }

        interface IConfigBuilder {
            /**
             * @param font
             * @return config builder
             */
            fun useFont(font: Typeface): IConfigBuilder

            /**
             * Uses the uppercase first letter of the string as the text to draw
             *
             * @param str - String
             * @return config builder
             */
            fun firstLetter(str: String?): IConfigBuilder

            /**
             * This method automatically generates a background color to the drawable based on the given hash.
             * The same hash always gives the same background color,
             * However, there's no warranties that te colors are going to be nice all the time
             *
             * @param hash
             * @return config builder
             */
            fun generateBackgroundColor(hash: Long): IConfigBuilder

            /**
             * @param color
             * @return config builder
             */
            fun textColor(color: Int): IConfigBuilder

            /**
             * @return shape builder
             */
            fun endConfig(): IShapeBuilder
        }

        interface IBuilder

        interface IShapeBuilder {
            /**
             * Create a circular drawable
             *
             * @return letter drawable
             */
            fun buildRound(): LetterDrawable?

            /**
             * Begin configurations
             *
             * @return config builder
             */
            fun beginConfig(): IConfigBuilder
        }

        init {
            // shape properties
            shape = builder.shape
            height = builder.height
            width = builder.width

            radius = builder.radius

            // text and color
            text = if (builder.toUpperCase) builder.text.uppercase() else builder.text
            color = builder.color
            fontSize = builder.fontSize

            // text paint settings
            textPaint = Paint()
            textPaint.color = builder.textColor
            textPaint.isAntiAlias = true
            textPaint.isFakeBoldText = builder.isBold
            textPaint.style = Paint.Style.FILL
            textPaint.typeface = builder.font
            textPaint.textAlign = Paint.Align.CENTER
            textPaint.strokeWidth = builder.borderThickness.toFloat()

            // drawable paint color
            val rectPaint: Paint = this.paint
            // this.paint is the ShapeDrawable paint that super.draw uses to fill the shape, so
            // this sets the background color.
            rectPaint.color = color
        }

        companion object {
            /**
             * Returns a new LetterDrawable builder.
             */
            fun builder(): IShapeBuilder {
                // Only IShapeBuilder is exposed, so a caller must either call beginConfig or go
                // straight to buildRound.
                return Builder()
            }
        }
    }
