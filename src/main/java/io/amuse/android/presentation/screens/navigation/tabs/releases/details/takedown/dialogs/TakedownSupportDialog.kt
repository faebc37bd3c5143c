/*
 * Offers a support page for a takedown in a non-cancelable dialog. newInstance stores the url in
 * the arguments bundle under "url", and onViewCreated reads it back into a field. The support
 * button opens that url in WebViewActivity and then closes, while the dismiss button only closes.
 */
package io.amuse.android.presentation.screens.navigation.tabs.releases.details.takedown.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import io.amuse.android.R
import io.amuse.android.databinding.TakedownSupportDialogBinding
import io.amuse.android.presentation.base.BaseDialog
import io.amuse.android.presentation.screens.WebViewActivity
import io.amuse.android.util.databinding.binders.setSafeClickListener

class TakedownSupportDialog : BaseDialog<TakedownSupportDialogBinding>() {

    override val layoutRes: Int
        get() = R.layout.takedown_support_dialog

    /**
     * Null until setupUI runs, and stays null when no url was supplied; it is passed on unchanged.
     */
    private var url: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE,
            R.style.AlertDialog_Release
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Marked non-cancelable on both the dialog and the fragment, so only the two buttons
            // close it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            isCancelable = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
    }

    private fun setupUI() {

        url = arguments?.getString("url")

    }

    private fun setupListeners() {
        dataBinding.btnSupport.setSafeClickListener {
            WebViewActivity.start(requireContext(), url)
            dismissAllowingStateLoss()
        }

        dataBinding.btnDismiss.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object {

        fun newInstance(url: String?): TakedownSupportDialog {

            return TakedownSupportDialog().apply {

                // The key must match the one setupUI reads; a null url is stored as null.
                arguments = bundleOf("url" to url)

            }
        }
    }
}
