/*
 * Callback that reports a selected tab by its position.
 */
package io.amuse.android.presentation.listeners

interface OnTabSelectedListener {
    fun onTabSelected(tabPosition: Int)
}
