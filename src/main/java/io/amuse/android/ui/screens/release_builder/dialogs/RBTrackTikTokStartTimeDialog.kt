/*
 * Shows a dialog where the user picks a start time in minutes and seconds within an audio file,
 * and reports that time in seconds to a Listener. The companion's show sets the listener and the
 * file URL. onCreateDialog then builds the alert around one inflated view, which onCreateView also
 * returns so that requireView() reaches the pickers. onViewCreated sizes the pickers from the
 * file's duration: at once when there is no URL, and after a short delay otherwise. It also wires
 * the minutes picker so that each change rebuilds the seconds picker with a matching upper bound.
 */
package io.amuse.android.ui.screens.release_builder.dialogs

import android.app.Dialog
import android.content.DialogInterface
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
import io.amuse.android.misc.getResString
import io.amuse.android.ui.custom.dialogs.CoreDialog
import io.amuse.android.ui.screens.release_builder.RBFileUtils

class RBTrackTikTokStartTimeDialog : CoreDialog() {

    private var dialogView: View? = null
    private var listener: Listener? = null
    /**
     * Runs the delayed duration read; onDestroyView clears every pending callback on it, so the
     * read does not run after the view is gone.
     */
    private val handler = Handler()

    private var storedFileUrl: String? = null

    /**
     * Upper bounds set by setupPickers from the file length; maxSeconds caps the seconds picker
     * only when the chosen minute equals maxMinutes.
     */
    private var maxMinutes = 0
    private var maxSeconds = 0
    private var selectedMinutes = 0
    /**
     * Mirrors the current seconds picker and goes back to 0 whenever that picker is rebuilt, so
     * changing the minute clears the chosen seconds.
     */
    private var selectedSeconds = 0

    interface Listener {
        fun tikTokStartTimeSelected(startTime: Int)
    }

    companion object {

        fun show(
            fragmentManager: FragmentManager?,
            fileUrl: String?,
            listener: Listener,
        ): RBTrackTikTokStartTimeDialog {
            val dialog = RBTrackTikTokStartTimeDialog()
            dialog.listener = listener
            dialog.storedFileUrl = fileUrl
            // showNow commits synchronously, so the dialog is already added when it is returned; a
            // null fragmentManager throws here.
            dialog.showNow(fragmentManager!!, "")
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialogView =
            LayoutInflater.from(context).inflate(R.layout.rb_track_tiktok_start_select_dialog, null, false)

        val dialogBuilder: AlertDialog.Builder =
            AlertDialog.Builder(context!!, R.style.AmuseDialogTheme)

        dialogBuilder.setView(dialogView)
        dialogBuilder.setTitle(getResString(R.string.start_time))
        dialogBuilder.setCancelable(true)
        dialogBuilder.setPositiveButton(R.string.common_ok, object : DialogInterface.OnClickListener {
            override fun onClick(p0: DialogInterface?, p1: Int) {
                val minutes = requireView().findViewById<NumberPicker>(R.id.npMinutes).value
                // The result is in seconds: minute 1 with second 5 sends 65.
                listener?.tikTokStartTimeSelected(minutes * 60 + selectedSeconds)
                dismiss()
            }
        })
        dialogBuilder.setNegativeButton(R.string.common_cancel, null)

        return dialogBuilder.create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returning the view built in onCreateDialog makes it the fragment's view, which every
        // requireView() lookup below depends on.
        return dialogView
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        dialogView = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        setupListeners()
    }

    private fun setupUI() {
        if (storedFileUrl == null) {
            setupPickers(0)
        } else {
            // The duration is read 100 ms after the view exists, so the loader stays visible until
            // then; the pending read is dropped when the view is destroyed.
            handler.postDelayed({
                val duration = RBFileUtils.getAudioFileDurationFromUri(requireContext(), Uri.parse(storedFileUrl))
                setupPickers(duration)
            }, 100)
        }
    }

    /**
     * Turns a duration in milliseconds into picker limits, then hides the loader and shows the
     * separator. For -1, 600000 ms gives 10 minutes and 0 seconds. For 95000, 30000 is taken off,
     * leaving 65 s, which gives 1 minute and 5 seconds. For 20000, nothing is taken off, which
     * gives 0 minutes and 20 seconds.
     */
    private fun setupPickers(duration: Int) {

        var dur = duration

        if (dur == -1) {
            //duration unknown, set 10 mins
            dur = 600000
        } else {
            //subtract 30 seconds for tiktok clip
            if (dur > 30000) dur -= 30000
        }

        dur /= 1000
        maxMinutes = dur / 60


        setupMinutesPicker(maxMinutes)

        maxSeconds = dur % 60

        setupSecondsPicker(maxSeconds)

        requireView().findViewById<ProgressBar>(R.id.loader).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.txtDots).visibility = View.VISIBLE
    }

    private fun setupListeners() {
        // Only the minutes picker gets a listener here; the seconds picker gets its listener each
        // time setupSecondsPicker creates it.
        requireView().findViewById<NumberPicker>(R.id.npMinutes).setOnValueChangedListener { picker, oldVal, newVal ->
            selectedMinutes = newVal
            updatePickers()
        }
    }

    private fun updatePickers() {
        // Below the last minute, any second from 0 to 59 is allowed; at the last minute, the range
        // shrinks to 0..maxSeconds.
        when {
            selectedMinutes < maxMinutes -> setupSecondsPicker(59)
            selectedMinutes == maxMinutes && maxSeconds == 60 -> resetSecondsPicker()
            selectedMinutes == maxMinutes && maxSeconds < 60 -> setupSecondsPicker(maxSeconds)
        }
    }

    private fun setupMinutesPicker(maxMinutes: Int) {
        val displayValues: MutableList<String> = ArrayList()

        // With maxMinutes 0, the list holds just "0"; a negative bound leaves it empty.
        if (maxMinutes >= 0) {
            for (i in 0..maxMinutes) {
                displayValues.add(i.toString())
            }
        }

        val minutesPicker = requireView().findViewById<NumberPicker>(R.id.npMinutes)

        minutesPicker.displayedValues = displayValues.toTypedArray()
        minutesPicker.maxValue = maxMinutes
        minutesPicker.value = 0
    }

    private fun setupSecondsPicker(maxSeconds: Int) {
        val displayValues: MutableList<String> = ArrayList()

        if (maxSeconds >= 0) {
            for (i in 0 .. maxSeconds) {
                displayValues.add(i.toString())
            }
        }

        // Each call builds a new picker that replaces the old one in secondsContainer, instead of
        // changing the existing picker's range.
        val secondsPicker = NumberPicker(ContextThemeWrapper(context, R.style.PickerText))

        secondsPicker.setOnValueChangedListener { picker, oldVal, newVal -> selectedSeconds = newVal }
        secondsPicker.displayedValues = displayValues.toTypedArray()
        secondsPicker.maxValue = maxSeconds
        secondsPicker.value = 0
        selectedSeconds = 0

        requireView().findViewById<FrameLayout>(R.id.secondsContainer).removeAllViews()
        requireView().findViewById<FrameLayout>(R.id.secondsContainer).addView(secondsPicker)
    }

    private fun resetSecondsPicker() {
        val displayValues: MutableList<String> = ArrayList()
        displayValues.add(0.toString())
        val secondsPicker = NumberPicker(ContextThemeWrapper(context, R.style.PickerText))

        secondsPicker.setOnValueChangedListener { picker, oldVal, newVal -> selectedSeconds = newVal }
        secondsPicker.displayedValues = displayValues.toTypedArray()
        secondsPicker.value = 0
        selectedSeconds = 0

        requireView().findViewById<FrameLayout>(R.id.secondsContainer).removeAllViews()
        requireView().findViewById<FrameLayout>(R.id.secondsContainer).addView(secondsPicker)
    }
}
