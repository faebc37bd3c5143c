/*
 * Runs the distribution step of the release builder. The user picks stores, countries, the release
 * date, the schedule type, the original release date and pre-save, and then submits the release.
 * All choices are written into RBReleaseViewModel, which is scoped to the host activity, and the
 * fragment reacts to that model's observable fields and LiveData. Custom release date, ASAP and
 * pre-save are checked against the user's tier; if the tier lacks the feature, a paywall opens,
 * and a completed upgrade replays the blocked action through a callback. Submitting runs validate,
 * then a confirm dialog, then submit, and the result either exits the activity or shows an error.
 */
package io.amuse.android.presentation.screens.releaseBuilder.distribution

import android.app.Activity
import io.amuse.android.presentation.screens.paywall.upgrade.hasFeature
import io.amuse.android.util.extensions.show
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.FragmentRbDistributionBinding
import io.amuse.android.domain.model.release.ScheduleType
import io.amuse.android.presentation.custom.dialogs.DialogUtils
import io.amuse.android.presentation.screens.WebActivity
import io.amuse.android.presentation.screens.navigation.tabs.releases.ReleasesEvent
import io.amuse.android.presentation.screens.paywall.upgrade.Feature
import io.amuse.android.presentation.screens.paywall.upgrade.PaywallActivity
import io.amuse.android.presentation.screens.release.builder.dialogs.ReleaseDatePickerDialog
import io.amuse.android.presentation.screens.releaseBuilder.RBActivity
import io.amuse.android.presentation.screens.releaseBuilder.ReleaseError
import io.amuse.android.presentation.screens.releaseBuilder.dialogs.RBDateAdjustedDialog
import io.amuse.android.presentation.screens.releaseBuilder.dialogs.RBOriginalReleaseQuestionDialog
import io.amuse.android.presentation.screens.releaseBuilder.dialogs.RBReleaseConfirmDialog
import io.amuse.android.presentation.screens.releaseBuilder.dialogs.RBReleaseDatePickerDialog
import io.amuse.android.presentation.screens.releaseBuilder.distribution.countries.RBCountriesActivity
import io.amuse.android.presentation.screens.releaseBuilder.distribution.stores.RBStoresActivity
import io.amuse.android.presentation.screens.releaseBuilder.model.RBReleaseConfirmModel
import io.amuse.android.presentation.screens.releaseBuilder.release.RBReleaseViewModel
import io.amuse.android.presentation.screens.releaseBuilder.release.ReleaseSubmitResult
import io.amuse.android.util.getResString
import io.amuse.android.util.extension.addOnPropertyChanged
import io.amuse.android.misc.analytics
import io.amuse.android.util.extension.autoDispose
import io.amuse.android.util.extension.completedUpgradeFlow
import io.amuse.android.util.extensions.dismissSafely
import io.amuse.android.util.extensions.hideKeyboard
import io.amuse.android.misc.parent
import io.amuse.android.util.extensions.scrollToView
import io.amuse.android.util.extension.setOnSafeClickListener
import io.amuse.android.util.extension.setRightDrawable
import io.amuse.android.util.extensions.setToolbarTitle
import io.amuse.android.util.extension.toast
import io.amuse.android.util.extensions.toastGenericErrorMessage
import com.priralio.rxeventbus.RxEventBus
import java.util.Date

@AndroidEntryPoint
class RBDistributionFragment :
    Hilt_RBDistributionFragment<FragmentRbDistributionBinding, RBReleaseViewModel>() {

    /**
     * Obtained through activityViewModels, so this is the same instance the host activity and its
     * other activity-scoped fragments get, and its state outlives this fragment's view.
     */
    override val viewModel: RBReleaseViewModel by activityViewModels()

    companion object {

        // Arguments are set to an empty Bundle, so the fragment carries no launch parameters.
        fun newInstance() = RBDistributionFragment().apply { arguments = Bundle() }
    }

    /**
     * Set only when the ASAP upgrade completes. The next tier emission then skips handleStatic and
     * clears the flag. Example: the user buys ASAP, handleAsap selects ASAP, the new tier arrives,
     * and the schedule stays ASAP instead of being reset to static.
     */
    private var wasUpsellAction = false

    /**
     * Activity result launchers must be registered before the fragment reaches STARTED, which is
     * why all three are created as field initializers rather than inside click handlers.
     */
    private val upsellReleaseDateLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.completedUpgradeFlow()) upsellReleaseDateCallback()
    }

    /**
     * After a completed upgrade, the user lands straight in the release date picker they tried to
     * open.
     */
    private val upsellReleaseDateCallback: () -> Unit = {
        showReleaseDatePicker()
    }

    private val asapUpsellLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.completedUpgradeFlow()) {
            asapUpsellCallback()
        }
    }

    /**
     * Raises wasUpsellAction before handleAsap, so the tier refresh that follows the upgrade does
     * not switch the schedule back to static.
     */
    private val asapUpsellCallback: () -> Unit = {
        wasUpsellAction = true
        handleAsap()
    }

    private val preSaveUpsellLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.completedUpgradeFlow()) {
            preSaveUpsellCallback()
        }
    }

    /**
     * Turns on both the switch and the view model flag after a pre-save upgrade, because
     * enablePreSave left the switch unchecked while the paywall was shown.
     */
    private val preSaveUpsellCallback: () -> Unit = {
        dataBinding.inputPreSaves.setChecked(true)
        viewModel.setPreSaveEnabled(true)
    }

    /**
     * Dialog references are kept so the show methods can skip opening a dialog whose isAdded is
     * already true, and so hideDialogs can dismiss the ones it lists.
     */
    private var dateAdjustedDialog: RBDateAdjustedDialog? = null
    private var originalDatePickerDialog: DatePickerDialog? = null
    private var originalReleaseQuestionDialog: RBOriginalReleaseQuestionDialog? = null
    private var progressDialog: ProgressDialog? = null
    private var releaseConfirmDialog: RBReleaseConfirmDialog? = null
    private var releaseDatePickerDialog: DatePickerDialog? = null
    /**
     * With CUSTOM_RELEASE_DATE the picker opens at once; otherwise the paywall opens, and
     * upsellReleaseDateLauncher reopens the picker only if the upgrade flow completes.
     */
    private fun checkForReleaseDatePermissions() {
        if (viewModel.getUserTier().hasFeature(Feature.CUSTOM_RELEASE_DATE)) {
            showReleaseDatePicker()
        } else {
            PaywallActivity.startForResult(
                requireContext(),
                Feature.CUSTOM_RELEASE_DATE,
                upsellReleaseDateLauncher
            )
        }
    }

    /**
     * Unchecking always disables pre-save. Checking first reverts the switch to off, then sets it
     * back on only if the tier has PRE_SAVE; without that feature the switch stays off and the
     * paywall decides.
     */
    private fun enablePreSave(view: View, isChecked: Boolean) {
        if (!isChecked) {
            viewModel.setPreSaveEnabled(false)
        } else {
            dataBinding.inputPreSaves.setChecked(false)
            if (viewModel.getUserTier().hasFeature(Feature.PRE_SAVE)) {
                dataBinding.inputPreSaves.setChecked(true)
                viewModel.setPreSaveEnabled(true)
            } else {
                PaywallActivity.startForResult(
                    requireContext(),
                    Feature.PRE_SAVE,
                    preSaveUpsellLauncher
                )
            }
        }
    }

    /**
     * Ticks ASAP and unticks static, turns pre-save off, clears the static flag and records
     * ScheduleType.ASAP in the shared state.
     */
    private fun handleAsap() {
        viewModel.setAsapEnabled(true)
        dataBinding.scheduleTypeAsap.setChecked(true)
        dataBinding.scheduleTypeStatic.setChecked(false)
        viewModel.setPreSaveEnabled(false)
        viewModel.isStaticRelease().set(false)
        viewModel.state.scheduleType = ScheduleType.ASAP
    }

    /**
     * Selects static scheduling in the view and state. The pre-save switch then follows the tier:
     * it is checked only when PRE_SAVE is available.
     */
    private fun handleStatic() {
        dataBinding.scheduleTypeStatic.setChecked(true)
        dataBinding.scheduleTypeAsap.setChecked(false)
        viewModel.isStaticRelease().set(true)
        viewModel.state.scheduleType = ScheduleType.STATIC
        val preSaveEnabled = viewModel.getUserTier().hasFeature(Feature.PRE_SAVE)
        dataBinding.inputPreSaves.setChecked(preSaveEnabled)
    }

    /**
     * The picker, date-adjusted and confirm dialogs are dismissed through the child fragment
     * manager. The progress dialog is a platform dialog and is dismissed directly.
     */
    private fun hideDialogs() {
        releaseDatePickerDialog?.let { it.dismissSafely(childFragmentManager) }
        originalDatePickerDialog?.let { it.dismissSafely(childFragmentManager) }
        dateAdjustedDialog?.let { it.dismissSafely(childFragmentManager) }
        releaseConfirmDialog?.let { it.dismissSafely(childFragmentManager) }
        progressDialog?.dismiss()
    }

    private fun hideProgress() {
        progressDialog?.dismiss()
    }

    override val layoutRes: Int get() {
        return R.layout.fragment_rb_distribution
    }

    /**
     * The countries and stores screens are started with this fragment as the caller, so their
     * results arrive here. Each helper ignores request codes other than its own.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        onActivityResultCountries(requestCode, resultCode, data)
        onActivityResultStores(requestCode, resultCode, data)
    }

    /**
     * Open dialogs are dismissed before the fragment is torn down.
     */
    override fun onDestroy() {
        hideDialogs()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * On every resume the view model is asked to adjust the release date. The dialog appears only
     * when adjustDate returns a non-null date.
     */
    override fun onResume() {
        super.onResume()
        showDateAdjustedDialog()
    }

    /**
     * The order matters: the toolbar is set first, then the click listeners, then the error
     * observer, and last the data observers, whose first tier emission already drives
     * handleStatic.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
        setupErrors()
        setupData()
    }

    /**
     * Only request code 1001 with RESULT_OK is handled; a missing "non_selected_countries" extra
     * leaves the excluded countries unchanged.
     */
    private fun onActivityResultCountries(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            data?.getStringArrayListExtra("non_selected_countries")?.let { countries ->
                viewModel.setExcludedCountries(countries)
            }
        }
    }

    /**
     * Same pattern as for countries: request code 1300 with RESULT_OK, and a missing
     * "excluded_store_ids" list is ignored.
     */
    private fun onActivityResultStores(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1300 && resultCode == Activity.RESULT_OK) {
            data?.getIntegerArrayListExtra("excluded_store_ids")?.let {
                viewModel.setExcludedStoreIds(it)
            }
        }
    }

    /**
     * API messages are shown in an error dialog on the parent activity; when there are no
     * messages, a generic error toast is shown instead.
     */
    private fun releaseFailed(result: ReleaseSubmitResult) {
        if (result.messages != null) {
            DialogUtils.showApiErrorDialog(parent, result.messages)
        } else {
            toastGenericErrorMessage()
        }
    }

    /**
     * Posts OnReleaseCreated on the event bus and shows a toast before asking RBActivity to exit.
     * The !! on releaseId throws if a successful result has none.
     */
    private fun releaseSucceed(result: ReleaseSubmitResult) {
        RxEventBus.notifySubscribers(ReleasesEvent.OnReleaseCreated())
        toast(getResString(R.string.release_lbl_submitted))
        (parent as RBActivity).exitReleaseSuccess(result.releaseId!!)
    }

    /**
     * Observable-field callbacks are disposed with this fragment through autoDispose, while
     * LiveData observers are bound to the view lifecycle. Null field values are skipped.
     */
    private fun setupData() {
        viewModel.getReleaseConfirm().addOnPropertyChanged {
            it.get()?.let { model ->
                showReleaseConfirmDialog(model)
            }
        }.autoDispose(this)
        // Only SUCCESS and ERROR lead to an action; any other result value is ignored.
        viewModel.getReleaseSubmitResult().addOnPropertyChanged {
            it.get()?.let { result ->
                when (result) {
                    ReleaseSubmitResult.SUCCESS -> {
                        releaseSucceed(result)
                    }
                    ReleaseSubmitResult.ERROR -> {
                        releaseFailed(result)
                    }
                    else -> {}
                }
            }
        }.autoDispose(this)

        // The progress dialog tracks the submit loading flag, showing on true and dismissing on
        // false.
        viewModel.isReleaseSubmitLoading().observe(viewLifecycleOwner) {
            if (it) {
                showProgress()
            } else {
                hideProgress()
            }
        }

        // Runs for the first tier value and again whenever the tier changes. It updates the
        // indicators and the pre-save lock badge, resets the schedule to static unless an ASAP
        // upgrade just happened, enables ASAP per tier, and re-checks stores and release date.
        viewModel.getTier().observe(viewLifecycleOwner) { tier ->
            dataBinding.inputStores.setIndicatorType(1)
            dataBinding.inputReleaseDate.setIndicatorType(if (tier.hasFeature(Feature.CUSTOM_RELEASE_DATE)) 2 else 5)
            dataBinding.txtPreSaveTitle.setRightDrawable(if (tier.hasFeature(Feature.PRE_SAVE)) null else R.drawable.ic_badge_lock)

            if (!wasUpsellAction) {
                handleStatic()
            } else {
                wasUpsellAction = false
            }

            viewModel.setAsapEnabled(tier.hasFeature(Feature.ASAP))
            viewModel.invalidateStores()
            viewModel.invalidateReleaseDate()
        }
    }

    /**
     * Each validation error is mapped to the input it concerns; for example, RELEASE_DATE_INVALID
     * scrolls to the release date field and shows its message there. Errors with no mapped input
     * return from the lambda without scrolling or marking anything.
     */
    private fun setupErrors() {
        viewModel.getValidationError().observe(viewLifecycleOwner) {
            val view = when (it) {
                ReleaseError.RELEASE_STORES_EMPTY -> dataBinding.inputStores
                ReleaseError.RELEASE_DATE_EMPTY, ReleaseError.RELEASE_DATE_INVALID -> dataBinding.inputReleaseDate
                ReleaseError.RELEASE_ORIGINAL_DATE_QUESTION_EMPTY -> dataBinding.inputOriginalReleaseDateQuestion
                ReleaseError.RELEASE_ORIGINAL_DATE_EMPTY -> dataBinding.inputOriginalReleaseDate
                else -> return@observe
            }
            dataBinding.scrollView.scrollToView(view, true)
            view.setError(it?.message)
        }
    }

    private fun setupListeners() {
        with(dataBinding) {
            // Taps on the stores field are ignored until the view model reports that stores have
            // loaded.
            inputStores.setNonFocusClickListener {
                if (viewModel.hasLoadedStores()) {
                    showStoresEditActivity()
                }
            }
            inputCountries.setNonFocusClickListener {
                showCountiesEditActivity()
            }
            inputReleaseDate.setNonFocusClickListener {
                checkForReleaseDatePermissions()
            }
            inputOriginalReleaseDateQuestion.setNonFocusClickListener {
                showOriginalReleaseDateQuestionDialog()
            }
            inputOriginalReleaseDate.setNonFocusClickListener {
                showOriginalReleaseDateDialog()
            }
            scheduleTypeAsap.setOnClickListener {
                handleAsap()
            }
            releaseInformationButton.setOnClickListener {
                context?.let {
                    val url = getString(R.string.release_builder_release_timing_information_link)
                    WebActivity.start(it, url, getString(R.string.release_builder_information_title))
                }
            }
            scheduleTypeStatic.setOnClickListener {
                handleStatic()
            }
            inputPreSaves.setOnCheckedChangeListener { buttonView, isChecked ->
                enablePreSave(buttonView, isChecked)
            }

            // Clicking the ASAP option while it is disabled opens the ASAP paywall; a completed
            // upgrade runs asapUpsellCallback.
            scheduleTypeAsap.setOnDisableClickListener {
                PaywallActivity.startForResult(requireContext(), Feature.ASAP, asapUpsellLauncher)
            }

            // Submit only validates. If validation passes, the view model publishes a confirm
            // model, and the observer in setupData opens the confirm dialog.
            btnSubmit.setOnSafeClickListener {
                analytics.trackRBNext()
                hideKeyboard()
                viewModel.validateDistributionInfo()
            }
        }
    }

    private fun setupUI() {
        setToolbarTitle(R.string.release_create_lbl_distribution_step_title)
    }

    /**
     * Passes a copy of the unselected countries together with the disabled countries. The chosen
     * result comes back through onActivityResultCountries.
     */
    private fun showCountiesEditActivity() {
        RBCountriesActivity.startForResult(
            this,
            viewModel.state.unselectedCountries.toList(),
            viewModel.state.getDisabledCountries()
        )
    }

    /**
     * Shown with the class name as tag, and the reference is kept so hideDialogs can dismiss it.
     */
    private fun showDateAdjustedDialog() {
        val releaseDate = viewModel.adjustDate() ?: return
        dateAdjustedDialog = RBDateAdjustedDialog.newInstance(releaseDate)
        dateAdjustedDialog?.show(childFragmentManager, this::class.java.name)
    }

    /**
     * The isAdded guard stops a second picker from stacking on repeated taps. The chosen date goes
     * into the view model, bounded by the min and max dates held in state.
     */
    private fun showOriginalReleaseDateDialog() {
        if (originalDatePickerDialog?.isAdded == true) return
        originalDatePickerDialog = ReleaseDatePickerDialog.newInstance(
            childFragmentManager,
            { viewModel.setOriginalReleaseDate(it) },
            viewModel.state.originalReleaseDate,
            viewModel.state.minOriginalReleaseDate,
            viewModel.state.maxOriginalReleaseDate
        )
    }

    /**
     * Same guard as the date picker; the selected answer is written back through
     * setOriginalReleaseDateQuestion.
     */
    private fun showOriginalReleaseDateQuestionDialog() {
        if (originalReleaseQuestionDialog?.isAdded == true) return
        originalReleaseQuestionDialog = RBOriginalReleaseQuestionDialog.newInstance(
            childFragmentManager,
            { viewModel.setOriginalReleaseDateQuestion(it) },
            viewModel.state.originalReleaseDateQuestion
        )
    }

    /**
     * A new progress dialog is built on every call, and the reference is replaced, so hideProgress
     * dismisses only the latest one.
     */
    private fun showProgress() {
        progressDialog = DialogUtils.buildMessageProgressDialog(
            parent,
            R.string.release_summary_state_submitting
        )
        progressDialog?.show()
    }

    /**
     * Cancel does nothing. Release calls submit, whose loading state and result come back through
     * the observers registered in setupData.
     */
    private fun showReleaseConfirmDialog(model: RBReleaseConfirmModel) {
        releaseConfirmDialog = RBReleaseConfirmDialog.newInstance(model)
        releaseConfirmDialog?.listener = object : RBReleaseConfirmDialog.Listener {
            override fun onCancel() {
            }

            override fun onRelease() {
                viewModel.submit()
            }
        }
        releaseConfirmDialog?.show(childFragmentManager, this::class.java.name)
    }

    private fun showReleaseDatePicker() {
        if (releaseDatePickerDialog?.isAdded == true) return
        // The picker gets the current date, its bounds and the tier. The listener passes back the
        // chosen date along with the min and max dates the dialog reports.
        releaseDatePickerDialog = RBReleaseDatePickerDialog.newInstance(
            viewModel.state.releaseDate,
            viewModel.state.minReleaseDate,
            viewModel.state.maxReleaseDate,
            viewModel.getUserTier(),
            object : RBReleaseDatePickerDialog.DateChangeListener {
                override fun onDateSet(date: Date, minDate: Date, maxDate: Date) {
                    viewModel.setReleaseDate(date, minDate, maxDate)
                }
            })
        releaseDatePickerDialog?.show(childFragmentManager, "")
    }

    /**
     * Arguments go in the order disabled stores first, then a copy of the unselected store IDs,
     * which is the reverse of the countries call.
     */
    private fun showStoresEditActivity() {
        RBStoresActivity.startForResult(
            this,
            viewModel.state.disabledStoreIds,
            viewModel.state.unselectedStoreIds.toList()
        )
    }
}
