/*
 * Drives the distribution step of the release builder, where stores, countries, the release date
 * and the original release date are chosen and the release is finally submitted. User input flows
 * out through field click handlers, picker listeners and sub-activity results into
 * RBReleaseViewModel setters. State flows back in through observable properties and LiveData for
 * validation errors, the confirm model, the submit result, the loading flag and the user's tier.
 * Submitting is a chain: the button asks the view model to validate, a published confirm model
 * opens a confirmation dialog, and its release action calls submit. The loading flag and the
 * result then drive a progress dialog and either leave the builder or show the error.
 */
package io.amuse.android.ui.screens.release_builder.distribution

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.databinding.FragmentRbDistributionBinding
import io.amuse.android.misc.addOnPropertyChanged
import io.amuse.android.misc.analytics
import io.amuse.android.misc.autoDispose
import io.amuse.android.misc.checkTierPermissions
import io.amuse.android.misc.completedUpgradeFlow
import io.amuse.android.misc.getResString
import io.amuse.android.misc.hideKeyboard
import io.amuse.android.misc.parent
import io.amuse.android.misc.scrollToView
import io.amuse.android.misc.setOnSafeClickListener
import io.amuse.android.misc.setToolbarTitle
import io.amuse.android.misc.showUpsell
import io.amuse.android.misc.toast
import io.amuse.android.misc.toastGenericErrorMessage
import io.amuse.android.ui.base.BaseViewModelBindingFragment
import io.amuse.android.ui.custom.dialogs.DialogUtils
import io.amuse.android.ui.screens.release.builder.dialogs.ReleaseDatePickerDialog
import io.amuse.android.ui.screens.release_builder.RBActivity
import io.amuse.android.ui.screens.release_builder.ReleaseError
import io.amuse.android.ui.screens.release_builder.dialogs.RBDateAdjustedDialog
import io.amuse.android.ui.screens.release_builder.dialogs.RBOriginalReleaseQuestionDialog
import io.amuse.android.ui.screens.release_builder.dialogs.RBReleaseConfirmDialog
import io.amuse.android.ui.screens.release_builder.dialogs.RBReleaseConfirmModel
import io.amuse.android.ui.screens.release_builder.dialogs.RBReleaseDatePickerDialog
import io.amuse.android.ui.screens.release_builder.distribution.countries.RBCountriesActivity
import io.amuse.android.ui.screens.release_builder.distribution.stores.RBStoresActivity
import io.amuse.android.ui.screens.release_builder.release.RBReleaseViewModel
import io.amuse.android.ui.screens.release_builder.release.ReleaseSubmitResult
import io.amuse.android.ui.screens.upsell.UpsellFeature
import kotlinx.android.synthetic.main.fragment_rb_distribution.*
import java.util.Date

/**
 * Shares one RBReleaseViewModel with its host activity, so values chosen here and on other builder
 * steps live in the same state object.
 */
class RBDistributionFragment :
    BaseViewModelBindingFragment<FragmentRbDistributionBinding, RBReleaseViewModel>() {

    /**
     * Replaced on every showProgress call, so hideProgress only dismisses the most recently built
     * dialog.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * These dialog fields are kept so a repeat tap can detect a picker that is already added and
     * return early, and so hideDialogs can dismiss them in onDestroy.
     */
    private var releaseDatePickerDialog: DatePickerDialog? = null
    private var originalReleaseQuestionDialog: RBOriginalReleaseQuestionDialog? = null
    private var originalDatePickerDialog: DatePickerDialog? = null
    private var dateAdjustedDialog: RBDateAdjustedDialog? = null
    private var releaseConfirmDialog: RBReleaseConfirmDialog? = null

    /**
     * Opening the release date picker is wrapped in a callback so the same action can run from
     * checkTierPermissions and after a completed upgrade flow.
     */
    private val upsellReleaseDateCallback: () -> Unit = { showReleaseDatePicker() }
    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment reaches the started state. A result that did not complete the upgrade
     * flow is ignored.
     */
    private val upsellReleaseDateLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.completedUpgradeFlow()) upsellReleaseDateCallback.invoke()
        }

    override fun getBindingVariable(): Int = BR.vm

    override fun getLayoutRes(): Int = R.layout.fragment_rb_distribution

    /**
     * Scoped to the parent, not the fragment, so the state survives switching between builder
     * steps.
     */
    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory) : RBReleaseViewModel =
        ViewModelProviders.of(parent, viewModelFactory).get(RBReleaseViewModel::class.java)

    override fun inject(appComponent: AppComponent) = appComponent.inject(this)

    /**
     * Listeners are attached before the observers, so field taps are handled even before any view
     * model value arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        setupListeners()
        setupErrors()
        setupData()
    }

    private fun setupUI() {
        setToolbarTitle(R.string.release_title_distribution)
    }

    private fun setupListeners() {
        // Taps are ignored until the store list has loaded, because the stores activity is seeded
        // from the view model's store ids.
        inputStores.setNonFocusClickListener {
            if (viewModel.hasLoadedStores()) showStoresEditActivity()
        }

        inputCountries.setNonFocusClickListener { showCountiesEditActivity() }

        inputReleaseDate.setNonFocusClickListener { checkForReleaseDatePermissions() }

        inputOriginalReleaseDateQuestion.setNonFocusClickListener { showOriginalReleaseDateQuestionDialog() }

        inputOriginalReleaseDate.setNonFocusClickListener { showOriginalReleaseDateDialog() }

        // Validation only reports its outcome through validationError or releaseConfirm, which
        // setupErrors and setupData react to.
        btnSubmit.setOnSafeClickListener {
            analytics.trackRBNext()
            hideKeyboard()
            viewModel.validateDistributionInfo()
        }
    }

    /**
     * Maps each validation error to its field, scrolling to it before showing the message. Both
     * the invalid and the empty release date errors mark the same field. Errors not listed are
     * ignored by this screen.
     */
    private fun setupErrors() {
        viewModel.validationError.addOnPropertyChanged { validationError ->
            validationError.get()?.let { error ->
                when (error) {
                    ReleaseError.RELEASE_ORIGINAL_DATE_QUESTION_EMPTY -> {
                        scrollView.scrollToView(inputOriginalReleaseDateQuestion, true)
                        inputOriginalReleaseDateQuestion.setError(error.message)
                    }
                    ReleaseError.RELEASE_ORIGINAL_DATE_EMPTY -> {
                        scrollView.scrollToView(inputOriginalReleaseDate, true)
                        inputOriginalReleaseDate.setError(error.message)
                    }
                    ReleaseError.RELEASE_DATE_INVALID -> {
                        scrollView.scrollToView(inputReleaseDate, true)
                        inputReleaseDate.setError(error.message)
                    }
                    ReleaseError.RELEASE_DATE_EMPTY -> {
                        scrollView.scrollToView(inputReleaseDate, true)
                        inputReleaseDate.setError(error.message)
                    }
                    ReleaseError.RELEASE_STORES_EMPTY -> {
                        scrollView.scrollToView(inputStores, true)
                        inputStores.setError(error.message)
                    }
                    else -> {
                    }
                }
            }
        }.autoDispose(this)
    }

    private fun setupData() {
        // Each non-null confirm model opens a new confirmation dialog. A null value is skipped.
        viewModel.releaseConfirm.addOnPropertyChanged { releaseConfirm ->
            releaseConfirm.get()?.let { showReleaseConfirmDialog(it) }
        }.autoDispose(this)
        // Only a non-null result is acted on, split into success and error handling.
        viewModel.releaseSubmitResult.addOnPropertyChanged { result ->
            result.get()?.let { submitResult ->
                when (submitResult) {
                    ReleaseSubmitResult.SUCCESS -> releaseSucceed(submitResult)
                    ReleaseSubmitResult.ERROR -> releaseFailed(submitResult)
                }
            }
        }.autoDispose(this)
        // The progress dialog follows the loading flag, and the observer is tied to the view
        // lifecycle so it stops when the view is destroyed.
        viewModel.isReleaseSubmitLoading.observe(viewLifecycleOwner, Observer { isLoading ->
            when (isLoading) {
                true -> showProgress()
                false -> hideProgress()
            }
        })
        // Indicator icon type depends on whether the tier unlocks the feature
        viewModel.tier.observe(viewLifecycleOwner, Observer { tier ->
            this.inputStores.setIndicatorType(
                when (tier.hasFeature(UpsellFeature.ALL_STORES)) {
                    true -> 1
                    false -> 4
                }
            )
            this.inputReleaseDate.setIndicatorType(
                when (tier.hasFeature(UpsellFeature.PURPOSED_RELEASE_DATE)) {
                    true -> 2
                    false -> 5
                }
            )
            // Stores and release date are invalidated after every tier emission, so a change of
            // tier makes the view model reconsider both values.
            viewModel.invalidateStores()
            viewModel.invalidateReleaseDate()
        })
    }

    /**
     * Tracks the success and shows a toast, then hands the new release id to the host activity to
     * leave the builder.
     */
    private fun releaseSucceed(result: ReleaseSubmitResult) {
        analytics.trackRBSuccessful()
        toast(getResString(R.string.rb_release_toast_successfully_released))

        (parent as RBActivity).exitReleaseSuccess(result.releaseId!!)
    }

    /**
     * API error messages get a dialog listing them. With no messages, a generic error toast is
     * shown.
     */
    private fun releaseFailed(result: ReleaseSubmitResult) {
        if (result.messages != null) {
            DialogUtils.showApiErrorDialog(parent, result.messages)
        } else {
            toastGenericErrorMessage()
        }
    }

    /**
     * The bus is registered only while the fragment is resumed. The date adjustment check also
     * runs on every resume, so returning to this screen can show it again.
     */
    override fun onResume() {
        super.onResume()
        viewModel.bus.register(this)
        showDateAdjustedDialog()
    }

    override fun onPause() {
        super.onPause()
        viewModel.bus.unregister(this)
    }

    override fun onDestroy() {
        hideDialogs()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Both handlers run for every result; each one filters on its own request code, so their order
     * does not matter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        onActivityResultCountries(requestCode, resultCode, data)
        onActivityResultStores(requestCode, resultCode, data)
    }

    /**
     * The stores activity gets the disabled store ids and a list copy of the currently unselected
     * ids; its answer arrives in onActivityResultStores.
     */
    private fun showStoresEditActivity() {
        RBStoresActivity.startForResult(
            this,
            viewModel.state.disabledStoreIds,
            viewModel.state.unselectedStoreIds.toList()
        )
    }

    /**
     * The countries activity gets the unselected countries as a list plus the disabled countries;
     * its answer arrives in onActivityResultCountries.
     */
    private fun showCountiesEditActivity() {
        val defaultSelected = viewModel.state.disabledCountries
        RBCountriesActivity.startForResult(
            this,
            viewModel.state.unselectedCountries.toList(),
            defaultSelected
        )
    }

    /**
     * Gates the release date picker behind the PURPOSED_RELEASE_DATE tier feature, with the upsell
     * launcher as the route when the tier lacks it.
     */
    private fun checkForReleaseDatePermissions() =
        checkTierPermissions(
            feature = UpsellFeature.PURPOSED_RELEASE_DATE,
            tier = viewModel.userTier,
            launcher = upsellReleaseDateLauncher,
            callback = upsellReleaseDateCallback
        )

    /**
     * Returns early while an earlier picker is still added, so repeated taps cannot stack two
     * pickers.
     */
    private fun showReleaseDatePicker() {
        if (releaseDatePickerDialog != null && releaseDatePickerDialog!!.isAdded) {
            return
        }

        releaseDatePickerDialog = RBReleaseDatePickerDialog.newInstance(
            currentDate = viewModel.state.releaseDate,
            minDate = viewModel.state.minReleaseDate,
            maxDate = viewModel.state.maxReleaseDate,
            fastlaneUnlocked = viewModel.state.isFastLaneEnabled,
            canSelectCustomDate = viewModel.hasAccessToCustomReleaseDate(),
            dateChangeListener = object : RBReleaseDatePickerDialog.DateChangeListener {
                // Returns whether the toggle may take the new state. Switching off is always
                // accepted. Switching on needs FAST_LANE, and a missing tier counts as no access.
                // For example, status true with a tier lacking FAST_LANE shows the upsell and
                // returns false.
                override fun onFastLaneChange(status: Boolean): Boolean {
                    val userHasAccessToFastLane = viewModel.tier.value?.hasFeature(UpsellFeature.FAST_LANE) ?: false
                    if (status && !userHasAccessToFastLane) showUpsell(UpsellFeature.FAST_LANE)
                    return !status || (status && userHasAccessToFastLane)
                }

                // The fast lane flag is written before setReleaseDate, so the date is stored while
                // the state already holds the chosen flag.
                override fun onDateSet(selectedDate: Date, minDate: Date, maxDate: Date, fastLane: Boolean) {
                    viewModel.state.isFastLaneEnabled = fastLane
                    viewModel.setReleaseDate(selectedDate, minDate, maxDate)
                }
            }
        )

        // Shown with an empty tag, so it is found through the field rather than by tag.
        releaseDatePickerDialog?.show(childFragmentManager, "")
    }

    /**
     * newInstance is given the child fragment manager, so this method does not show the dialog
     * itself; the answer goes straight to the view model.
     */
    private fun showOriginalReleaseDateQuestionDialog() {
        if (originalReleaseQuestionDialog != null && originalReleaseQuestionDialog!!.isAdded) {
            return
        }

        originalReleaseQuestionDialog = RBOriginalReleaseQuestionDialog.newInstance(
            childFragmentManager,
            object : RBOriginalReleaseQuestionDialog.Listener {
                override fun onOriginalReleaseDateQuestionChoice(answer: Boolean) {
                    viewModel.setOriginalReleaseDateQuestion(answer)
                }
            },
            viewModel.state.originalReleaseDateQuestion
        )
    }

    /**
     * Same guard as the other pickers. The picker opens at the stored original date and is limited
     * to its min and max bounds.
     */
    private fun showOriginalReleaseDateDialog() {
        if (originalDatePickerDialog != null && originalDatePickerDialog!!.isAdded) {
            return
        }

        originalDatePickerDialog = ReleaseDatePickerDialog.newInstance(
            childFragmentManager,
            object : ReleaseDatePickerDialog.DateChangeListener {
                override fun onDateChanged(date: Date) {
                    viewModel.setOriginalReleaseDate(date)
                }
            },
            viewModel.state.originalReleaseDate,
            viewModel.state.minOriginalReleaseDate,
            viewModel.state.maxOriginalReleaseDate
        )
    }

    /**
     * adjustDate returns null when no adjustment applies, and then no dialog is shown.
     */
    private fun showDateAdjustedDialog() {
        val adjustedDate = viewModel.adjustDate()

        adjustedDate?.let { newDate ->
            dateAdjustedDialog = RBDateAdjustedDialog.newInstance(newDate)
            dateAdjustedDialog?.show(childFragmentManager, RBDistributionFragment::class.java.name)
        }
    }

    /**
     * Only the release action matters: it submits. Cancelling just closes the dialog and leaves
     * the state unchanged.
     */
    private fun showReleaseConfirmDialog(releaseConfirmModel: RBReleaseConfirmModel) {
        releaseConfirmDialog = RBReleaseConfirmDialog.newInstance(releaseConfirmModel)
        releaseConfirmDialog?.setListener(object : RBReleaseConfirmDialog.Listener {
            override fun onRelease() {
                viewModel.submit()
            }

            override fun onCancel() {
            }
        })
        releaseConfirmDialog?.show(childFragmentManager, RBDistributionFragment::class.java.name)
    }

    /**
     * Builds a new dialog with the releasing message on each call instead of reusing an earlier
     * one.
     */
    private fun showProgress() {
        progressDialog = DialogUtils.buildMessageProgressDialog(parent, R.string.progress_dialog_releasing)
        progressDialog?.show()
    }

    private fun hideProgress() {
        progressDialog?.dismiss()
    }

    /**
     * Runs in onDestroy before super, so open pickers, confirmations and progress are dismissed
     * along with the fragment.
     */
    private fun hideDialogs() {
        releaseDatePickerDialog?.dismiss()
        originalDatePickerDialog?.dismiss()
        dateAdjustedDialog?.dismiss()
        releaseConfirmDialog?.dismiss()
        progressDialog?.dismiss()
    }

    /**
     * Handles only request code 1001 with RESULT_OK and data. The non-selected country list is
     * stored as the excluded countries.
     */
    private fun onActivityResultCountries(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
            val releasesUuid = data.getStringArrayListExtra("non_selected_countries")
            viewModel.setExcludedCountries(releasesUuid)
        }
    }

    /**
     * Handles only request code 1300 with RESULT_OK and data. The excluded store ids replace the
     * view model's excluded set.
     */
    private fun onActivityResultStores(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1300 && resultCode == Activity.RESULT_OK && data != null) {
            val unselectedStores = data.getIntegerArrayListExtra("excluded_store_ids")
            viewModel.setExcludedStoreIds(unselectedStores)
        }
    }

    companion object {
        /**
         * Attaches an empty arguments bundle, because the fragment reads all its state from the
         * shared view model.
         */
        fun newInstance() : RBDistributionFragment {
            val fragment = RBDistributionFragment()
            val bundle = Bundle()
            fragment.arguments = bundle

            return fragment
        }
    }

}
