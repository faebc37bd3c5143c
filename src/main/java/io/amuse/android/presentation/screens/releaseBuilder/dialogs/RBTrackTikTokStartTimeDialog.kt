/*
 * Lets the user pick a start offset in minutes and seconds inside an audio track and hands it to a
 * Listener as a total number of seconds. The show factory stores the listener and file URL before
 * calling showNow. onCreateDialog inflates the view and wraps it in an AlertDialog, and
 * onCreateView returns that same view. onViewCreated then reads the track length and sizes both
 * pickers. Whenever the minute changes, the seconds picker is rebuilt so its range fits that
 * minute. The selected and maximum minute and second fields are shared across these steps.
 */
package io.amuse.android.presentation.screens.releaseBuilder.dialogs

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import io.amuse.android.presentation.screens.releaseBuilder.RBFileUtils
import io.amuse.android.util.getResString

class RBTrackTikTokStartTimeDialog : CoreDialog() {

    private var listener: Listener? = null
    private var storedFileUrl: String? = null
    /**
     * Bound to the main looper, so a delayed duration read runs on the UI thread, where it can
     * touch the views.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var dialogView: View? = null
    private var npMinutes: NumberPicker? = null
    private var secondsContainer: FrameLayout? = null
    private var loader: ProgressBar? = null
    private var txtDots: TextView? = null

    private var selectedMinutes: Int = 0
    private var selectedSeconds: Int = 0
    private var maxMinutes: Int = 0
    private var maxSeconds: Int = 0

    private fun resetSecondsPicker() {
        val contextWrapper =
            ContextThemeWrapper(context, R.style.AppTheme_NumberPicker)
        val picker = NumberPicker(contextWrapper).also {
            it.setOnValueChangedListener { _, _, newVal -> selectedSeconds = newVal }
            it.displayedValues = arrayOf("0")
            it.value = 0
        }
        secondsContainer?.removeAllViews()
        secondsContainer?.addView(picker)
    }

    private fun setupListeners() {
        npMinutes?.setOnValueChangedListener { _, _, newVal ->
            selectedMinutes = newVal
            updatePickers()
        }
    }

    private fun setupMinutesPicker(maxTrackMinutes: Int) {
        val minutesList = mutableListOf<String>()
        for (index in 0..maxTrackMinutes) {
            minutesList.add(index.toString())
        }
        npMinutes?.displayedValues = minutesList.toTypedArray()
        npMinutes?.maxValue = maxTrackMinutes
        npMinutes?.value = 0
    }

    private fun setupPickers(duration: Int) {

        // Duration is in milliseconds. For example, 200_000 becomes 170_000, which gives 170 s, so
        // maxMinutes is 2 and maxSeconds is 50.
        val finalDuration = when {
            // A duration of -1 gives a ten-minute range: 600 s, so maxMinutes is 10 and maxSeconds
            // is 0.
            duration == -1 -> 600_000 // 10 minutes
            // Tracks of 30 s or less keep their full length, so 20_000 ms gives 0 minutes and up
            // to 20 seconds.
            duration > 30_000 -> duration - 30_000 // total - 30 seconds
            else -> duration
        }

        val durationInSeconds = finalDuration / 1000
        maxMinutes = durationInSeconds / 60

        setupMinutesPicker(maxMinutes)

        maxSeconds = durationInSeconds % 60

        setupSecondsPicker(maxSeconds)

        // The loader is hidden and the dots shown only after both pickers have been sized.
        loader?.visibility = View.GONE
        txtDots?.visibility = View.VISIBLE
    }

    private fun setupSecondsPicker(maxTrackSeconds: Int) {
        val secondsList = mutableListOf<String>()
        for (index in 0..maxTrackSeconds) {
            secondsList.add(index.toString())
        }

        val contextWrapper =
            ContextThemeWrapper(context, R.style.AppTheme_NumberPicker)

        // A new picker replaces the old one on each call, so the previous seconds choice is lost.
        val picker = NumberPicker(contextWrapper).also {
            it.setOnValueChangedListener { _, _, newVal -> selectedSeconds = newVal }
            it.displayedValues = secondsList.toTypedArray()
            it.maxValue = maxTrackSeconds
            it.value = 0
        }

        // This resets the stored value to match the new picker's starting value of 0, since no
        // change event fires for it.
        selectedSeconds = 0
        secondsContainer?.removeAllViews()
        secondsContainer?.addView(picker)
    }

    private fun setupUI() {
        when {
            storedFileUrl == null -> {
                // With no file, both pickers span only 0.
                setupPickers(0)
            }
            else -> {
                // The duration is read 100 ms after posting, on the main looper; onDestroyView
                // removes the callback if the view goes away first.
                handler.postDelayed({
                    val duration =
                        RBFileUtils.getAudioFileDurationFromUri(requireContext(), Uri.parse(storedFileUrl))
                    setupPickers(duration.toInt())
                }, 100)
            }
        }
    }

    private fun updatePickers() {
        when {
            // Any minute before the last one allows the full 0 to 59 seconds; in the 170 s
            // example, minutes 0 and 1 allow 0 to 59 and minute 2 allows 0 to 50.
            selectedMinutes < maxMinutes -> setupSecondsPicker(59)
            selectedMinutes == maxMinutes && maxSeconds == 60 -> resetSecondsPicker()
            selectedMinutes == maxMinutes && maxSeconds < 60 -> setupSecondsPicker(maxSeconds)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_tik_tok_start_time, null, false)
            .also {
                npMinutes = it.findViewById(R.id.npMinutes)
                loader = it.findViewById(R.id.loader)
                secondsContainer = it.findViewById(R.id.secondsContainer)
                txtDots = it.findViewById(R.id.txtDots)
            }

        return AlertDialog.Builder(requireContext(), R.style.AlertDialog_Release)
            .setView(dialogView)
            .setTitle(getResString(R.string.dialog_tik_tok_start_time_lbl_header))
            .setCancelable(true)
            .setPositiveButton(R.string.core_btn_ok) { _, _ ->
                val result = npMinutes!!.value * 60 + selectedSeconds
                // The result is the minutes picker value times 60 plus the stored seconds, so 2
                // minutes and 30 seconds gives 150.
                listener?.tikTokStartTimeSelected(result)
                dismiss()
            }
            .setNegativeButton(R.string.core_btn_cancel, null)
            .create()
    }

    /**
     * The view inflated in onCreateDialog is returned here, so onViewCreated runs on it and can
     * set up the pickers.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = dialogView

    override fun onDestroyView() {
        // Drops the reference to the view and any pending duration read once it is destroyed.
        handler.removeCallbacksAndMessages(null)
        dialogView = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        // setupUI runs first, so the minutes picker already has its range before its change
        // listener is attached.
        setupListeners()
    }

    interface Listener {

        fun tikTokStartTimeSelected(selectedSeconds: Int)
    }

    companion object {

        fun show(manager: FragmentManager?, fileUrl: String?, listener: Listener) = RBTrackTikTokStartTimeDialog().also { dialog ->

            dialog.listener = listener
            dialog.storedFileUrl = fileUrl
            // The URL is stored before showNow, because onViewCreated reads it during this call to
            // decide how to set up the pickers.
            dialog.showNow(manager!!, "")
        }
    }
}
