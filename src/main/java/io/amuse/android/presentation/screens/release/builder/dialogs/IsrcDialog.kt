/*
 * Collects an optional ISRC in an alert dialog whose OK button checks the input format before
 * handing the text to a caller-supplied callback. The value and callback are stored by show()
 * before showNow(). When onStart runs, it wires up the OK button and pre-fills the field. If the
 * dialog is recreated without them, it dismisses itself.
 */
package io.amuse.android.presentation.screens.release.builder.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import io.amuse.android.R
import io.amuse.android.databinding.DialogIsrcCodeBinding
import io.amuse.android.presentation.custom.dialogs.CoreDialog
import io.amuse.android.presentation.custom.views.InputTextUpdatedView
import io.amuse.android.presentation.listeners.TextChangeListener
import io.amuse.android.util.UtilScreen

class IsrcDialog : CoreDialog() {

    private var _binding: DialogIsrcCodeBinding? = null
    private val binding get() = _binding!!

    /**
     * These fields are assigned in onCreateDialog and read later in onStart and setup.
     */
    private lateinit var dialog: AlertDialog
    private lateinit var inputText: InputTextUpdatedView
    private var isrc: String? = null
    /**
     * This is set only through setupValues. Its initialization is checked in onStart to detect a
     * dialog recreated without a callback.
     */
    private lateinit var listener: (String?) -> Unit

    private val inflater
        get() = requireActivity().layoutInflater

    private fun inflate(builder: AlertDialog.Builder) {
        _binding = DialogIsrcCodeBinding.inflate(inflater)
        builder.setView(binding.root)
    }

    private fun setupValues(isrc: String?, listener: (String?) -> Unit) {
        this.isrc = isrc
        this.listener = listener
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)

        // The keyboard opens 500 ms later, once the dialog view is on screen.
        inputText.postDelayed({
            UtilScreen.showSoftInput(activity, inputText.inputEdit)
        }, 500L)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireActivity()
        val title = context.resources.getString(R.string.release_isrc_lbl_title)
        // The empty positive-button handler is replaced in setup, so an invalid entry can keep the
        // dialog open.
        val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialog_Release)
            .setTitle(title)
            .setCancelable(true)
            .setPositiveButton(R.string.core_btn_ok) { _,_ -> }
            .setNegativeButton(R.string.core_btn_cancel) { _,_ -> }
        inflate(builder)

        val inputText = binding.releaseIsrcInput
        this.inputText = inputText
        binding.releaseIsrcInput.addTextChangedListener(object : TextChangeListener {
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit clears the previous validation error.
                binding.releaseIsrcInput.setError(null)
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })
        val dialog = builder.create()
        this.dialog = dialog
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The lateinit checks fail after recreation, because show() is the only path that sets the
        // callback.
        if (!::listener.isInitialized || !::inputText.isInitialized) {
            dialog.dismiss()
        } else {
            // This runs after super.onStart has shown the dialog, so getButton finds the positive
            // button. Clearing isrc afterwards stops a later onStart from overwriting what the
            // user typed.
            setup(isrc, listener)
            isrc = null
        }
    }

    fun setup(s: String?, listener: (String?) -> Unit) {
        if (!TextUtils.isEmpty(s)) {
            val releaseIsrcInput = binding.releaseIsrcInput
            releaseIsrcInput.setText(s)
            releaseIsrcInput.selectEnd()
        }

        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener {
                val text = this.inputText.getText()
                // The regex requires exactly 12 characters: two capital letters, three capitals or
                // digits, then seven digits. For example, "USAB11234567" passes, while lowercase
                // letters or an 11-character code fail.
                val matchesIsrcRegex = text != null && Regex("^[A-Z]{2}[A-Z\\d]{3}\\d{7}$").matches(text)
                // An empty or null input is accepted and passed to the listener as is. Only
                // non-empty text that fails the pattern shows an error.
                if (!TextUtils.isEmpty(text) && !matchesIsrcRegex) {
                    this.inputText.setError(requireContext().getString(R.string.release_error_lbl_invalid_isrc))
                } else {
                    listener.invoke(text)
                    this.dialog.dismiss()
                }
            }
    }

    companion object {
        fun show(manager: FragmentManager, s: String?, listener: (String?) -> Unit): IsrcDialog {
            return IsrcDialog().apply {
                setupValues(s, listener)
                showNow(manager, "")
            }
        }
    }
}
