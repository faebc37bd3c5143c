/*
 * Two-button toggle choosing between an all-time and a weekly chart. Each constructor inflates the
 * button layout into this frame and wires both buttons so a click first restyles them through
 * selectAll or selectWeek and then tells the listener. selectedSwitch is the shared state: those
 * two methods set it, onFinishInflate and onRestoreInstanceState read it to reapply styling, and
 * onSaveInstanceState stores it.
 */
package io.amuse.android.ui.custom.views.streams

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import io.amuse.android.R

class ChartSwitch : FrameLayout {

    // 0 = all, 1 = week
    var selectedSwitch = 0

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.chart_btn_switch, this)
        findViewById<TextView>(R.id.btnAll).setOnClickListener {
            selectAll()
            listener?.onSwitchAllClicked()
        }
        findViewById<TextView>(R.id.btnWeek).setOnClickListener {
            selectWeek()
            listener?.onSwitchWeekClicked()
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.chart_btn_switch, this)
        findViewById<TextView>(R.id.btnAll).setOnClickListener {
            selectAll()
            listener?.onSwitchAllClicked()
        }
        findViewById<TextView>(R.id.btnWeek).setOnClickListener {
            selectWeek()
            listener?.onSwitchWeekClicked()
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.chart_btn_switch, this)
        findViewById<TextView>(R.id.btnAll).setOnClickListener {
            selectAll()
            listener?.onSwitchAllClicked()
        }
        findViewById<TextView>(R.id.btnWeek).setOnClickListener {
            selectWeek()
            listener?.onSwitchWeekClicked()
        }
    }

    /**
     * Called after the styling change on each click; calling selectAll or selectWeek from code
     * does not reach it.
     */
    var listener: Listener? = null

    override fun onSaveInstanceState(): Parcelable? {
        // The superclass state is nested under "super" so onRestoreInstanceState can unwrap it
        // before reading selectedSwitch.
        val bundle = Bundle()
        bundle.putParcelable("super", super.onSaveInstanceState())
        bundle.putInt("selectedSwitch", selectedSwitch)
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            super.onRestoreInstanceState(state.getParcelable("super"))
            // The field is restored and the button styling is reapplied to match it.
            selectedSwitch = state.getInt("selectedSwitch")
            // Any value other than 0 or 1 keeps the restored number but leaves the buttons as they
            // were.
            when (selectedSwitch) {
                0 -> selectAll()
                1 -> selectWeek()
            }
        } else {
            // A state not made by onSaveInstanceState is passed up unchanged.
            super.onRestoreInstanceState(state)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Applies the styling for the current value, 0 by default, so the all button starts
        // highlighted.
        when (selectedSwitch) {
            0 -> selectAll()
            1 -> selectWeek()
        }
    }

    fun selectAll() {
        // The ?. calls skip a missing button, and selectedSwitch is still updated.
        findViewById<TextView>(R.id.btnAll)?.apply {
            background = ContextCompat.getDrawable(context, R.drawable.rounded_corners_background_primary)
            setTextColor(ContextCompat.getColor(context, R.color.white))
        }
        findViewById<TextView>(R.id.btnWeek)?.apply {
            background = null
            setTextColor(ContextCompat.getColor(context, R.color.textBackgroundSecondary))
        }
        selectedSwitch = 0
    }

    fun selectWeek() {
        findViewById<TextView>(R.id.btnWeek)?.apply {
            background = ContextCompat.getDrawable(context, R.drawable.rounded_corners_background_primary)
            setTextColor(ContextCompat.getColor(context, R.color.white))
        }
        findViewById<TextView>(R.id.btnAll)?.apply {
            background = null
            setTextColor(ContextCompat.getColor(context, R.color.textBackgroundSecondary))
        }
        selectedSwitch = 1
    }

    interface Listener {
        fun onSwitchAllClicked()
        fun onSwitchWeekClicked()
    }
}
