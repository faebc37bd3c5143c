/*
 * Shows a confirmation summary of a release before it is submitted and reports the user's choice
 * to a host-supplied listener. The release model travels into the dialog as JSON in its arguments
 * bundle. onCreate reads it back and fetches the date calculator. onViewCreated then fills the
 * track list, the subtitle lines and the body text, and wires both buttons. Because onCreate sets
 * the state that the view setup reads, it must run first.
 */
package io.amuse.android.ui.screens.release_builder.dialogs

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.Sydalio
import com.google.gson.Gson
import io.amuse.android.App
import io.amuse.android.R
import io.amuse.android.misc.analytics
import io.amuse.android.misc.getResString
import io.amuse.android.misc.setOnSafeClickListener
import io.amuse.android.ui.base.BaseDialog
import io.amuse.android.ui.screens.release_builder.RBDateCalculator
import io.amuse.android.ui.screens.release_builder.UtilsRB
import io.amuse.android.ui.screens.release_builder.release.track.RBTrackModel
import io.c0nnector.github.least.LeastAdapter
import java.util.Date

class RBReleaseConfirmDialog : BaseDialog() {

    companion object {
        /**
         * Serializes the model with Gson under the "release_complete" key; onCreate reads the same
         * key back, so the two strings must stay in sync.
         */
        fun newInstance(item: RBReleaseConfirmModel) =
            RBReleaseConfirmDialog().apply {
                arguments = Bundle().apply {
                    putString(
                        "release_complete",
                        Gson().toJson(item, RBReleaseConfirmModel::class.java)
                    )
                }
            }
    }

    /**
     * Each callback fires from a button click right after the dialog is asked to dismiss.
     */
    interface Listener {
        fun onRelease()
        fun onCancel()
    }

    /**
     * Two spaces placed between the bullet dot and the text of each subtitle line.
     */
    private val strSpace = "  "
    private val strDot = getResString(R.string_legacy.release_special_dot)

    /**
     * Assigned in onCreate and read by setupBodyText, which only runs after the view exists.
     */
    private lateinit var dateCalculator: RBDateCalculator

    /**
     * Stays null when the arguments or the key are absent; setupUI then leaves the list, subtitle
     * and body text unfilled.
     */
    private var item: RBReleaseConfirmModel? = null
    /**
     * Set by the host; if it is null, a click only dismisses the dialog.
     */
    var listener: Listener? = null

    private val binder = RBTrackOverviewBinder()
    /**
     * Renders RBTrackModel rows through the binder; rows are supplied later by replace in setupUI.
     */
    private val itemsAdapter: LeastAdapter<RBTrackModel> =
        LeastAdapter.Builder().binder(binder).build(context) as LeastAdapter<RBTrackModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NO_TITLE, R.string.style_alert_dialog_amuse_black)
        super.onCreate(savedInstanceState)
        val item = arguments?.getString("release_complete")
        this.item = item?.let { Gson().fromJson(it, RBReleaseConfirmModel::class.java) }
        dateCalculator = App.appComponent.dateCalculator
        // Runs on every onCreate, so a recreated fragment tracks the summary again.
        analytics.trackRBSummary()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
    }

    private fun setupUI() {
        requireView().findViewById<RecyclerView>(R.id.recyclerview)?.apply {
            layoutManager = LinearLayoutManager(context)
            setItemViewCacheSize(100)
            isNestedScrollingEnabled = true
            adapter = itemsAdapter
        }

        item?.run {
            // The track count picks the singular or plural wording and fills the count in the
            // subtitle.
            setupSubtitle(releaseDate, tracks.size)
            setupBodyText(isExpressDelivery)
            itemsAdapter.replace(tracks)
        }
    }

    private fun setupListeners() {
        requireView().findViewById<Button>(R.id.btnRelease).setOnSafeClickListener {
            // The isRemoving check skips a second dismiss while the dialog is already being
            // removed; the listener is notified either way.
            if (!isRemoving) dismiss()
            listener?.onRelease()
        }

        requireView().findViewById<Button>(R.id.btnCancel).setOnSafeClickListener {
            if (!isRemoving) dismiss()
            listener?.onCancel()
        }
    }

    private fun setupBodyText(isExpressDelivery: Boolean) {
        // The express flag picks plusDaysPriority instead of plusDays. The number is first
        // inserted into the days phrase, and that phrase is then inserted into the message
        // template.
        val minBusinessDays = (if (isExpressDelivery) dateCalculator.plusDaysPriority else dateCalculator.plusDays).toString()
        val businessDays = getResString(R.string_legacy.release_confirm_lbl_message_days, minBusinessDays)
        val bodyText = String.format(getResString(R.string_legacy.release_confirm_lbl_message_flexible), businessDays)

        Sydalio.setText(requireView().findViewById<TextView>(R.id.textView39), bodyText)
    }

    private fun setupSubtitle(releaseDate: Date, numberOfSingles: Int) {
        val date = UtilsRB.formatReleaseDateShort(releaseDate).orEmpty()

        val songStr = UtilsRB.getReadableReleaseType(requireContext(), numberOfSingles)
        val spannableStr = SpannableStringBuilder()

        // For example, one track uses the singular format and three tracks use the multiple one;
        // both receive songStr, then the count.
        val songCountFormat = if (numberOfSingles == 1) R.string_legacy.release_confirm_lbl_release_type else R.string_legacy.release_confirm_lbl_release_type_multiple
        val songCountText = String.format(getResString(songCountFormat), songStr, numberOfSingles)

        val releaseFormat = R.string_legacy.release_confirm_lbl_release_date
        val releaseText = String.format(getResString(releaseFormat), date)

        // Each line is the dot, two spaces, then the text.
        spannableStr.append(strDot).append(strSpace)
        spannableStr.append(songCountText)

        // Bold the part of the song count line between the parentheses
        var span = spannableStr.toString()
        // The bold span starts at "(" and stops before ")", because the end index is exclusive.
        var firstDateIndex = span.indexOf("(")
        var lastDateIndex = span.indexOf(")")
        spannableStr.setSpan(StyleSpan(Typeface.BOLD), firstDateIndex, lastDateIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStr.append("\n")
        spannableStr.append(strDot).append(strSpace)
        spannableStr.append(releaseText)

        span = spannableStr.toString()

        // Bold from the release date up to the last character
        firstDateIndex = span.indexOf(date)
        lastDateIndex = span.length - 1
        spannableStr.setSpan(StyleSpan(Typeface.BOLD), firstDateIndex, lastDateIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        Sydalio.setText(requireView().findViewById<TextView>(R.id.txtSubtitle), spannableStr)
    }

    override fun getLayoutRes(): Int = R.layout.dialog_release2_confirm
}
