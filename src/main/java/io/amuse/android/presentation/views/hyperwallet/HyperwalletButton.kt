/*
 * Button whose background, background color and text color setters ignore their arguments and
 * always apply the rectangle_button drawable, the amuse_yellow color and the almost_black color
 * from resources.
 */
package io.amuse.android.presentation.views.hyperwallet

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

import io.amuse.android.R
import io.amuse.android.util.getResColor
import io.amuse.android.util.getResDrawable

class HyperwalletButton
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle,
) : AppCompatButton(
    context,
    attrs,
    defStyleAttr,
) {

    // A caller's drawable, including null, is discarded in favor of the fixed rectangle_button
    // drawable.
    override fun setBackground(background: Drawable?) {
        super.setBackground(getResDrawable(R.drawable.rectangle_button))
    }

    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(getResColor(R.color.amuse_yellow))
    }

    override fun setTextColor(color: Int) {
        super.setTextColor(getResColor(R.color.almost_black))
    }
}
