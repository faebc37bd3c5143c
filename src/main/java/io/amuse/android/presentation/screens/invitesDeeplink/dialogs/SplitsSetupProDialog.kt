/*
 * Shows an untitled dialog that cannot be cancelled and has two exits: close it, or open the
 * splits account screen and then close it.
 */
package io.amuse.android.presentation.screens.invitesDeeplink.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import io.amuse.android.R
import io.amuse.android.databinding.DialogSplitsSetupProBinding
import io.amuse.android.presentation.base.BaseDialog
import io.amuse.android.presentation.screens.account.AccountSplitsActivity

class SplitsSetupProDialog : BaseDialog<DialogSplitsSetupProBinding>() {

    override val layoutRes: Int get() = R.layout.dialog_splits_setup_pro

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AlertDialog_Release)
    }

    /**
     * Turning off cancelling on both the dialog and the fragment means back presses and outside
     * taps are ignored, leaving the two buttons as the only ways out.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        isCancelable = false
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        with(dataBinding) {
            btnClose.setOnClickListener {
                dismiss()
            }

            btnSplits.setOnClickListener {
                // The splits screen is started before dismiss, while requireContext still has an
                // attached context. After dismissal the fragment may be detached, and
                // requireContext would then throw.
                AccountSplitsActivity.start(requireContext())
                dismiss()
            }
        }
    }

    companion object {

        fun newInstance() = SplitsSetupProDialog().apply {
            arguments = Bundle()
        }
    }

}
