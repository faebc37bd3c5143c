/*
 * Button state adapters: one greys out and disables a button, and the other swaps its icon for a
 * spinning circular progress drawable while progress is shown.
 */
package io.amuse.android.util.databinding.binders

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.google.android.material.button.MaterialButton
import io.amuse.android.R

@BindingAdapter("disabledAndGreyedOut")
fun MaterialButton.disabledAndGreyedOut(reversed: Boolean) {
    alpha = if (reversed) 0.5f else 1f
    isClickable = !reversed
    isEnabled = !reversed
}

@BindingAdapter("showProgress")
fun MaterialButton.setShowProgress(show: Boolean?) {
    (icon?.let { DrawableCompat.unwrap<Drawable>(it) } as? CircularProgressDrawable)?.stop()
    // Both false and null clear the icon.
    val drawable = if (show == true) {
        CircularProgressDrawable(context).apply {
            setStyle(CircularProgressDrawable.DEFAULT)
            setColorSchemeColors(ContextCompat.getColor(context, R.color.almost_white))
            start()
        }
    } else {
        null
    }

    this.icon = drawable
    // Only invalidation is forwarded, redrawing the button whenever the spinning drawable asks for
    // a new frame.
    this.icon?.callback = object : Drawable.Callback {
        override fun invalidateDrawable(who: Drawable) {
            invalidate()
        }

        override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
            /* NO-OP */
        }

        override fun unscheduleDrawable(who: Drawable, what: Runnable) {
            /* NO-OP */
        }
    }
}
