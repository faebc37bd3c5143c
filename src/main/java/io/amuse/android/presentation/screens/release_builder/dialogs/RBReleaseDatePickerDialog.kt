/*
 * Release-date picker built on the material date picker library, with an extra fast-lane switch, a
 * lock icon and a tier-dependent message in a custom layout. newInstance stores the tier, switch
 * state and listener and applies the first date range, before the view exists. onViewCreated then
 * finds the extra views and syncs them. Flipping the switch asks the listener for permission, then
 * recomputes the bounds and suggested date through RBDateCalculator. Confirming a date reports it
 * to the listener with the current bounds and switch state.
 */
package io.amuse.android.presentation.screens.release_builder.dialogs

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.presentation.screens.paywall.upgrade.Feature
import io.amuse.android.presentation.screens.release_builder.RBDateCalculator
import io.amuse.android.util.extensions.getResColor
import io.amuse.android.util.extensions.getResString
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class RBReleaseDatePickerDialog : DatePickerDialog() {

    @Inject
    lateinit var dateCalculator: RBDateCalculator

    /**
     * Renders the earliest fast-lane date in the message as day, full month name and four-digit
     * year, in the device locale.
     */
    private val dateFormatter = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())

    /**
     * Defaults to FREE until newInstance overwrites it, and it drives both the lock icon and the
     * date bounds.
     */
    private var tier: Tier = Tier.FREE
    private var isFastLaneEnabled: Boolean = false

    /**
     * These views stay null until onViewCreated, so every use goes through a safe call.
     */
    private var imgLock: ImageView? = null
    private var btnSwitch: SwitchCompat? = null
    private var txtProMessage: TextView? = null

    private var listener: DateChangeListener? = null

    companion object {
        /**
         * Passes applyDate = true so that the picker's callback and its initial date are set
         * through initialize.
         */
        fun newInstance(
            date: Date,
            minDate: Date,
            maxDate: Date,
            fastLaneEnabled: Boolean,
            tier: Tier,
            listener: DateChangeListener
        ): RBReleaseDatePickerDialog = RBReleaseDatePickerDialog().apply {
            this.isFastLaneEnabled = fastLaneEnabled
            this.listener = listener
            this.tier = tier
            setDates(date, minDate, maxDate, true)
        }
    }

    interface DateChangeListener {
        /**
         * Receives the chosen date together with the bounds in force and whether the fast-lane
         * switch is on.
         */
        fun onDateSet(suggestedDate: Date, minDate: Date, maxDate: Date, isFastLane: Boolean)
        /**
         * Returns whether the toggle is accepted; on false the dialog turns the switch back off.
         */
        fun onFastLaneChange(isFastLane: Boolean): Boolean
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AlertDialogAmuseBlack)
        setVersion(DatePickerDialog.Version.VERSION_2)
        setAccentColor(getResColor(R.color.datepicker_header))
        setCancelColor(getResColor(R.color.datepicker_button))
        setOkColor(getResColor(R.color.datepicker_button))
        vibrate(false)
        dismissOnPause(true)
        showYearPickerFirst(false)
    }

    override fun getLayoutResId(): Int {
        return R.layout.layout_release_date_picker_pro
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imgLock = view.findViewById(R.id.imgLock)
        btnSwitch = view.findViewById(R.id.btnSwitch)
        txtProMessage = view.findViewById(R.id.txtProMessage)

        setupUI()
        setupListeners()
    }

    private fun setupUI() {
        // Shows the lock icon only when the tier lacks the custom release date feature.
        imgLock?.isVisible = !tier.hasFeature(Feature.CUSTOM_RELEASE_DATE)
        btnSwitch?.isChecked = isFastLaneEnabled
        invalidateMessage()
    }

    private fun setupListeners() {
        btnSwitch?.setOnCheckedChangeListener { buttonView, isChecked ->
            // Only react to changes made by the user
            if (buttonView.isPressed) {
                if (listener?.onFastLaneChange(isChecked) == true) {
                    // Express delivery changes only the minimum and suggested dates; the maximum
                    // comes from the same maxDate call in both branches.
                    if (isChecked) {
                        val minDate = dateCalculator.minDate(isExpressDelivery = true, tier = tier)
                        val maxDate = dateCalculator.maxDate()
                        setDates(
                            dateCalculator.suggestedDate(isExpressDelivery = true, tier = tier),
                            minDate,
                            maxDate
                        )
                    } else {
                        val minDate = dateCalculator.minDate(isExpressDelivery = false, tier = tier)
                        val maxDate = dateCalculator.maxDate()
                        setDates(
                            dateCalculator.suggestedDate(isExpressDelivery = false, tier = tier),
                            minDate,
                            maxDate
                        )
                    }
                    // Recomputed after every accepted toggle.
                    invalidateMessage()
                } else {
                    buttonView.isChecked = false
                }
            }
        }
    }

    /**
     * Applies the bounds first so the suggested date is then set within them. With applyDate true
     * it calls initialize, which registers onDateSet as the callback; otherwise it moves the
     * selection in the picker already shown through onDayOfMonthSelected. Calendar.MONTH is
     * zero-based, matching what the picker expects.
     */
    private fun setDates(suggestedDate: Date, minDate: Date, maxDate: Date, applyDate: Boolean = false) {
        val calendar = Calendar.getInstance()

        calendar.time = minDate
        setMinDate(calendar)
        calendar.time = maxDate
        setMaxDate(calendar)

        calendar.time = suggestedDate
        if (applyDate) {
            initialize(this::onDateSet, calendar)
        } else {
            onDayOfMonthSelected(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE)
            )
        }
    }

    private fun invalidateMessage() {
        // PRO and BOOST take their priority day counts from the calculator; any other tier shows
        // "0" days.
        val promoDays = when (tier) {
            Tier.PRO -> dateCalculator.getPlusDaysProPriority().toString()
            Tier.BOOST -> dateCalculator.getPlusDaysBoostPriority().toString()
            else -> "0"
        }

        // Always uses the express-delivery minimum, so the message shows the earliest fast-lane
        // date whatever the switch state.
        val minDate = dateFormatter.format(dateCalculator.minDate(isExpressDelivery = true, tier = tier))

        txtProMessage?.text = getResString(R.string.rb_release_date_picker_fast_lane_message,
            tier.readableName(), promoDays, minDate)
    }

    /**
     * Calendar.set replaces only year, month and day, so the reported Date keeps the current time
     * of day. minDate and maxDate read the bounds the picker currently holds.
     */
    private fun onDateSet(datePickerDialog: DatePickerDialog, year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(year, month, day)
        listener?.onDateSet(
            calendar.time,
            minDate.time,
            maxDate.time,
            btnSwitch?.isChecked == true
        )
    }
}
