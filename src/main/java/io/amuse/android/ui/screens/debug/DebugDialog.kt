/*
 * Runs a full-screen debug dialog that edits host, account tier and email-verified settings
 * through a DebugViewModel taken from the hosting activity. onViewCreated first fills the host
 * spinner, then attaches listeners that copy user input into the view model's fields, then
 * observes data. User data checks the matching tier radio and the email switch. The save status
 * either dismisses the dialog or starts a five-second countdown that ends the process. The host
 * activity must implement Listener, which hears of every dismissal.
 */
package io.amuse.android.ui.screens.debug

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.core.repository.api.model.Tier
import io.amuse.android.databinding.DialogDebugBinding
import io.amuse.android.misc.addOnPropertyChanged
import io.amuse.android.misc.autoDispose
import io.amuse.android.misc.focusEnd
import io.amuse.android.misc.hideKeyboard
import io.amuse.android.misc.setOnSafeClickListener
import io.amuse.android.misc.showKeyboard
import io.amuse.android.ui.base.BaseViewModelBindingDialog
import io.amuse.android.ui.screens.debug.DebugViewModel.Host
import kotlin.system.exitProcess

class DebugDialog : BaseViewModelBindingDialog<DialogDebugBinding, DebugViewModel>() {

    private var timer: CountDownTimer? = null

    override fun getBindingVariable(): Int = 4
    override fun getLayoutRes(): Int = R.layout.dialog_debug
    /**
     * Taking the view model from the activity's store keeps its field values when the dialog
     * itself is recreated.
     */
    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): DebugViewModel =
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(DebugViewModel::class.java)

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle has to be called before the dialog is created, so it comes before
        // super.onCreate.
        setStyle(STYLE_NO_FRAME, R.string.style_debug_dialog_full_screen)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setWindowAnimations(R.string.style_debug_dialog_animation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters because observers attach last. When the user observer checks a radio
        // or the switch, the listeners from setupListeners copy those values into fieldTier and
        // fieldEmailVerified.
        setupUI()
        setupListeners()
        setupData()
    }

    private fun setupUI() {
        setupHostsDropdown()
    }

    private fun setupData() {
        // Only a non-null status acts. dismissAllowingStateLoss keeps a status that arrives after
        // state is saved from throwing.
        viewModel.saveStatus.addOnPropertyChanged {
            it.get()?.let {
                if (it.requiresRestart) {
                    restartApp(requireActivity())
                } else {
                    dismissAllowingStateLoss()
                }
            }
        }.autoDispose(this)

        viewModel.user.observe(viewLifecycleOwner, Observer {
            // A null user leaves the controls as they are. Each Tier value checks one radio
            // button.
            it ?: return@Observer
            when (it.tier) {
                Tier.BOOST -> {
                    requireView().findViewById<RadioButton>(R.id.rbtnBoost)?.isChecked = true
                }
                Tier.PRO -> {
                    requireView().findViewById<RadioButton>(R.id.rbtnPro)?.isChecked = true
                }
                Tier.FREE -> {
                    requireView().findViewById<RadioButton>(R.id.rbtnFree)?.isChecked = true
                }
            }
            requireView().findViewById<SwitchCompat>(R.id.switchEmail)?.isChecked = it.emailVerified
        })
    }

    private fun setupListeners() {
        requireView().findViewById<SwitchCompat>(R.id.switchEmail)?.setOnCheckedChangeListener { _, value ->
            viewModel.fieldEmailVerified.set(value)
        }

        requireView().findViewById<RadioGroup>(R.id.radioButtonTier)?.setOnCheckedChangeListener { group, checkedId ->
            viewModel.fieldTier.set(checkedId)
        }

        requireView().findViewById<Button>(R.id.btnSave)?.setOnSafeClickListener {
            hideKeyboard()
            viewModel.save()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal reaches the activity, including one caused by a save, and the activity
        // then finishes.
        listener.onDismiss()
    }

    private fun setupHostsDropdown() {
        ArrayAdapter.createFromResource(
            requireContext(),
            R.array.hosts,
            android.R.layout.simple_spinner_item
        ).also { adapter ->
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            requireView().findViewById<Spinner>(R.id.spinnerHosts)?.adapter = adapter
        }

        requireView().findViewById<Spinner>(R.id.spinnerHosts)?.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The item is cast to String and parsed with Host.from. The custom choice shows
                // the host input, focuses it and opens the keyboard. Any other choice hides the
                // keyboard and the input.
                val host = Host.from(parent?.getItemAtPosition(position) as String)
                viewModel.fieldHostSelectedItem.set(host)
                when (host) {
                    Host.CUSTOM -> {
                        requireView().findViewById<EditText>(R.id.inputCustomHost)?.visibility =
                            View.VISIBLE
                        requireView().findViewById<EditText>(R.id.inputCustomHost)?.focusEnd()
                        showKeyboard(requireView().findViewById<EditText>(R.id.inputCustomHost), 300)
                    }
                    else -> {
                        hideKeyboard()
                        requireView().findViewById<EditText>(R.id.inputCustomHost)?.visibility =
                            View.GONE
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // ignore
            }
        }

        // The index mapping relies on the hosts array order: STAG selects 1, CUSTOM selects 2, and
        // anything else selects 0. The selection change runs onItemSelected, which stores the host
        // again and sets the input's visibility.
        val selectedHost = viewModel.fieldHostSelectedItem.get()
        requireView().findViewById<Spinner>(R.id.spinnerHosts)?.setSelection(
            when (selectedHost) {
                Host.STAG -> 1
                Host.CUSTOM -> 2
                else -> 0
            }
        )
    }

    private val listener: DebugDialog.Listener
        get() {
            // Throws if the fragment is detached or the activity does not implement Listener.
            return activity as DebugDialog.Listener
        }

    @SuppressLint("SetTextI18n")
    private fun restartApp(activity: Activity) {
        // Cancelling the earlier timer keeps repeated saves from running two countdowns at once.
        timer?.cancel()
        // The countdown spans 5000 ms with a tick every 1000 ms. Integer division truncates, so
        // 4999 ms left shows 4.
        timer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The countdown outlives a dismissed dialog, so the app still restarts; only the
                // view updates are skipped once the view is gone.
                val root = view ?: return
                root.findViewById<FrameLayout>(R.id.containerLoading)?.visibility =
                    View.VISIBLE
                Sydalio.setText(
                    root.findViewById<TextView>(R.id.textLoadingMessage),
                    "Restarting in... ${millisUntilFinished / 1000}"
                )
            }

            override fun onFinish() {
                view?.findViewById<FrameLayout>(R.id.containerLoading)?.visibility =
                    View.GONE
                // finishAndRemoveTask drops the task, then exitProcess ends the process with
                // status 0 and never returns.
                activity.finishAndRemoveTask()
                exitProcess(0)
            }
        }.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface Listener {
        fun onDismiss()
    }

    companion object {
        /**
         * An empty arguments bundle gives the fragment non-null arguments.
         */
        fun newInstance(): DebugDialog = DebugDialog().apply {
            arguments = Bundle()
        }
    }
}
