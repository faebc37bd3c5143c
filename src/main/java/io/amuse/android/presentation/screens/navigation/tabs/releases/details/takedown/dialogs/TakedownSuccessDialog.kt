/*
 * Confirms a finished takedown in a dialog that can only be closed through its button. Pressing
 * the button posts a ReleasesEvent on RxEventBus so subscribers can react, then dismisses.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases.details.takedown.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import io.amuse.android.R
import io.amuse.android.databinding.TakedownSuccessDialogBinding
import io.amuse.android.presentation.base.BaseDialog
import io.amuse.android.presentation.screens.navigation.tabs.releases.ReleasesEvent
import com.priralio.rxeventbus.RxEventBus

class TakedownSuccessDialog : BaseDialog<TakedownSuccessDialogBinding>() {

    override val layoutRes: Int
        get() = R.layout.takedown_success_dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE,
            R.style.AlertDialog_Release
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Both the dialog and the fragment are marked non-cancelable, so back presses and
            // outside taps leave it open.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            isCancelable = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        dataBinding.btnDismiss.setOnClickListener {
            // The event is posted before dismissing, and this button is the only place the dialog
            // emits it.
            RxEventBus.notifySubscribers(ReleasesEvent.OnReleaseTakendownSuccessfully())
            dismiss()
        }
    }
}
