/*
 * Shows a dialog listing American states and preselects the state whose name was passed to
 * newInstance. When the view is created it turns off pull-to-refresh and asks the view model to
 * load the states. It then wires two buttons: dismiss closes the dialog with no effect, and
 * confirm asks the view model to publish the current selection before closing.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.create_user.american_state

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.AmericanStateDialogBinding
import io.amuse.android.util.databinding.binders.setSafeClickListener

@AndroidEntryPoint
class AmericanStateDialog : Hilt_AmericanStateDialog<AmericanStateDialogBinding, AmericanStateViewModel>() {

    override val viewModel: AmericanStateViewModel by viewModels()

    override val layoutRes: Int get() = R.layout.american_state_dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
    }

    private fun setupUI() {
        // Pull-to-refresh is disabled; the list is loaded once per view model.
        dataBinding.swipeToRefresh.isEnabled = false

        // arguments is null when the dialog is built without newInstance, so the name is null and
        // no state is preselected.
        viewModel.loadData(arguments?.getString(StateNameArg))
    }

    private fun setupListeners() {
        dataBinding.btnDismiss.setSafeClickListener { dismissAllowingStateLoss() }
        dataBinding.btnConfirm.setSafeClickListener {
            viewModel.stateSelected()
            dismissAllowingStateLoss()
        }
    }

    companion object {
        /**
         * Must be the same key for writing in newInstance and reading in setupUI, or the
         * preselected name is lost.
         */
        private const val StateNameArg = "state"

        fun newInstance(stateName: String?): AmericanStateDialog {
            return AmericanStateDialog().apply {
                val args = Bundle()
                args.putString(StateNameArg, stateName)
                arguments = args
            }
        }
    }
}
