/*
 * Sets up the date picker from the wdullaer library for choosing a release date, limits it to a
 * range that dateCalculator gives for the user's tier, and shows a message about that tier's
 * earliest date. newInstance must be used: it stores the listener and tier and calls setDates with
 * the callback, which registers onDateSet through initialize. Once the view exists, setupListeners
 * recomputes the bounds and suggested date from dateCalculator and selects that day without
 * registering again. Picked dates go to DateChangeListener with the picker's current bounds.
 */
package io.amuse.android.presentation.screens.releaseBuilder.dialogs

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.presentation.screens.releaseBuilder.RBDateCalculator
import io.amuse.android.util.getResColor
import io.amuse.android.util.getResString
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class RBReleaseDatePickerDialog : Hilt_RBReleaseDatePickerDialog() {

    @Inject lateinit var dateCalculator: RBDateCalculator

    private var listener: DateChangeListener? = null

    private var txtProMessage: TextView? = null

    /**
     * Gives a two-digit day, full month name and four-digit year in the device locale for the
     * message text.
     */
    private val dateFormatter = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())

    /**
     * Defaults to FREE when not set through newInstance; it decides the bounds, suggested date and
     * message.
     */
    private var tier: Tier = Tier.FREE

    @LayoutRes
    fun getLayoutResId(): Int = R.layout.layout_release_date_picker_pro

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(
            STYLE_NO_FRAME,
            R.style.AlertDialogAmuseBlack,
        )

        // The colors, vibration and dismiss-on-pause settings are set in onCreate, before the
        // picker's view is built from them.
        setVersion(DatePickerDialog.Version.VERSION_2)

        setAccentColor(getResColor(R.color.datepicker_header))
        setCancelColor(getResColor(R.color.datepicker_button))
        setOkColor(getResColor(R.color.datepicker_button))

        vibrate(false)
        dismissOnPause(true)
        showYearPickerFirst(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        txtProMessage = view.findViewById(R.id.txtProMessage)

        setupUI()
        setupListeners()
    }

    private fun setupListeners() {
        val minDate = dateCalculator.minDate(tier = tier)
        val maxDate = dateCalculator.maxDate()
        setDates(dateCalculator.suggestedDate(tier = tier), minDate, maxDate)
        invalidateMessage()
    }

    private fun setupUI() {
        invalidateMessage()
    }

    private fun invalidateMessage() {
        // PRO and BOOST show their priority day counts; any other tier shows "0".
        val daysMessage = when (tier) {
            Tier.PRO -> "${dateCalculator.plusDaysProPriority}"
            Tier.BOOST -> "${dateCalculator.plusDaysBoostPriority}"
            else -> "0"
        }

        val proReleaseDate = dateCalculator.minDate(tier = tier)
        val initialProDate = dateFormatter.format(proReleaseDate)
        // The resource takes three arguments in order: tier name, day count, and the earliest date
        // for the tier.
        txtProMessage?.text = getResString(R.string.rb_release_date_picker_fast_lane_message, tier.readableName(), daysMessage, initialProDate)
    }

    private fun onDateSet(view: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val newCalendar = Calendar.getInstance()
        // monthOfYear is zero-based as in Calendar; set keeps the current time of day, so the
        // reported Date carries the moment the date was picked.
        newCalendar.set(year, monthOfYear, dayOfMonth)
        listener?.onDateSet(newCalendar.time, minDate.time, maxDate.time)
    }

    private fun setDates(date: Date, minDate: Date, maxDate: Date, withCallback: Boolean = false) {
        val calendar = Calendar.getInstance()
        calendar.time = minDate
        this.minDate = calendar
        calendar.time = maxDate
        this.maxDate = calendar
        calendar.time = date

        // With the callback, the picker is initialized and onDateSet is registered; without it,
        // the given day is only selected, and no listener is added.
        if (withCallback) {
            initialize(
                { datePickerDialog, year, monthOfYear, dayOfMonth -> onDateSet(datePickerDialog, year, monthOfYear, dayOfMonth) },
                calendar,
            )
        } else {
            onDayOfMonthSelected(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        }
    }

    fun interface DateChangeListener {
        fun onDateSet(date: Date, minDate: Date, maxDate: Date)
    }

    companion object {

        fun newInstance(date: Date?, minDate: Date, maxDate: Date, tier: Tier, listener: DateChangeListener): RBReleaseDatePickerDialog {
            val dialog = RBReleaseDatePickerDialog()
            dialog.listener = listener
            dialog.tier = tier
            // A null date falls back to the current moment as the initial selection.
            dialog.setDates(date ?: Date(), minDate, maxDate, withCallback = true)
            return dialog
        }
    }
}
