/*
 * Shows the withdrawal form, sends the submit button to a WithdrawViewModel it shares with the
 * hosting WithdrawActivity, and reflects that view model's state back on screen. setupUI sets up
 * the input and the button. setupData then listens to the validation field, the result field and
 * the loading LiveData. Both run from onViewCreated, because they find views through requireView.
 */
package io.amuse.android.ui.screens.wallet.withdraw

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.snackbar.Snackbar
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.databinding.FragmentWithdrawBinding
import io.amuse.android.misc.addOnPropertyChanged
import io.amuse.android.misc.autoDispose
import io.amuse.android.misc.getAnalytics
import io.amuse.android.misc.getParent
import io.amuse.android.misc.getResString
import io.amuse.android.misc.hideKeyboard
import io.amuse.android.misc.setOnSafeClickListener
import io.amuse.android.ui.base.BaseViewModelBindingFragment
import io.amuse.android.ui.custom.views.InputTextUpdated

class WithdrawFragment : BaseViewModelBindingFragment<FragmentWithdrawBinding, WithdrawViewModel>() {

    override fun getBindingVariable(): Int = 4

    override fun getLayoutRes(): Int = R.layout.fragment_withdraw

    /**
     * The view model is taken from the parent rather than from this fragment. So withdrawType and
     * offer, read below, are the ones stored on that parent-scoped instance.
     */
    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): WithdrawViewModel =
        ViewModelProviders.of(parent, viewModelFactory).get(WithdrawViewModel::class.java)

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        setupData()
    }

    private fun setupUI() {
        // The email input is locked, and its value comes from the user record that the view model
        // loads.
        requireView().findViewById<InputTextUpdated>(R.id.inputEmail).setLocked(true)
        // Submitting goes through submitWithInfo, which validates the email, the postal code and,
        // for ADVANCE, the offer id before any request is sent.
        requireView().findViewById<Button>(R.id.btnWithdraw).setOnSafeClickListener {
            hideKeyboard()
            viewModel.submitWithInfo()
        }
    }

    private fun setupData() {
        // Each validation code maps to one place: the two email codes mark the email input, and an
        // empty postal code marks the postal code input. A missing offer id has no input, so it is
        // shown as a snackbar instead.
        autoDispose(viewModel.validation.addOnPropertyChanged {
            when (it.get()) {
                WithdrawViewModel.Validation.FIELD_EMAIL_EMPTY -> requireView().findViewById<InputTextUpdated>(R.id.inputEmail).setError(R.string_legacy.core_input_error_field_empty)
                WithdrawViewModel.Validation.FIELD_EMAIL_INVALID -> requireView().findViewById<InputTextUpdated>(R.id.inputEmail).setError(R.string_legacy.core_input_error_invalid_email)
                WithdrawViewModel.Validation.FIELD_POST_CODE_EMPTY -> requireView().findViewById<InputTextUpdated>(R.id.inputPostalCode).setError(R.string_legacy.core_input_error_field_empty)
                WithdrawViewModel.Validation.OFFER_ID_EMPTY -> showErrorMessage(getResString(R.string_legacy.withdraw_error_offer_id_empty))
                null -> Unit
            }
        })

        autoDispose(viewModel.result.addOnPropertyChanged {
            when (it.get()) {
                WithdrawViewModel.Result.SUCCESS -> {
                    // The analytics event depends on withdrawType, since NORMAL and ADVANCE report
                    // different events. A null type reports nothing but still exits through the
                    // activity.
                    if (viewModel.withdrawType.value == WithdrawActivity.WithdrawType.NORMAL) {
                        analytics.trackWithdrawComplete(true)
                    } else if (viewModel.withdrawType.value == WithdrawActivity.WithdrawType.ADVANCE) {
                        analytics.trackFFWDWithdraw(true)
                    }
                    (parent as WithdrawActivity).exitSuccess()
                }
                WithdrawViewModel.Result.FAILURE -> {
                    if (viewModel.withdrawType.value == WithdrawActivity.WithdrawType.NORMAL) {
                        analytics.trackWithdrawComplete(false)
                    } else if (viewModel.withdrawType.value == WithdrawActivity.WithdrawType.ADVANCE) {
                        analytics.trackFFWDWithdraw(false)
                    }
                    // The message is read from the FAILURE constant itself, where the view model
                    // stores it just before publishing. A null message falls back to the generic
                    // error string.
                    showErrorMessage(it.get()?.message ?: getResString(R.string_legacy.core_lbl_error_generic_msg))
                }
                null -> Unit
            }
        })

        // Loading changes go to the activity's progress display, and only while this view's
        // lifecycle is active.
        viewModel.isLoading().observe(viewLifecycleOwner, Observer<Boolean> { (parent as WithdrawActivity).showWithdrawProgress(it) })
    }

    private fun showErrorMessage(message: String) {
        // The fragment's root view must be a ViewGroup, or this cast throws.
        Snackbar.make(view as ViewGroup, message, Snackbar.LENGTH_LONG).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): WithdrawFragment {
            val fragment = WithdrawFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
