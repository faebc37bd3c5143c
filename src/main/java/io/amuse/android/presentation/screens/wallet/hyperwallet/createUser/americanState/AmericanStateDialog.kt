/*
 * Shows a dialog for picking an American state. It hands the state name from its arguments to
 * AmericanStateViewModel for loading and preselection. On confirm, it asks the view model to
 * publish the selection and then closes.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.createUser.americanState

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.AmericanStateDialogBinding
import io.amuse.android.presentation.base.BaseDialog
import io.amuse.android.util.databinding.binders.setSafeClickListener

@AndroidEntryPoint
class AmericanStateDialog :
    Hilt_AmericanStateDialog<AmericanStateDialogBinding, AmericanStateViewModel>() {

    override val layoutRes: Int get() = R.layout.american_state_dialog

    override val viewModel: AmericanStateViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
    }

    private fun setupListeners() {
        dataBinding.btnDismiss.setSafeClickListener {
            dismissAllowingStateLoss()
        }
        dataBinding.btnConfirm.setSafeClickListener {
            viewModel.stateSelected()
            // The dialog closes even when nothing is selected, because stateSelected() then
            // publishes no event.
            dismissAllowingStateLoss()
        }
    }

    private fun setupUI() {
        // Pull-to-refresh is turned off, so data is loaded only through the loadData call below.
        dataBinding.swipeToRefresh.isEnabled = false
        viewModel.loadData(arguments?.getString("state"))
    }

    companion object {
        /**
         * The name stored under "state" is read back in setupUI; a null name leaves no state
         * preselected.
         */
        fun newInstance(state: String?) = AmericanStateDialog().apply {
            arguments = Bundle().apply { putString("state", state) }
        }
    }
}
