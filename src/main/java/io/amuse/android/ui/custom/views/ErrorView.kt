/*
 * A FrameLayout that marks an error state: show sets a red dotted border background, and hide
 * removes it.
 */
package io.amuse.android.ui.custom.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import io.amuse.android.R

class ErrorView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    fun show() {
        setBackgroundResource(R.drawable.shape_red_dotted_border)
    }

    fun hide() {
        // A resource id of 0 makes setBackgroundResource clear the background.
        setBackgroundResource(0)
    }
}
