/*
 * Shows a debug dialog for choosing a backend host, an app language, a user tier, the
 * email-verified state and the rbSwitch setting, and writes each choice into the activity-scoped
 * DebugViewModel. onViewCreated seeds the controls, wires listeners that copy edits into the view
 * model's fields, then observes the user and the save status. Saving calls viewModel.save; a save
 * status that needs a restart starts a five-second countdown ending in process exit, otherwise the
 * dialog dismisses itself. The host activity must implement Listener, which is told when the
 * dialog is dismissed.
 */
package io.amuse.android.presentation.screens.debug

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.DialogDebugBinding
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.util.extension.addOnPropertyChanged
import io.amuse.android.util.extension.autoDispose
import io.amuse.android.util.extensions.hideKeyboard
import io.amuse.android.util.extension.setOnSafeClickListener
import java.util.Locale
import kotlin.system.exitProcess

/**
 * Lets Hilt inject this dialog; injection itself runs on attach in Hilt_DebugDialog.
 */
@AndroidEntryPoint
class DebugDialog : Hilt_DebugDialog<DialogDebugBinding, DebugViewModel>() {

    /**
     * Kept so a later restart can cancel a countdown that is still running.
     */
    private var timer: CountDownTimer? = null

    override val layoutRes: Int = R.layout.dialog_debug

    /**
     * Scoped to the activity, so the dialog and its host activity get the same DebugViewModel.
     */
    override val viewModel: DebugViewModel by activityViewModels()

    /**
     * setupUI runs before setupListeners, so seeding rbSwitch from the view model does not pass
     * through its checked-change listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
        setupData()
    }

    private fun setupUI() {
        setupHostsDropdown()
        setupLanguageDropdown()
        // A null value in the observable field counts as off.
        dataBinding.rbSwitch.isChecked = viewModel.rbComposeVariantOn.get() ?: false
    }

    private fun setupData() {
        // A null save status is skipped; otherwise the dialog either restarts the app or closes,
        // depending on requiresRestart.
        viewModel.saveStatus.addOnPropertyChanged {
            it.get()?.let {
                if (it.requiresRestart) {
                    // requireActivity throws IllegalStateException if the dialog is no longer
                    // attached when the status arrives.
                    restartApp(requireActivity())
                } else {
                    // Allowing state loss lets the dismiss go through even after the host has
                    // saved its state.
                    dismissAllowingStateLoss()
                }
            }
        }.autoDispose(this)

        // Tied to viewLifecycleOwner, so updates stop when the dialog's view is destroyed.
        viewModel.user.observe(viewLifecycleOwner, Observer {
            // A null user is ignored, so the tier and email controls keep their current state.
            it ?: return@Observer
            // Example: Tier.BOOST checks rbtnBoost, Tier.PRO checks rbtnPro, and every other tier
            // checks rbtnFree.
            when (it.tier) {
                Tier.BOOST -> dataBinding.rbtnBoost.isChecked = true
                Tier.PRO -> dataBinding.rbtnPro.isChecked = true
                else -> dataBinding.rbtnFree.isChecked = true
            }
            // A null emailVerified leaves the switch unchecked, the same as false.
            dataBinding.switchEmail.isChecked = it.emailVerified == true
        })
    }

    private fun setupListeners() {
        dataBinding.switchEmail.setOnCheckedChangeListener { _, value ->
            viewModel.fieldEmailVerified.set(value)
        }

        // The checked view id itself is stored as the tier value, not a Tier constant.
        dataBinding.radioButtonTier.setOnCheckedChangeListener { _, checkedId ->
            viewModel.fieldTier.set(checkedId)
        }

        dataBinding.rbSwitch.setOnCheckedChangeListener { _, value ->
            viewModel.rbComposeVariantOn.set(value)
        }

        // Copies the installation id from the view model to the clipboard under the label
        // "installation id".
        dataBinding.copyButton.setOnSafeClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(
                ClipData.newPlainText("installation id", viewModel.firebaseInstallationId.get())
            )
        }

        dataBinding.btnSave.setOnSafeClickListener {
            // The outcome is not handled here; it arrives through saveStatus, observed in
            // setupData.
            hideKeyboard()
            viewModel.save()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Goes through the listener getter, so a host that does not implement Listener fails here
        // on every dismiss.
        listener.onDismiss()
    }

    private fun setupHostsDropdown() {
        ArrayAdapter.createFromResource(
            requireContext(),
            R.array.hosts,
            android.R.layout.simple_spinner_item
        ).also { adapter ->
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            dataBinding.spinnerHosts.adapter = adapter
        }

        dataBinding.spinnerHosts.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The chosen row's text is turned into a Host, and both the view model field and
                // the custom-host field's visibility follow it.
                val host = DebugViewModel.Host.from(parent?.getItemAtPosition(position).toString())
                viewModel.fieldHostSelectedItem.set(host)
                // Only the custom host shows the input field.
                dataBinding.inputCustomHost.visibility =
                    if (host == DebugViewModel.Host.CUSTOM) View.VISIBLE else View.GONE
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // ignore
            }
        }

        // Positions 0, 1 and 2 follow the order of the hosts array; any other host maps to 0.
        dataBinding.spinnerHosts.setSelection(
            when (viewModel.fieldHostSelectedItem.get()) {
                DebugViewModel.Host.STAG -> 1
                DebugViewModel.Host.CUSTOM -> 2
                else -> 0
            }
        )
    }

    private fun setupLanguageDropdown() {
        // Index 0 is always the "System" entry, and spinner positions match this list.
        val locales = DebugLocale.all()
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            locales.map { it.displayName }
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        dataBinding.languageSpinner.adapter = adapter

        // Example: a stored value of null matches "System" at index 0, and a value that matches no
        // entry gives -1, which is coerced to 0. Several locales can share one shortIso, such as
        // two "en" entries, and the first one in display-name order is selected.
        val stored = viewModel.preferenceHelper.debugLanguage
        dataBinding.languageSpinner.setSelection(
            locales.indexOfFirst { it.shortIso == stored }.coerceAtLeast(0)
        )

        dataBinding.languageSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // position indexes the same locales list the adapter was built from, so no lookup
                // by text is needed.
                viewModel.pickedLanguage.set(locales[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // ignore
            }
        }
    }

    /**
     * Re-read on every access, so it casts whatever activity is attached at that moment.
     */
    private val listener: Listener
        get() {
            // Throws ClassCastException if the host activity does not implement Listener.
            return activity as Listener
        }

    /**
     * Starts a restart countdown; any earlier timer is cancelled first so only one countdown runs.
     */
    @SuppressLint("SetTextI18n")
    private fun restartApp(activity: Activity) {
        timer?.cancel()
        // Runs 5000 ms with a tick every 1000 ms; integer division truncates, so 4999 ms left
        // shows 4.
        timer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                dataBinding.containerLoading.visibility = View.VISIBLE
                dataBinding.textLoadingMessage.text = "Restarting in... ${millisUntilFinished / 1000}"
            }

            override fun onFinish() {
                dataBinding.containerLoading.visibility = View.GONE
                // The process exits, so the app only runs again on a fresh launch.
                activity.finishAndRemoveTask()
                exitProcess(0)
            }
        }.start()
    }

    /**
     * A language the debug screen can force; null isos mean the system language.
     */
    data class DebugLocale(val displayName: String, val shortIso: String?, val fullIso: String?) {
        companion object {
            /**
             * Builds the list as "System" with null codes, then the available locales that have a
             * country and no variant, sorted by display name; shortIso takes the language code and
             * fullIso the language tag.
             */
            fun all(): List<DebugLocale> =
                listOf(DebugLocale("System", null, null)) +
                    Locale.getAvailableLocales()
                        .filter { it.country.isNotEmpty() && it.variant.isEmpty() }
                        .sortedBy { it.displayName }
                        .map { DebugLocale(it.displayName, it.language, it.toLanguageTag()) }
        }
    }

    /**
     * The host activity must implement this, because the listener getter casts the activity to it.
     */
    interface Listener {
        fun onDismiss()
    }

    companion object {
        /**
         * Attaches an empty arguments bundle, so arguments is never null for a dialog made here.
         */
        fun newInstance(): DebugDialog = DebugDialog().apply {
            arguments = Bundle()
        }
    }
}
