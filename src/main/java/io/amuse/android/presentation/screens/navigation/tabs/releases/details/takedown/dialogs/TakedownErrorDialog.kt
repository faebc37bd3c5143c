/*
 * Non-cancelable dialog that shows a takedown error message and closes only through its dismiss
 * button. newInstance stores the message in the fragment arguments, which are kept when the system
 * recreates the fragment. onViewCreated copies the message into txtMessage when it is present,
 * then wires the button.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases.details.takedown.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View

import io.amuse.android.R
import io.amuse.android.databinding.TakedownErrorDialogBinding
import io.amuse.android.presentation.base.BaseDialog

class TakedownErrorDialog : BaseDialog<TakedownErrorDialogBinding>() {

    private fun setupListeners() {
        dataBinding.btnDismiss.setOnClickListener {
            dismiss()
        }
    }

    private fun setupUI() {
        // With no message argument, the layout's own text is left unchanged.
        arguments?.getString(ERROR_BODY)?.let {
            dataBinding.txtMessage.text = it
        }
    }

    override val layoutRes: Int = R.layout.takedown_error_dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(1, R.style.AlertDialog_Release)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // Both the dialog and the fragment are made non-cancelable, so back presses and
            // outside touches do not close it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            isCancelable = false
        }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        setupUI()
        setupListeners()
    }

    companion object {
        fun newInstance(message: String): TakedownErrorDialog = TakedownErrorDialog().also {
            it.arguments = Bundle().apply {
                putString(ERROR_BODY, message)
            }
        }

        private const val ERROR_BODY = "error_body"
    }
}
