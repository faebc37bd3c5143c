package io.amuse.android.ui.base

interface FragmentBackPress {
    /**
     * Return true if back has been handled, false if not, to let other
     * fragments handle it
     */
    fun onBackPressed(): Boolean
}
