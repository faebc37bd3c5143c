/*
 * Runs DefaultItemAnimator's change animation setup, then sets both holders' item views back to
 * full opacity.
 */
package io.amuse.android.util

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class NoFadeItemAnimator : DefaultItemAnimator() {
    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder?,
        newHolder: RecyclerView.ViewHolder?,
        fromLeft: Int, fromTop: Int, toLeft: Int, toTop: Int
    ): Boolean {
        val result = super.animateChange(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop)
        // super.animateChange may lower these alphas, so they are reset after it, not before.
        oldHolder?.itemView?.alpha = 1f
        newHolder?.itemView?.alpha = 1f
        return result
    }

    companion object
}
