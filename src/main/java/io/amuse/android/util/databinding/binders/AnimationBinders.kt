/*
 * Fades a view in or out over the platform's short animation time each time the bound flag is
 * applied.
 */
package io.amuse.android.util.databinding.binders

import android.animation.Animator
import android.view.View
import androidx.databinding.BindingAdapter
import io.amuse.android.presentation.helpers.base.BaseAnimatorListener

@BindingAdapter("crossfadeShowHide")
fun View.crossFadeShowHide(show: Boolean) {
    // Starting from the opposite alpha makes every bind replay the full fade, even when the view
    // was already shown or hidden.
    alpha = if (show) 0f else 1f
    visibility = View.VISIBLE
    val toAlpha = if (show) 1f else 0f
    val duration = resources.getInteger(android.R.integer.config_shortAnimTime)
    animate().alpha(toAlpha).setDuration((duration).toLong()).setListener(object : BaseAnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            // The view leaves layout only once a fade-out finishes, so it stays visible while
            // fading.
            if (!show) {
                visibility = View.GONE
            }
        }
    })
}
