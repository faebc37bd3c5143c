/*
 * Sets a circle progress bar's progress and maximum together; the adapter runs only when both
 * attributes are bound.
 */
package io.amuse.android.util.databinding.binders

import androidx.databinding.BindingAdapter
import com.dinuscxj.progressbar.CircleProgressBar

@BindingAdapter("circleProgressBarProgress", "circleProgressBarMax", requireAll = true)
fun CircleProgressBar.setProgress(progress: Int, max: Int) {
    this.progress = progress
    this.max = max
}
