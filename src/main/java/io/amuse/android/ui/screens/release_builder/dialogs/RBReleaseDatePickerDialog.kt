/*
 * Shows a release-date picker built on the library DatePickerDialog, with a custom layout holding
 * a fast-lane switch, a lock icon and a message. newInstance stores the flags and listener and
 * seeds the range and first selection. onCreate fetches the date calculator that the view setup
 * and message need. Flipping the switch asks the listener for approval, then recomputes the range
 * and suggested day and refreshes the message. Picking a day reports the date, the range in force
 * and the switch state to the listener.
 */
package io.amuse.android.ui.screens.release_builder.dialogs

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.sydalio.android.Sydalio
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import io.amuse.android.App
import io.amuse.android.R
import io.amuse.android.misc.getResColor
import io.amuse.android.misc.getResString
import io.amuse.android.ui.screens.release_builder.RBDateCalculator
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class RBReleaseDatePickerDialog : DatePickerDialog() {

    /**
     * Set in onCreate from the app component, so reading it before then throws, as it is lateinit.
     */
    private lateinit var dateCalculator: RBDateCalculator

    /**
     * Callback for the host: onDateSet gets the chosen day with the current range, and
     * onFastLaneChange returns whether a switch change is accepted; false makes the dialog turn
     * the switch back off.
     */
    interface DateChangeListener {
        fun onDateSet(date: Date, min: Date, max: Date, isFastLane: Boolean)
        fun onFastLaneChange(isFastLane: Boolean): Boolean
    }

    /**
     * When true the lock icon is hidden; it is also passed to every calculator call.
     */
    private var customDateEnabled = false
    private var isFastLaneEnabled = false
    private var listener: DateChangeListener? = null
    private val dateFormatter = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())

    companion object {
        fun newInstance(
            selectedDate: Date,
            minDate: Date,
            maxDate: Date,
            isFastLane: Boolean,
            customDateEnabled: Boolean,
            listener: DateChangeListener
        ): RBReleaseDatePickerDialog {
            val dialog = RBReleaseDatePickerDialog()
            dialog.isFastLaneEnabled = isFastLane
            dialog.listener = listener
            dialog.customDateEnabled = customDateEnabled
            // Passing true goes through initialize, which registers the date callback with the
            // first selection; later range changes use the default false.
            dialog.setDates(selectedDate, minDate, maxDate, true)
            return dialog
        }
    }

    /**
     * Applies min and max as the picker's range and makes suggested the selected day. With
     * setSelection false only the selected day moves, via onDayOfMonthSelected, so the callback
     * registered at creation stays in place.
     */
    private fun setDates(
        suggested: Date,
        min: Date,
        max: Date,
        setSelection: Boolean = false
    ) {
        val calendar = Calendar.getInstance()
        calendar.time = min
        minDate = calendar
        calendar.time = max
        maxDate = calendar
        calendar.time = suggested

        if (!setSelection) {
            onDayOfMonthSelected(
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
        } else {
            initialize(
                { dialog, year, monthOfYear, dayOfMonth ->
                    this.onDateSet(
                        dialog,
                        year,
                        monthOfYear,
                        dayOfMonth
                    )
                }, calendar
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DatePickerDialogTheme)

        // Must run before onViewCreated, since setupUI calls invalidateMessage, which reads the
        // calculator.
        dateCalculator = App.appComponent.dateCalculator

        version = Version.VERSION_2
        accentColor = getResColor(R.color.colorPrimary)
        setCancelColor(getResColor(R.color.colorBlack))
        setOkColor(getResColor(R.color.colorBlack))

        vibrate(false)
        dismissOnPause(true)
        showYearPickerFirst(false)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_rb_datepicker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
    }

    private fun setupUI() {
        view!!.findViewById<ImageView>(R.id.imgLock).visibility = if (customDateEnabled) View.GONE else View.VISIBLE
        view!!.findViewById<SwitchCompat>(R.id.btnSwitch).isChecked = isFastLaneEnabled
        invalidateMessage()
    }

    private fun setupListeners() {
        view!!.findViewById<SwitchCompat>(R.id.btnSwitch).setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) { // if value is not changed by user by touch event (pressed) wont do anything
                // A null listener counts as a refusal, because null == true is false.
                if (listener?.onFastLaneChange(isChecked) == true) {
                    if (isChecked) {
                        val min = dateCalculator.minDate(isFastLane = true, customDateEnabled = customDateEnabled)
                        val max = dateCalculator.maxDate(customDateEnabled = customDateEnabled)

                        val suggestedDateProcedure =
                            dateCalculator.suggestedDate(isFastLane = true, customDateEnabled = customDateEnabled)
                        setDates(
                            suggestedDateProcedure,
                            min,
                            max
                        )
                    } else {
                        val min = dateCalculator.minDate(isFastLane = false, customDateEnabled = customDateEnabled)
                        val max = dateCalculator.maxDate(customDateEnabled = customDateEnabled)
                        val suggestedDate =
                            dateCalculator.suggestedDate(isFastLane = false, customDateEnabled = customDateEnabled)
                        setDates(
                            suggestedDate,
                            min,
                            max
                        )
                    }
                    invalidateMessage()
                } else {
                    // A refused change, or a missing listener, leaves the switch unchecked
                    // whichever way the user flipped it.
                    buttonView.isChecked = false
                }
            }
        }
    }

    /**
     * Fills the message with four values: the priority day count, the fast-lane minimum date, a
     * day count picked by the switch (priority when on, pro default when off) and the picker's
     * current minimum date as the suggestion. The fast-lane minimum date is shown even when the
     * switch is off.
     */
    private fun invalidateMessage() {
        val maxProDefaultDays = dateCalculator.plusDaysProDefault.toString()
        val maxFastLaneDays = dateCalculator.plusDaysPriority.toString()
        val minFastLaneDays = dateCalculator.plusDaysPriority.toString()
        val minDateText = dateFormatter.format(dateCalculator.minDate(isFastLane = true, customDateEnabled = customDateEnabled))
        val maxDate = if (view!!.findViewById<SwitchCompat>(R.id.btnSwitch).isChecked) maxFastLaneDays else maxProDefaultDays
        val suggestedDate = dateFormatter.format(minDate.time)
        val message = String.format(getResString(R.string.rb_deliver_dialog_pro_message), minFastLaneDays, minDateText, maxDate, suggestedDate)
        Sydalio.setText(view!!.findViewById<TextView>(R.id.txtProMessage), message)
    }

    /**
     * Calendar.getInstance starts at the current moment and set replaces only year, month and day,
     * so the reported Date keeps the current time of day; monthOfYear is zero-based, like
     * Calendar.MONTH.
     */
    private fun onDateSet(view: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val cal = Calendar.getInstance()
        cal.set(year, monthOfYear, dayOfMonth)
        if (listener != null) {
            listener!!.onDateSet(cal.time, minDate.time, maxDate.time, this.view!!.findViewById<SwitchCompat>(R.id.btnSwitch)?.isChecked ?: false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
