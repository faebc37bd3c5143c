/*
 * Runs the distribution step of the release builder: stores, countries, release date, original
 * release date and pre-save, ending in validation and submission. User taps open pickers, dialogs
 * or child activities, and each choice is written back through setters on the activity-scoped
 * RBReleaseViewModel. Results flow back the other way through observers: validation errors mark
 * the matching input, a confirm model opens the confirm dialog, and the submit result either exits
 * the host activity or shows an error. Features the user's tier lacks open the paywall instead,
 * and a completed upgrade re-runs the blocked action.
 */
package io.amuse.android.presentation.screens.release_builder.distribution

import android.app.Activity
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
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.presentation.custom.dialogs.DialogUtils
import io.amuse.android.presentation.screens.navigation.tabs.releases.ReleasesEvent
import io.amuse.android.presentation.screens.paywall.upgrade.Feature
import io.amuse.android.presentation.screens.paywall.upgrade.PaywallActivity
import io.amuse.android.presentation.screens.release.builder.dialogs.ReleaseDatePickerDialog
import io.amuse.android.presentation.screens.release_builder.RBActivity
import io.amuse.android.presentation.screens.release_builder.ReleaseError
import io.amuse.android.presentation.screens.release_builder.dialogs.RBDateAdjustedDialog
import io.amuse.android.presentation.screens.release_builder.dialogs.RBOriginalReleaseQuestionDialog
import io.amuse.android.presentation.screens.release_builder.dialogs.RBReleaseConfirmDialog
import io.amuse.android.presentation.screens.release_builder.dialogs.RBReleaseConfirmModel
import io.amuse.android.presentation.screens.release_builder.dialogs.RBReleaseDatePickerDialog
import io.amuse.android.presentation.screens.release_builder.distribution.countries.RBCountriesActivity
import io.amuse.android.presentation.screens.release_builder.distribution.stores.RBStoresActivity
import io.amuse.android.presentation.screens.release_builder.release.RBReleaseViewModel
import io.amuse.android.presentation.screens.release_builder.release.ReleaseSubmitResult
import io.amuse.android.util.extensions.addOnPropertyChanged
import io.amuse.android.util.extensions.analytics
import io.amuse.android.util.extensions.autoDispose
import io.amuse.android.util.extensions.completedUpgradeFlow
import io.amuse.android.util.extensions.dismissSafely
import io.amuse.android.util.extensions.getParent
import io.amuse.android.util.extensions.getResString
import io.amuse.android.util.extensions.hideKeyboard
import io.amuse.android.util.extensions.scrollToView
import io.amuse.android.util.extensions.setOnSafeClickListener
import io.amuse.android.util.extensions.setRightDrawable
import io.amuse.android.util.extensions.setToolbarTitle
import io.amuse.android.util.extensions.toast
import io.amuse.android.util.extensions.toastGenericErrorMessage
import io.amuse.android.util.rx.RxEventBus
import java.util.Date

@AndroidEntryPoint
class RBDistributionFragment : Hilt_RBDistributionFragment<FragmentRbDistributionBinding>() {

    companion object {
        /**
         * The argument bundle stays empty, because everything this fragment shows is read from the
         * shared view model rather than from arguments.
         */
        fun newInstance(): RBDistributionFragment {
            val args = Bundle()

            val fragment = RBDistributionFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * activityViewModels scopes the view model to the host activity, so every fragment of that
     * activity reads and writes the same state, and the state outlives recreation of this
     * fragment.
     */
    override val viewModel: RBReleaseViewModel by activityViewModels()

    override val layoutRes: Int
        get() = R.layout.fragment_rb_distribution

    /**
     * The dialog references are kept so that a repeat tap can be ignored while a dialog is
     * attached, and so that hideDialogs can dismiss them in onDestroy.
     */
    private var releaseDatePickerDialog: DatePickerDialog? = null
    private var originalDatePickerDialog: DatePickerDialog? = null
    private var originalReleaseQuestionDialog: RBOriginalReleaseQuestionDialog? = null
    private var dateAdjustedDialog: RBDateAdjustedDialog? = null
    private var releaseConfirmDialog: RBReleaseConfirmDialog? = null
    private var progressDialog: ProgressDialog? = null

    /**
     * The observers registered in setupErrors and setupData use viewLifecycleOwner or autoDispose,
     * so they stop when the view or the fragment goes away.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        setupListeners()
        setupErrors()
        setupData()
    }

    private fun setupUI() {
        setToolbarTitle(R.string.release_create_lbl_distribution_step_title)
    }

    private fun setupListeners() {
        dataBinding.inputStores.setNonFocusClickListener {
            // Taps do nothing until the view model reports that stores have loaded, so the stores
            // screen never opens without its store lists.
            if (viewModel.hasLoadedStores()) {
                showStoresEditActivity()
            }
        }
        dataBinding.inputCountries.setNonFocusClickListener { showCountiesEditActivity() }
        dataBinding.inputReleaseDate.setNonFocusClickListener { checkForReleaseDatePermissions() }
        dataBinding.inputOriginalReleaseDateQuestion.setNonFocusClickListener {
            showOriginalReleaseDateQuestionDialog()
        }
        dataBinding.inputOriginalReleaseDate.setNonFocusClickListener {
            showOriginalReleaseDateDialog()
        }
        dataBinding.inputPreSaves.setOnCheckedChangeListener { button, checked ->
            enablePreSave(button, checked)
        }
        dataBinding.btnSubmit.setOnSafeClickListener {
            analytics.trackRBNext()
            hideKeyboard()
            // A failed check comes back through validationError and is handled in setupErrors.
            viewModel.validateDistributionInfo()
        }
    }

    private fun setupErrors() {
        viewModel.validationError.observe(viewLifecycleOwner) {
            // Each known error scrolls the matching input into view and shows the message on it.
            // Any other value, including null, is ignored here.
            when (it) {
                ReleaseError.RELEASE_STORES_EMPTY -> {
                    dataBinding.scrollView.scrollToView(dataBinding.inputStores, true)
                    dataBinding.inputStores.setError1(it?.message)
                }
                ReleaseError.RELEASE_DATE_EMPTY,
                ReleaseError.RELEASE_DATE_INVALID,
                -> {
                    dataBinding.scrollView.scrollToView(dataBinding.inputReleaseDate, true)
                    dataBinding.inputReleaseDate.setError1(it?.message)
                }
                ReleaseError.RELEASE_ORIGINAL_DATE_QUESTION_EMPTY -> {
                    dataBinding.scrollView.scrollToView(dataBinding.inputOriginalReleaseDateQuestion, true)
                    dataBinding.inputOriginalReleaseDateQuestion.setError1(it?.message)
                }
                ReleaseError.RELEASE_ORIGINAL_DATE_EMPTY -> {
                    dataBinding.scrollView.scrollToView(dataBinding.inputOriginalReleaseDate, true)
                    dataBinding.inputOriginalReleaseDate.setError1(it?.message)
                }
                else -> {
                    // intentionally blank
                }
            }
        }
    }

    private fun setupData() {
        // When releaseConfirm holds a model, the confirm dialog opens. autoDispose ties the
        // removal of this callback to the fragment.
        viewModel.releaseConfirm.addOnPropertyChanged {
            it.get()?.let { model -> showReleaseConfirmDialog(model) }
        }.autoDispose(this)
        viewModel.releaseSubmitResult.addOnPropertyChanged {
            // Only values equal to SUCCESS or ERROR act, and the !! is reached only after the
            // value matched one of them. Any other value, including null, does nothing.
            when (it.get()) {
                ReleaseSubmitResult.SUCCESS -> releaseSucceed(it.get()!!)
                ReleaseSubmitResult.ERROR -> releaseFailed(it.get()!!)
                else -> {
                    // intentionally blank
                }
            }
        }.autoDispose(this)
        // The progress dialog follows the loading flag, so it is shown and hidden as submission
        // starts and ends.
        viewModel.isReleaseSubmitLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) showProgress() else hideProgress()
        }

        // Every tier change redraws the gated inputs, then invalidates stores and release date so
        // the view model can recompute them for the new tier. For example, a tier without
        // CUSTOM_RELEASE_DATE gives indicator 5 on the date input.
        viewModel.tier.observe(viewLifecycleOwner) { tier: Tier ->
            // indicator types: 1/4 = stores, 2/5 = release date (second value shows the upsell)
            dataBinding.inputStores.setIndicatorType(
                when (tier.hasFeature(Feature.ALL_STORES)) {
                    true -> 1
                    false -> 4
                },
            )
            dataBinding.inputReleaseDate.setIndicatorType(
                when (tier.hasFeature(Feature.CUSTOM_RELEASE_DATE)) {
                    true -> 2
                    false -> 5
                },
            )
            dataBinding.txtPreSaveTitle.setRightDrawable(
                when (tier.hasFeature(Feature.PRE_SAVE)) {
                    // A null drawable clears the lock badge once the tier includes PRE_SAVE.
                    true -> null
                    false -> R.drawable.ic_badge_lock
                },
            )
            viewModel.invalidateStores()
            viewModel.invalidateReleaseDate()
        }
    }

    private fun releaseSucceed(result: ReleaseSubmitResult) {
        // The event bus tells release-list subscribers that a release was created before the host
        // activity exits with the new id. The cast and the !! require an RBActivity host and a
        // non-null releaseId.
        RxEventBus.notifySubscribers(ReleasesEvent.OnReleaseCreated())
        toast(getResString(R.string.release_lbl_submitted))
        (getParent() as RBActivity).exitReleaseSuccess(result.releaseId!!)
    }

    private fun releaseFailed(result: ReleaseSubmitResult) {
        // API messages are shown in a dialog. When there are no messages, a generic error toast is
        // shown instead.
        result.messages?.let { messages -> DialogUtils.showApiErrorDialog(getParent(), messages) }
            ?: toastGenericErrorMessage()
    }

    private fun enablePreSave(view: View, checked: Boolean) {
        // The isPressed check limits this handler to changes made while the switch is pressed.
        if (view.isPressed) {
            if (!checked) {
                viewModel.setPreSaveEnabled(false)
            } else {
                // The check is undone first and redone only if the tier has PRE_SAVE. Otherwise
                // the switch stays off while the paywall opens, and preSaveUpsellLauncher switches
                // it on after a completed upgrade.
                dataBinding.inputPreSaves.isChecked = false
                if (viewModel.getUserTier().hasFeature(Feature.PRE_SAVE)) {
                    dataBinding.inputPreSaves.isChecked = true
                    viewModel.setPreSaveEnabled(true)
                } else {
                    PaywallActivity.startForResult(
                        requireContext(),
                        Feature.PRE_SAVE,
                        preSaveUpsellLauncher,
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the paywall or a child screen. A dialog
        // appears only when adjustDate returns a message.
        showDateAdjustedDialog()
    }

    override fun onPause() {
        super.onPause()
        // intentionally blank
    }

    override fun onDestroy() {
        // The tracked dialogs are dismissed before super.onDestroy, while childFragmentManager is
        // still available to dismissSafely.
        hideDialogs()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Both handlers receive every result and each filters on its own request code, so the
        // order of these two calls does not matter.
        onActivityResultCountries(requestCode, resultCode, intent)
        onActivityResultStores(requestCode, resultCode, intent)
    }

    private fun showStoresEditActivity() {
        // The current disabled and unselected store ids are passed in, and the edited selection is
        // read back in onActivityResultStores.
        RBStoresActivity.startForResult(
            this,
            viewModel.state.disabledStoreIds,
            viewModel.state.unselectedStoreIds.toList(),
        )
    }

    private fun showCountiesEditActivity() {
        val disabledCountries = viewModel.state.disabledCountries
        // The unselected countries go first and the disabled ones second, in the order
        // RBCountriesActivity.startForResult takes them. The result is read back in
        // onActivityResultCountries.
        RBCountriesActivity.startForResult(
            this,
            viewModel.state.unselectedCountries.toList(),
            disabledCountries,
        )
    }

    private fun checkForReleaseDatePermissions() {
        // Users with CUSTOM_RELEASE_DATE get the picker at once. Everyone else goes to the
        // paywall, and upsellReleaseDateLauncher opens the picker after a completed upgrade.
        if (viewModel.getUserTier().hasFeature(Feature.CUSTOM_RELEASE_DATE)) {
            showReleaseDatePicker()
        } else {
            PaywallActivity.startForResult(
                requireContext(),
                Feature.CUSTOM_RELEASE_DATE,
                upsellReleaseDateLauncher,
            )
        }
    }

    private fun showReleaseDatePicker() {
        // The isAdded guard keeps a fast second tap from stacking a second picker on top of one
        // that is already attached.
        if (releaseDatePickerDialog?.isAdded == true) return
        releaseDatePickerDialog = RBReleaseDatePickerDialog.newInstance(
            viewModel.state.releaseDate,
            viewModel.state.minReleaseDate,
            viewModel.state.maxReleaseDate,
            viewModel.state.isFastLaneEnabled,
            viewModel.getUserTier(),
            object : RBReleaseDatePickerDialog.DateChangeListener {
                override fun onDateSet(date: Date, minDate: Date, maxDate: Date, fastLane: Boolean) {
                    // The fast-lane flag is written straight into state, while the date and its
                    // bounds go through setReleaseDate.
                    viewModel.state.isFastLaneEnabled = fastLane
                    viewModel.setReleaseDate(date, minDate, maxDate)
                }

                override fun onFastLaneChange(enabled: Boolean): Boolean {
                    // A tier that has not loaded yet counts as not allowed.
                    val fastLaneAllowed = viewModel.tier.value?.hasFeature(Feature.FAST_LANE)
                        ?: false
                    if (enabled && !fastLaneAllowed)
                        PaywallActivity.start(requireContext(), Feature.FAST_LANE)
                    // The return value tells the dialog whether to accept the toggle, and turning
                    // fast lane off is always accepted. Turning it on without FAST_LANE starts the
                    // paywall and returns false, since !true || (true && false) is false.
                    return !enabled || (enabled && fastLaneAllowed)
                }
            },
        )
        releaseDatePickerDialog?.show(childFragmentManager, "")
    }

    private fun showOriginalReleaseDateQuestionDialog() {
        if (originalReleaseQuestionDialog?.isAdded == true) return
        // newInstance receives childFragmentManager and no show call follows, so showing the
        // dialog is left to newInstance. The same holds for the original-date picker below.
        originalReleaseQuestionDialog = RBOriginalReleaseQuestionDialog.newInstance(
            childFragmentManager,
            { viewModel.setOriginalReleaseDateQuestion(it) },
            viewModel.state.originalReleaseDateQuestion,
        )
    }

    private fun showOriginalReleaseDateDialog() {
        if (originalDatePickerDialog?.isAdded == true) return
        originalDatePickerDialog = ReleaseDatePickerDialog.newInstance(
            childFragmentManager,
            { viewModel.setOriginalReleaseDate(it) },
            viewModel.state.originalReleaseDate,
            viewModel.state.minOriginalReleaseDate,
            viewModel.state.maxOriginalReleaseDate,
        )
    }

    private fun showDateAdjustedDialog() {
        // A null from adjustDate means there is nothing to report, so no dialog is shown.
        val message = viewModel.adjustDate() ?: return
        dateAdjustedDialog = RBDateAdjustedDialog.newInstance(message)
        dateAdjustedDialog?.show(childFragmentManager, RBDistributionFragment::class.java.name)
    }

    private fun showReleaseConfirmDialog(model: RBReleaseConfirmModel) {
        // A new dialog is built every time releaseConfirm emits. Release calls submit, whose
        // outcome arrives through releaseSubmitResult, and Cancel takes no action.
        releaseConfirmDialog = RBReleaseConfirmDialog.newInstance(model)
        releaseConfirmDialog?.setListener(object : RBReleaseConfirmDialog.Listener {
            override fun onRelease() {
                viewModel.submit()
            }

            override fun onCancel() {
            }
        })
        releaseConfirmDialog?.show(childFragmentManager, RBDistributionFragment::class.java.name)
    }

    private fun showProgress() {
        // Each time loading turns on, a new dialog is built and replaces the stored reference.
        progressDialog = DialogUtils.buildMessageProgressDialog(
            getParent(),
            R.string.release_summary_state_submitting,
        )
        progressDialog?.show()
    }

    private fun hideProgress() {
        progressDialog?.dismiss()
    }

    private fun hideDialogs() {
        releaseDatePickerDialog?.dismissSafely(childFragmentManager)
        originalDatePickerDialog?.dismissSafely(childFragmentManager)
        dateAdjustedDialog?.dismissSafely(childFragmentManager)
        releaseConfirmDialog?.dismissSafely(childFragmentManager)
        progressDialog?.dismiss()
    }

    /**
     * Launchers are registered as field initializers, during construction, which the Activity
     * Result API requires to happen before the fragment is started. completedUpgradeFlow decides
     * whether the upgrade finished.
     */
    private val upsellReleaseDateLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.completedUpgradeFlow()) {
            upsellReleaseDateCallback()
        }
    }

    /**
     * The callback lambdas are declared after the launchers that call them. They are invoked only
     * when a result arrives, after construction has completed.
     */
    private val upsellReleaseDateCallback = {
        showReleaseDatePicker()
    }

    private val preSaveUpsellLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.completedUpgradeFlow()) {
            preSaveUpsellCallback()
        }
    }

    private val preSaveUpsellCallback = {
        dataBinding.inputPreSaves.isChecked = true
        viewModel.setPreSaveEnabled(true)
    }

    // 1001: result of the countries edit screen
    private fun onActivityResultCountries(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && intent != null) {
            // The countries the user left unselected become the excluded set. If the extra is
            // missing, the result is ignored.
            intent.getStringArrayListExtra("non_selected_countries")?.let {
                viewModel.setExcludedCountries(it)
            }
        }
    }

    // 1300: result of the stores edit screen
    private fun onActivityResultStores(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == 1300 && resultCode == Activity.RESULT_OK && intent != null) {
            // The excluded store ids replace the view model's excluded set. If the extra is
            // missing, the result is ignored.
            intent.getIntegerArrayListExtra("excluded_store_ids")?.let {
                viewModel.setExcludedStoreIds(it)
            }
        }
    }
}
