/*
 * Renders a release's progress as a three-step status strip with an optional hint bubble and a
 * dimmed taken-down overlay. The constructor reads the view_size attribute, inflates the small or
 * big layout into this view, caches the child views, and loads shared colors into the companion
 * once. Callers then invoke setStatus, which hands the release status to one of the set* builders.
 * Each builder adjusts the visibility of the container and the taken-down label and returns a
 * LayoutSetup. setStatus then turns that LayoutSetup into StatusStep objects for StatusView, or
 * hides the container when the setup has no first color.
 */
package io.amuse.android.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.domain.model.release.ReleaseStatus
import io.amuse.android.domain.model.release.ScheduleType
import io.amuse.android.firebase.FirebaseVariables
import io.amuse.android.presentation.custom.views.ReleasesRecyclerView
import io.amuse.android.presentation.custom.views.statusview.StatusStep
import io.amuse.android.presentation.custom.views.statusview.StatusView
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.ReleaseStatusData
import io.amuse.android.util.DateTimeUtils
import io.amuse.android.util.FontUtil
import io.amuse.android.util.extension.exists
import io.amuse.android.util.getResColor
import io.amuse.android.util.getResString
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint
class ReleaseStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    @Inject lateinit var variables: FirebaseVariables

    /**
     * Copied from the view_size attribute in init. A value of 0 (also the value when the attribute
     * is absent) selects release_status_view_small, and any other value selects
     * release_status_view_big.
     */
    private var viewSize = 0
    private var viewroot: View? = null
    private var statusContainer: RelativeLayout? = null
    private var statusView: StatusView? = null
    private var txtTakenDown: TextView? = null
    private var imageView: ImageView? = null
    private var bubbleContainer: FrameLayout? = null
    private var txtBubble: TextView? = null

    private var strTakenDown: String? = null

    init {
        val styled = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ReleaseStatusView,
            defStyleAttr,
            0,
        )
        if (styled.hasValue(R.styleable.ReleaseStatusView_view_size)) {
            // The fallback argument passes the current 0, so the value stays 0 unless the
            // attribute supplies a different one.
            viewSize = styled.getInt(R.styleable.ReleaseStatusView_view_size, viewSize)
        }
        styled.recycle()
        // Passing this as the root attaches the inflated layout to this LinearLayout. The result
        // is the root, so the findViewById calls below search this view's children.
        viewroot = View.inflate(
            context,
            if (viewSize == 0) R.layout.release_status_view_small else R.layout.release_status_view_big,
            this,
        )
        statusContainer = viewroot?.findViewById(R.id.statusContainer)

        statusView = viewroot?.findViewById(R.id.statusView)
        txtTakenDown = viewroot?.findViewById(R.id.txtTakenDown)
        imageView = viewroot?.findViewById(R.id.imageView)

        bubbleContainer = viewroot?.findViewById(R.id.bubbleContainer)
        // Looked up inside bubbleContainer, not viewroot. If the layout has no bubble container,
        // txtBubble stays null and setStatus always hides the bubble.
        txtBubble = bubbleContainer?.findViewById(R.id.txtBubble)
        // The colors live in the companion and are shared by every instance. Only the first view
        // built (while colorGreen is still 0) resolves them, and later instances reuse those
        // values.
        if (colorGreen == 0) {
            colorGreen = getResColor(R.color.another_green)
            colorRed = getResColor(R.color.another_red)
            colorYellow = getResColor(R.color.amuse_yellow)
            colorGrey = getResColor(R.color.grey_3)
            colorBlackSemiTransparent = getResColor(R.color.black_semi_transparent)
        }

        statusView?.setTypeface(FontUtil.getBold(context))
        strTakenDown = resources.getString(R.string.release_state_taken_down)
    }

    /**
     * Undoes showStatusTakenDown. Without this, a view that once showed TAKEN_DOWN would keep its
     * label and the dark filter on the image after setStatus is called with another status.
     */
    private fun hideStatusTakenDown() {
        txtTakenDown?.visibility = View.GONE
        if (imageView?.colorFilter != null) {
            imageView?.clearColorFilter()
        }
    }

    /**
     * Used for DELIVERED releases scheduled as ASAP. With a release date, the third step and the
     * second line are green. With a null date they are yellow, so a null date marks delivery as
     * still in progress.
     */
    private fun setAsapReleased(releaseDate: Date?): LayoutSetup {
        showStatusContainerMaybe(releaseDate, true)
        hideStatusTakenDown()
        return LayoutSetup(
            textStep1 = resources.getString(R.string.release_state_received),
            textStep2 = resources.getString(R.string.release_state_approved),
            textStep3 = resources.getString(R.string.release_state_delivered_to_stores),
            bubbleText = null,
            color1 = colorGreen,
            color2 = colorGreen,
            color3 = if (releaseDate != null) colorGreen else colorYellow,
            color1line = colorGreen,
            color2line = if (releaseDate != null) colorGreen else colorYellow,
            useGradient1 = true,
            useGradient2 = true,
            useGradient3 = true,
        )
    }

    /**
     * Only reached for DELIVERED with ScheduleType.STATIC. The first two steps are green, and the
     * third is yellow until the release reaches RELEASED.
     */
    private fun setDelivered(data: ReleaseStatusData): LayoutSetup {
        statusContainer?.visibility = View.VISIBLE
        hideStatusTakenDown()
        return LayoutSetup(
            textStep1 = resources.getString(R.string.release_state_received),
            textStep2 = resources.getString(R.string.release_state_approved),
            textStep3 = when (data.scheduleType) {
                ScheduleType.STATIC -> resources.getString(R.string.release_state_live_on_stores)
                ScheduleType.ASAP -> resources.getString(R.string.release_state_delivered_to_stores)
            },
            bubbleText = null,
            color1 = colorGreen,
            color2 = colorGreen,
            color3 = colorYellow,
            color1line = colorGreen,
            color2line = colorGreen,
            useGradient1 = true,
            useGradient2 = true,
            useGradient3 = true,
        )
    }

    private fun setNotApproved(data: ReleaseStatusData): LayoutSetup {
        // Looks up the container by id again, not through the statusContainer field. Both refer to
        // the view with the same id.
        viewroot?.findViewById<RelativeLayout>(R.id.statusContainer)?.visibility = View.VISIBLE
        hideStatusTakenDown()

        return LayoutSetup(
            textStep1 = resources.getString(R.string.release_state_received),
            textStep2 = resources.getString(R.string.release_state_not_approved),
            textStep3 = when (data.scheduleType) {
                ScheduleType.STATIC -> resources.getString(R.string.release_state_live_on_stores)
                ScheduleType.ASAP -> resources.getString(R.string.release_state_delivered_to_stores)
            },
            bubbleText = getResString(R.string.release_status_tap_to_fix),
            color1 = colorGreen,
            color2 = colorRed,
            color3 = colorGrey,
            color1line = colorRed,
            color2line = colorGrey,
            useGradient1 = true,
            useGradient2 = false,
            useGradient3 = false,
        )
    }

    private fun setPending(data: ReleaseStatusData): LayoutSetup {
        statusContainer?.visibility = View.VISIBLE
        hideStatusTakenDown()
        return LayoutSetup(
            textStep1 = resources.getString(R.string.release_state_received),
            textStep2 = resources.getString(R.string.release_state_in_review),
            textStep3 = when (data.scheduleType) {
                ScheduleType.STATIC -> resources.getString(R.string.release_state_live_on_stores)
                ScheduleType.ASAP -> resources.getString(R.string.release_state_delivered_to_stores)
            },
            bubbleText = null,
            color1 = colorGreen,
            color2 = colorYellow,
            color3 = colorGrey,
            color1line = colorYellow,
            color2line = colorGrey,
            useGradient1 = true,
            useGradient2 = false,
            useGradient3 = false,
        )
    }

    /**
     * The whole strip is green. Unlike PENDING and NOT_APPROVED, the container may be hidden here,
     * based on the release date.
     */
    private fun setReleased(data: ReleaseStatusData): LayoutSetup {
        showStatusContainerMaybe(data.releaseDate, true)
        hideStatusTakenDown()
        return LayoutSetup(
            textStep1 = resources.getString(R.string.release_state_received),
            textStep2 = resources.getString(R.string.release_state_approved),
            textStep3 =
                when (data.scheduleType) {
                    ScheduleType.STATIC -> resources.getString(R.string.release_state_live_on_stores)
                    ScheduleType.ASAP -> resources.getString(R.string.release_state_delivered_to_stores)
                },
            bubbleText = null,
            color1 = colorGreen,
            color2 = colorGreen,
            color3 = colorGreen,
            color1line = colorGreen,
            color2line = colorGreen,
            useGradient1 = true,
            useGradient2 = true,
            useGradient3 = true,
        )
    }

    /**
     * The container is shown only when show is true and the release is not older than the
     * threshold. Example: a release dated 10 days ago gives getDaysBetween > 7, so releaseRecent
     * is true and the container is GONE. A release 3 days ago, or a null date, stays VISIBLE.
     */
    private fun showStatusContainerMaybe(releaseDate: Date?, show: Boolean) {
        // we only show the status if the release date is recent (7 days ago)
        val releaseRecent = (releaseDate != null && DateTimeUtils.getDaysBetween(releaseDate, Date()) > 7)
        statusContainer?.visibility =
            if (show && !releaseRecent) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    private fun showStatusTakenDown() {
        txtTakenDown?.visibility = View.VISIBLE
        txtTakenDown?.text = strTakenDown
        // Darkens the image with the shared semi-transparent black. hideStatusTakenDown removes
        // this filter again.
        imageView?.setColorFilter(colorBlackSemiTransparent)

        txtTakenDown?.compoundDrawablePadding = resources!!.getDimensionPixelSize(R.dimen.margin_item_separation_10dp)
        // Puts the red "not interested" icon above the label, in the top drawable slot; the other
        // slots take 0 (none).
        txtTakenDown?.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.ic_not_interested_red_700_36dp,
            0,
            0,
        )
    }

    /**
     * A null status returns at once and leaves every child view as it was from the previous call.
     */
    fun setStatus(releaseStatusData: ReleaseStatusData) {
        val status = releaseStatusData.status ?: return

        // Stays at the default (color1 = 0) for TAKEN_DOWN and for statuses not listed below. That
        // value makes the final branch hide the container instead of drawing steps.
        var setup = LayoutSetup()
        val scheduleType = releaseStatusData.scheduleType
        val preview = releaseStatusData.preview
        // The small preview draws bare circles without labels or connecting lines. These
        // StatusView settings are only ever turned off here, never back on.
        if (ReleasesRecyclerView.Preview.SMALL == preview) {
            statusView?.setShowText(false)
            statusView?.setShowLines(false)
            statusView?.setCircleDistance(R.dimen.spacing_status_view)
        }
        val releaseDate = releaseStatusData.releaseDate
        when (status) {
            ReleaseStatus.PENDING -> {
                setup = setPending(releaseStatusData)
            }
            ReleaseStatus.NOT_APPROVED -> {
                setup = setNotApproved(releaseStatusData)
            }
            ReleaseStatus.DELIVERED -> {
                setup =
                    when (scheduleType) {
                        ScheduleType.STATIC -> setDelivered(releaseStatusData)
                        // ASAP deliveries reuse the released-style layout. Its third step depends
                        // on whether a release date exists.
                        ScheduleType.ASAP -> setAsapReleased(releaseDate)
                    }
            }
            ReleaseStatus.RELEASED -> {
                setup = setReleased(releaseStatusData)
            }
            ReleaseStatus.TAKEN_DOWN -> {
                statusContainer?.visibility = View.GONE
                showStatusTakenDown()
                // useGradient1 is set but color1 stays 0, so no steps are built. The container
                // stays GONE through showStatusContainerMaybe(releaseDate, false).
                setup = LayoutSetup(useGradient1 = true)
            }
            else -> {
                showStatusContainerMaybe(releaseDate, false)
                hideStatusTakenDown()
            }
        }
        // The bubble is shown only when both views were found in the inflated layout and exists()
        // holds for the bubble text. Otherwise it is hidden, which also clears a bubble left from
        // an earlier NOT_APPROVED call.
        if (txtBubble != null && bubbleContainer != null && setup.bubbleText.exists()) {
            bubbleContainer?.visibility = View.VISIBLE
            txtBubble?.text = setup.bubbleText
        } else {
            bubbleContainer?.visibility = View.GONE
        }

        // A color1 of 0 is the "nothing to draw" marker: every builder that draws steps sets a
        // nonzero green here.
        if (setup.color1 != 0) {
            val statusSteps =
                listOf(
                    StatusStep(
                        color = setup.color1,
                        lineColor = setup.color1line,
                        text = setup.textStep1,
                        useGradient = setup.useGradient1,
                    ),
                    StatusStep(
                        color = setup.color2,
                        lineColor = setup.color2line,
                        text = setup.textStep2,
                        useGradient = setup.useGradient2,
                    ),
                    StatusStep(
                        color = setup.color3,
                        lineColor = 0,
                        text = setup.textStep3,
                        useGradient = setup.useGradient3,
                    ),
                )

            statusView?.setSteps(statusSteps)
            // Forces a redraw with the new steps, even if the view's size did not change.
            statusView?.invalidate()
        } else {
            showStatusContainerMaybe(releaseDate, false)
        }
    }

    /**
     * Plain value holder passed from the set* builders to setStatus. Color fields hold resolved
     * color ints, not resource ids, and 0 means unset.
     */
    data class LayoutSetup(
        val textStep1: String? = null,
        val textStep2: String? = null,
        val textStep3: String? = null,
        val bubbleText: String? = null,
        val color1: Int = 0,
        val color1line: Int = 0,
        val color2: Int = 0,
        val color2line: Int = 0,
        val color3: Int = 0,
        val useGradient1: Boolean = false,
        val useGradient2: Boolean = false,
        val useGradient3: Boolean = false,
    )

    /**
     * Static cache shared across instances. Zero means "not loaded yet" and is checked through
     * colorGreen in init.
     */
    companion object {
        private var colorGreen = 0
        private var colorRed = 0
        private var colorYellow = 0
        private var colorGrey = 0
        private var colorBlackSemiTransparent = 0
    }
}
