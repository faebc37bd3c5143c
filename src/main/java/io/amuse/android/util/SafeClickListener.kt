/*
 * Ignores clicks arriving within defaultInterval milliseconds of the last accepted click, passing
 * the rest to onSafeCLick.
 */
package io.amuse.android.util

import android.os.SystemClock
import android.view.View

class SafeClickListener(
    private var defaultInterval: Int,
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {
    private var lastTimeClicked: Long = 0
    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        // Only accepted clicks restart the window.
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}
