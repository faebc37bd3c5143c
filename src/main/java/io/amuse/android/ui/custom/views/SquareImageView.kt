/*
 * Makes an image view always square by taking its height from the width found by the normal
 * measure pass.
 */
package io.amuse.android.ui.custom.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class SquareImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatImageView(context, attrs, defStyle) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super must run first so that measuredWidth holds this pass's value.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height always follows the measured width
        setMeasuredDimension(measuredWidth, measuredWidth)
    }
}
