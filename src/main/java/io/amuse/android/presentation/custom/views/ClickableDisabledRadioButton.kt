/*
 * A radio button that still reports taps while it is disabled, through a listener separate from
 * the normal click listener. Disabled or not, the event is always passed to the standard touch
 * handling, so an enabled button behaves like a plain radio button.
 */
package io.amuse.android.presentation.custom.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton

class ClickableDisabledRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0) : AppCompatRadioButton(context, attrs, defStyleAttr) {

    private var onDisableClickListener: View.OnClickListener? = null

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (!isEnabled) {
            // Only ACTION_DOWN fires the listener, so one tap calls it once and not again on move
            // or up events.
            if (event?.action == MotionEvent.ACTION_DOWN) {
                onDisableClickListener?.onClick(this)
            }
            super.onTouchEvent(event)
        } else {
            super.onTouchEvent(event)
        }
    }

    /**
     * Passing null stops the disabled-tap callback.
     */
    fun setOnDisableClickListener(onDisableClickListener: View.OnClickListener?) {
        this.onDisableClickListener = onDisableClickListener
    }
}
