/*
 * Lets the user pick a start offset, as minutes and seconds, inside an audio file and reports it
 * to a Listener in whole seconds. show() stores the listener and file URL and then shows the
 * fragment synchronously. onCreateDialog inflates the layout and keeps references to its views,
 * and onCreateView hands that same view back so onViewCreated can build the pickers. The minutes
 * range comes from the file length minus 30 s. The seconds picker is replaced whenever the minute
 * changes, so its range follows the chosen minute.
 */
package io.amuse.android.presentation.screens.release_builder.dialogs

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.NumberPicker
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentManager
import io.amuse.android.R
import io.amuse.android.presentation.custom.dialogs.CoreDialog
import io.amuse.android.presentation.screens.release_builder.RBFileUtils
import io.amuse.android.util.extensions.getResString

class RBTrackTikTokStartTimeDialog : CoreDialog() {

    /**
     * Set only by show(); when null, OK just dismisses without reporting anything.
     */
    private var listener: Listener? = null
    private var dialogView: View? = null
    /**
     * Audio file URI as a string; when null, both pickers are built for a zero-length file.
     */
    private var storedFileUrl: String? = null

    /**
     * Only the minutes listener updates this; updatePickers compares it to maxMinutes.
     */
    private var selectedMinutes = 0
    /**
     * Reset to 0 every time a seconds picker is rebuilt, which matches the new picker's starting
     * value.
     */
    private var selectedSeconds = 0
    /**
     * maxMinutes and maxSeconds split the largest allowed start time, e.g. 65 s gives 1 and 5.
     */
    private var maxMinutes = 0
    private var maxSeconds = 0

    private var npMinutes : NumberPicker? = null
    private var loader : ProgressBar? = null
    /**
     * Holds exactly one seconds NumberPicker built in code, swapped out on each rebuild.
     */
    private var secondsContainer : FrameLayout? = null
    private var txtDots: TextView? = null

    override fun onCreateDialog(savedInstance: Bundle?): Dialog {
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_tik_tok_start_time, null, false)
        npMinutes = dialogView?.findViewById(R.id.npMinutes)
        loader = dialogView?.findViewById(R.id.loader)
        secondsContainer = dialogView?.findViewById(R.id.secondsContainer)
        txtDots = dialogView?.findViewById(R.id.txtDots)
        return AlertDialog
            .Builder(requireContext(), R.style.AlertDialog_Release)
            .setView(dialogView)
            .setTitle(getResString(R.string.dialog_tik_tok_start_time_lbl_header))
            .setCancelable(true)
            .setPositiveButton(R.string.core_btn_ok) { _, _ ->
                listener?.tikTokStartTimeSelected((npMinutes!!.value * 60) + selectedSeconds)
                dismiss()
            }
            .setNegativeButton(R.string.core_btn_cancel, null)
            .create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns the view inflated in onCreateDialog so onViewCreated receives it and runs the
        // picker setup.
        return dialogView
    }

    override fun onDestroyView() {
        dialogView = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        setupListeners()
    }

    //region UI

    private fun setupUI() {

        // With no URL, both pickers offer only 0.
        if (storedFileUrl == null) {
            setupPickers(0)
        } else {
            // Reads the duration on the main thread after a 100 ms delay while the loader is
            // visible; the context check skips the work if the dialog is already detached.
            Handler().postDelayed(
                {
                    context?.let { ctx ->
                        setupPickers(RBFileUtils.getAudioFileDurationFromUri(ctx, Uri.parse(storedFileUrl)))
                    }
                }, 100)
        }
    }

    private fun setupPickers(fileLengthInMs: Int) {
        // A result of -1 allows 10 minutes (600000 ms); longer files keep the last 30 s out of
        // range, e.g. 95000 ms gives 65000 ms, so the latest start is 1:05; files of 30 s or less
        // keep their full length.
        var maxDurationInMs = when {
            fileLengthInMs == -1 -> 600000
            fileLengthInMs > 30000 -> fileLengthInMs - 30000
            else -> fileLengthInMs
        }
        // Integer division drops leftover milliseconds, so 65999 ms counts as 65 s.
        val maxDurationInSeconds = maxDurationInMs / 1000
        maxMinutes = maxDurationInSeconds/60
        setupMinutesPicker(maxMinutes)

        maxSeconds = maxDurationInSeconds % 60
        setupSecondsPicker(maxSeconds)

        // Hiding the loader and showing the separator marks the pickers as ready.
        loader?.visibility = View.GONE
        txtDots?.visibility = View.VISIBLE
    }

    private fun setupListeners() {
        // Each minute change rebuilds the seconds picker, which sets the chosen seconds back to 0.
        npMinutes?.setOnValueChangedListener { _, _, minutes ->
            selectedMinutes = minutes
            updatePickers()
        }
    }

    private fun updatePickers() {
        when {
            // Any minute before the last one allows the full 0–59 seconds.
            selectedMinutes < maxMinutes -> {
                setupSecondsPicker(59)
            }
            selectedMinutes == maxMinutes && maxSeconds == 60 -> {
                resetSecondsPicker()
            }
            // On the last minute, seconds stop at maxSeconds; e.g. with a 1:05 maximum, choosing 1
            // limits seconds to 0–5.
            selectedMinutes == maxMinutes -> {
                if (maxSeconds < 60) {
                    setupSecondsPicker(maxSeconds)
                }
            }
            else -> {}
        }
    }

    //endregion

    //region Helper

    private fun setupMinutesPicker(maxValue : Int) {
        val np = npMinutes
        val displayedValues = mutableListOf<String>()

        // Labels run from 0 to maxValue inclusive, so maxValue + 1 entries.
        for (index in 0..maxValue) {
            displayedValues.add(index.toString())
        }

        np?.displayedValues = displayedValues.toTypedArray()
        np?.maxValue = maxValue
        // Each setup starts the minutes back at 0.
        np?.value = 0
    }

    private fun setupSecondsPicker(maxValue: Int) {
        selectedSeconds = 0

        val displayedValues = mutableListOf<String>()

        for (index in 0..maxValue) {
            displayedValues.add(index.toString())
        }

        // A new themed picker replaces the old one instead of changing the limits of the existing
        // picker.
        val secondsPicker = NumberPicker(ContextThemeWrapper(context, R.style.AppTheme_NumberPicker)).apply {
            setOnValueChangedListener { _, _, value ->
                selectedSeconds = value
            }
            this.displayedValues = displayedValues.toTypedArray()
            this.maxValue = maxValue
            value = 0
        }

        // Clearing first keeps a single seconds picker in the container.
        secondsContainer?.removeAllViews()
        secondsContainer?.addView(secondsPicker)
    }

    private fun resetSecondsPicker() {
        selectedSeconds = 0

        // A single "0" label; maxValue is left at the picker's default.
        val displayedValues = mutableListOf<String>("0")

        val secondsPicker = NumberPicker(ContextThemeWrapper(context, R.style.AppTheme_NumberPicker)).apply {
            setOnValueChangedListener { _, _, value ->
                selectedSeconds = value
            }
            this.displayedValues = displayedValues.toTypedArray()
            value = 0
        }

        secondsContainer?.removeAllViews()
        secondsContainer?.addView(secondsPicker)
    }

    //endregion

    interface Listener {
        /**
         * startTime is in seconds: minutes × 60 plus seconds.
         */
        fun tikTokStartTimeSelected(startTime: Int)
    }

    companion object {
        /**
         * Fields are set before showNow, which commits at once, so setupUI already sees the URL
         * and listener when the view is created.
         */
        fun show(fm: FragmentManager?, fileUrl: String?, listener: Listener): RBTrackTikTokStartTimeDialog {
            val dialogFragment = RBTrackTikTokStartTimeDialog()
            dialogFragment.listener = listener
            dialogFragment.storedFileUrl = fileUrl
            dialogFragment.showNow(fm!!, "")
            return dialogFragment
        }
    }

}
