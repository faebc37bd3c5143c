/*
 * Phone verification screen whose view model is scoped to this fragment; navigateNext calls
 * goBackHideKeyboard instead of opening a new destination.
 */
package io.amuse.android.presentation.screens.account.phone

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.util.extensions.goBackHideKeyboard

@AndroidEntryPoint
class PhoneVerificationFragment : Hilt_PhoneVerificationFragment() {

    override val viewModel: PhoneVerificationViewModel by viewModels()

    override fun navigateNext() {
        goBackHideKeyboard()
    }
}
