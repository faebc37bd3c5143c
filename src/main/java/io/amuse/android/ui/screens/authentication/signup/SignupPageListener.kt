/*
 * Callback through which a signup page reports that it is complete.
 */
package io.amuse.android.ui.screens.authentication.signup

import androidx.fragment.app.Fragment

interface SignupPageListener {
    fun onPageComplete(fragment: Fragment)
}
