/*
 * Declares one back-press callback whose implementers return a Boolean to the caller.
 */
package io.amuse.android.presentation.base

interface FragmentBackPress {
    fun onBackPressed(): Boolean
}
