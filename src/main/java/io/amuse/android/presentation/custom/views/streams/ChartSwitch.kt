/*
 * Provides a two-option toggle between an all-time and a weekly chart, keeping the choice in
 * selectedSwitch as ALL or WEEK. Clicks restyle the buttons and then notify the Listener, while
 * direct calls to selectAll or selectWeek only restyle. The choice is reapplied after inflation
 * and is saved to and restored from a Bundle across state changes.
 */
package io.amuse.android.presentation.custom.views.streams

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import io.amuse.android.R

private const val ALL = 0
private const val WEEK = 1

class ChartSwitch(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    interface Listener {
        fun onSwitchAllClicked()
        fun onSwitchWeekClicked()
    }

    /**
     * Holds ALL or WEEK. Assigning it directly does not restyle the buttons; only selectAll,
     * selectWeek, onFinishInflate and state restore do.
     */
    var selectedSwitch = ALL
    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    init {
        inflate(context, R.layout.view_streams_switch, this)

        // Styling is updated before the listener runs, so the listener already sees the new
        // selectedSwitch.
        findViewById<TextView>(R.id.btnAll)!!.setOnClickListener {
            selectAll()
            listener?.onSwitchAllClicked()
        }
        findViewById<TextView>(R.id.btnWeek)!!.setOnClickListener {
            selectWeek()
            listener?.onSwitchWeekClicked()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // A value other than ALL or WEEK matches no branch and leaves the buttons as inflated.
        when (selectedSwitch) {
            ALL -> {
                selectAll()
            }
            WEEK -> {
                selectWeek()
            }
        }
    }

    /**
     * Highlights btnAll with the selected background and white text, and resets btnWeek to no
     * background and n20 text. A button that cannot be found is skipped.
     */
    fun selectAll() {
        findViewById<TextView?>(R.id.btnAll)?.apply {
            background = ContextCompat.getDrawable(context, R.drawable.bg_stream_switch_selected)
            setTextColor(ContextCompat.getColor(context, R.color.white))
        }
        findViewById<TextView?>(R.id.btnWeek)?.apply {
            background = null
            setTextColor(ContextCompat.getColor(context, R.color.n20))
        }

        selectedSwitch = ALL
    }

    fun selectWeek() {
        findViewById<TextView?>(R.id.btnWeek)?.apply {
            background = ContextCompat.getDrawable(context, R.drawable.bg_stream_switch_selected)
            setTextColor(ContextCompat.getColor(context, R.color.white))
        }
        findViewById<TextView?>(R.id.btnAll)?.apply {
            background = null
            setTextColor(ContextCompat.getColor(context, R.color.n20))
        }

        selectedSwitch = WEEK
    }

    /**
     * Wraps the parent's state together with the selection under keys that onRestoreInstanceState
     * reads back. The framework saves and restores this only for a view that has an id.
     */
    override fun onSaveInstanceState(): Parcelable? {
        return Bundle().apply {
            putParcelable("super", super.onSaveInstanceState())
            putInt("selectedSwitch", selectedSwitch)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state that is not a Bundle goes to the parent unchanged. Otherwise the parent state is
        // unwrapped first, and then the buttons are restyled to match the restored choice.
        if (state is Bundle) {
            super.onRestoreInstanceState(state.getParcelable("super"))
            selectedSwitch = state.getInt("selectedSwitch")
            when (selectedSwitch) {
                ALL -> selectAll()
                WEEK -> selectWeek()
            }
        } else
            super.onRestoreInstanceState(state)
    }
}
