/*
 * Shows a data-bound dialog whose only button closes it, and records in user preferences that the
 * user has seen it. The flag is written in onCreate, so it is set as soon as the dialog is
 * created, even if the user never taps OK.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.new_wallet

import android.os.Bundle
import android.view.View
import androidx.core.content.edit
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.core.data.preferences.getUserPreferences
import io.amuse.android.databinding.HyperwalletNewWalletDialogBinding
import javax.inject.Inject

@AndroidEntryPoint
class NewWalletDialog : Hilt_NewWalletDialog<HyperwalletNewWalletDialogBinding, NewWalletViewModel>() {

    @Inject
    override lateinit var viewModel: NewWalletViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getUserPreferences().edit {
            putBoolean("has_seen_new_wallet_dialog", true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    override val layoutRes: Int get() = R.layout.hyperwallet_new_wallet_dialog

    private fun setupListeners() {
        with(dataBinding) {
            // dismissAllowingStateLoss lets the tap close the dialog even after the host's state
            // has been saved, without throwing.
            btnOk.setOnClickListener { dismissAllowingStateLoss() }
        }
    }

    companion object {
        fun newInstance(): NewWalletDialog {
            return NewWalletDialog()
        }
    }
}
