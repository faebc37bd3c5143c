/*
 * Shows one selectable row per TakedownReason and hands the chosen reason to the Callback passed
 * to the constructor. onViewCreated first closes an instance with no callback, then fills the
 * adapter from the enum and binds it to the reasons list, then wires the confirm button. The
 * button reads the adapter's current selection, reports it and closes, and the callback is the
 * only way the choice leaves the dialog.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases.details.takedown.dialogs

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.ReleaseDetailsTakedownReleaseDialogBinding
import io.amuse.android.domain.model.release.TakedownReason
import io.amuse.android.presentation.base.BaseDialog
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.takedown.adapter.TakedownReasonAdapter
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.takedown.items.TakedownReasonItem
import io.amuse.android.util.databinding.binders.setSafeClickListener

@AndroidEntryPoint
class TakedownReasonDialog(val callback: Callback? = null) :
    BaseDialog<ReleaseDetailsTakedownReleaseDialogBinding>() {

    /**
     * Starts empty; setupUI adds one item per enum value, in declaration order.
     */
    private var adapter = TakedownReasonAdapter(mutableListOf())

    override val layoutRes: Int
        get() = R.layout.release_details_takedown_release_dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is built, for the no-title style to take
        // effect.
        setStyle(
            STYLE_NO_TITLE,
            R.style.AlertDialog_Release
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is not kept when the system recreates the dialog, so a recreated one closes.
        if (callback == null) dismissAllowingStateLoss()
        setupUI()
        setupListener()
    }

    private fun setupListener() {

        dataBinding.btnDismiss.setSafeClickListener {

            // With nothing selected the tap is ignored and the dialog stays open.
            adapter.getSelected()?.let {
                callback?.onReasonSelected(it.reason)
                dismissAllowingStateLoss()
            }
        }
    }

    private fun setupUI() {

        TakedownReason.values()
            .map { TakedownReasonItem(it) }
            .forEach { adapter.addItem(it) }

        dataBinding.reasons.adapter = adapter

    }

    interface Callback {

        fun onReasonSelected(reason: TakedownReason)
    }

}
