/*
 * Draws a release's progress as a three-step status bar, plus an optional info bubble and a "taken
 * down" overlay on an image. init reads the viewSize attribute to pick one of two layouts, loads
 * colours into the companion object shared by all instances, and loads the taken-down label and
 * FirebaseVariables. setStatus then turns a ReleaseStatusData into per-step colours, labels and
 * active flags, and passes them to the StatusView as StatusStep objects. The view references use
 * ?. calls, so any id missing from the inflated layout is skipped.
 */
package io.amuse.android.ui.custom.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.sydalio.android.Sydalio
import io.amuse.android.App
import io.amuse.android.R
import io.amuse.android.core.repository.api.model.ReleaseStatus
import io.amuse.android.core.repository.misc.FirebaseVariables
import io.amuse.android.misc.exists
import io.amuse.android.misc.getResString
import io.amuse.android.ui.screens.release_details.ReleaseStatusData
import io.amuse.android.util.DateTimeUtils
import io.amuse.android.util.FontUtil
import io.amuse.statusview.StatusStep
import io.amuse.statusview.StatusView
import kotlinx.android.synthetic.main.release_status_view.view.*
import java.util.Date

class ReleaseStatusView : FrameLayout {


    /**
     * Loaded once in init and shown by showStatusTakenDown.
     */
    private var strTakenDown: String? = null

    /**
     * Stays 0 when the attribute is absent, which selects release_status_view; any other value
     * selects release_status_list.
     */
    private var viewSize = 0

    /**
     * Assigned at the end of init and read only in the PENDING branch, so it is ready for any
     * setStatus call after construction.
     */
    private lateinit var variables :  FirebaseVariables

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs, defStyle)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        // The TypedArray is recycled right after the single read so it goes back to the
        // framework's pool.
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.ReleaseStatusView, defStyle, 0)

        if (ta != null) {
            if (ta.hasValue(R.styleable.ReleaseStatusView_viewSize)) {
                viewSize = ta.getInt(R.styleable.ReleaseStatusView_viewSize, 0)
            }
            ta.recycle()
        }

        if (viewSize == 0)
            LayoutInflater.from(context).inflate(R.layout.release_status_view, this)
        else
            LayoutInflater.from(context).inflate(R.layout.release_status_list, this)

        // colors are resolved once and shared by all instances
        if (colorGreen == 0) {
            // colorGreen acts as the "already loaded" flag, and all five colours are set together,
            // so the others are set whenever it is.
            colorGreen = resources.getColor(R.color.greenStatus)
            colorRed = resources.getColor(R.color.redStatus)
            colorYellow = resources.getColor(R.color.yellowStatus)
            colorGrey = resources.getColor(R.color.statusGray)
            colorBlackSemiTransparent = resources.getColor(R.color.blackTransparent)
        }

        statusView?.typeface = FontUtil.getBold(context)

        strTakenDown = Sydalio.getStringNoDefaultValue(resources, R.string.release_taken_down)
        variables = App.appComponent.firebaseVariables
    }

    /**
     * A null status returns early and leaves the previous state on screen.
     */
    fun setStatus(releaseStatusData: ReleaseStatusData) {
        val status = releaseStatusData.status ?: return

        val preview = releaseStatusData.preview
        // SMALL previews hide labels and connecting lines and use a tighter circle spacing.
        if (ReleasesRecyclerView.Preview.SMALL == preview) {
            statusView?.showText = false
            statusView?.showLines = false
            statusView?.setCircleDistance(R.dimen.statusbar_smal_item_distance)
        }

        val pro = releaseStatusData.isPro
        val releaseDate = releaseStatusData.releaseDate

        var txtPending = ""
        var txtScheduledPro = ""
        var txtReleased = ""
        var bubbleText: String? = null

        // A zero colorCircle1 later means no step bar should be built (see the check after the
        // when).
        var colorCircle1 = 0
        var colorCircle2 = 0
        var colorCircle3 = 0
        var colorLine1 = 0
        var colorLine2 = 0

        // Steps one and two start active and step three inactive; each branch only changes the
        // flags that differ.
        var stepActive1 = true
        var stepActive2 = true
        var stepActive3 = false

        // Example: PENDING with isPro true gives circles green, yellow, grey; lines yellow, grey;
        // step two inactive; and a bubble built from plusDaysPro.
        when (status) {
            ReleaseStatus.DELIVERED -> {

                statusContainer?.visibility = View.VISIBLE
                hideStatusTakenDown()

                txtPending = Sydalio.getStringNoDefaultValue(resources, R.string.release_pending)
                txtScheduledPro = Sydalio.getStringNoDefaultValue(resources, R.string.delivered)
                // This branch reads its third label from the older build's string_legacy
                // resources instead of R.string.
                txtReleased = Sydalio.getStringNoDefaultValue(resources, R.string_legacy.release_state_live_on_stores)

                colorCircle1 = colorGreen
                colorCircle2 = colorGreen
                colorCircle3 = colorYellow
                // Each line takes the colour of the circle that follows it, so every line is green
                // here.
                colorLine1 = colorCircle2
                colorLine2 = colorLine1

                stepActive3 = true
            }
            ReleaseStatus.RELEASED -> {

                // Shown only when the release date is at most seven days old or unknown.
                showStatusContainerMaybe(releaseDate, true)
                hideStatusTakenDown()

                txtPending = Sydalio.getStringNoDefaultValue(resources, R.string.release_pending)
                txtScheduledPro = Sydalio.getStringNoDefaultValue(resources, R.string.delivered)
                txtReleased = Sydalio.getStringNoDefaultValue(resources, R.string.targeted_on)

                colorCircle1 = colorGreen
                colorCircle2 = colorGreen
                colorCircle3 = colorGreen
                colorLine1 = colorCircle2
                colorLine2 = colorLine1

                stepActive3 = true
            }
            // No colours are set here, so the bar is skipped and the fallback hides the container
            // again.
            ReleaseStatus.TAKEN_DOWN -> {
                statusContainer?.visibility = View.GONE
                showStatusTakenDown()
            }
            ReleaseStatus.NOT_APPROVED -> {
                statusContainer?.visibility = View.VISIBLE
                hideStatusTakenDown()

                txtPending = Sydalio.getStringNoDefaultValue(resources, R.string.release_pending)
                txtScheduledPro = Sydalio.getStringNoDefaultValue(resources, R.string.release_blocked)
                txtReleased = Sydalio.getStringNoDefaultValue(resources, R.string.targeted_on)
                bubbleText = getResString(R.string.expected_approval)

                colorCircle1 = colorGreen
                colorCircle2 = colorRed
                colorCircle3 = colorGrey
                colorLine1 = colorCircle2
                colorLine2 = colorCircle3

                stepActive2 = false
            }
            ReleaseStatus.PENDING -> {
                statusContainer?.visibility = View.VISIBLE
                hideStatusTakenDown()

                txtPending = Sydalio.getStringNoDefaultValue(resources, R.string.release_pending)
                txtScheduledPro = Sydalio.getStringNoDefaultValue(resources, R.string.release_scheduler)
                txtReleased = Sydalio.getStringNoDefaultValue(resources, R.string.targeted_on)

                colorCircle1 = colorGreen
                colorCircle2 = colorYellow
                colorCircle3 = colorGrey
                colorLine1 = colorCircle2
                colorLine2 = colorCircle3

                val daysPlus = if (pro) variables.plusDaysPro else variables.plusDays

                bubbleText = getResString(R.string.expected_delivery, daysPlus)

                stepActive2 = false
            }
            else -> {
                showStatusContainerMaybe(releaseDate, false)
                hideStatusTakenDown()
            }
        }

        // Only NOT_APPROVED and PENDING set bubbleText; every other status hides the bubble when
        // its container exists.
        if (txtBubble != null && bubbleContainer != null && bubbleText.exists()) {
            bubbleContainer?.visibility = View.VISIBLE
            txtBubble?.let {
                Sydalio.setText(it, bubbleText)
            }
        } else if (bubbleContainer != null) {
            bubbleContainer?.visibility = View.GONE
        }

        // A non-zero colour here means one of the four step-building branches ran.
        if (colorCircle1 != 0) {

            // The last step gets line colour 0 because no line follows it.
            val steps = listOf(
                    StatusStep(colorCircle1, colorLine1, txtPending, stepActive1),
                    StatusStep(colorCircle2, colorLine2, txtScheduledPro, stepActive2),
                    StatusStep(colorCircle3, 0, txtReleased, stepActive3))

            statusView?.setSteps(steps)
            // Forces a redraw with the new steps.
            statusView?.invalidate()
        } else {
            showStatusContainerMaybe(releaseDate, false)
        }
    }

    /**
     * Hides the container when show is false or the release date is more than seven days back. A
     * getDaysBetween result of 8 hides it and 7 keeps it, and a null date leaves the decision to
     * show alone.
     */
    private fun showStatusContainerMaybe(releaseDate: Date?, show: Boolean) {
        var releasedMoreThanSevenDays = false
        if (releaseDate != null) {
            val deliveredDiff = DateTimeUtils.getDaysBetween(releaseDate, Date())
            releasedMoreThanSevenDays = deliveredDiff > 7
        }

        statusContainer?.visibility = if (show && !releasedMoreThanSevenDays) VISIBLE else GONE
    }


    /**
     * Darkens the image with the shared semi-transparent black filter and puts the white cross
     * drawable above the label, in the top slot, with 4dp-resource padding.
     */
    private fun showStatusTakenDown() {
        txtTakenDown?.visibility = View.VISIBLE
        txtTakenDown?.let {
            Sydalio.setText(it, strTakenDown)
        }
        imageView?.setColorFilter(colorBlackSemiTransparent)
        txtTakenDown?.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.generic_padding_4)
        txtTakenDown?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.white_cross, 0, 0)

    }

    /**
     * Undoes showStatusTakenDown; the filter is cleared only when one is set.
     */
    private fun hideStatusTakenDown() {
        txtTakenDown?.visibility = View.GONE

        if (imageView?.colorFilter != null)
            imageView?.clearColorFilter()

    }


    /**
     * These are static, so the colours are resolved from the first instance's resources and then
     * reused for the life of the process.
     */
    companion object {
        private var colorGreen = 0
        private var colorRed = 0
        private var colorYellow = 0
        private var colorGrey = 0
        private var colorBlackSemiTransparent = 0
    }

}
