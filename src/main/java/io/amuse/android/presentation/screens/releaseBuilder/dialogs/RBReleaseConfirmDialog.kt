/*
 * Shows a final confirmation dialog for a release, listing its tracks and a two-line summary of
 * release type and date, and reports the user's choice through a listener. newInstance turns the
 * model into JSON in the arguments, onCreate turns it back into item, and onViewCreated then fills
 * the views from it and wires the buttons. The summary bolds text it finds by searching the built
 * string, and the body text picks a day count from dateCalculator by tier.
 */
package io.amuse.android.presentation.screens.releaseBuilder.dialogs

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.DialogRelease2ConfirmBinding
import io.amuse.android.domain.model.release.ScheduleType
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.presentation.screens.releaseBuilder.RBDateCalculator
import io.amuse.android.presentation.screens.releaseBuilder.UtilsRB
import io.amuse.android.presentation.screens.releaseBuilder.model.RBReleaseConfirmModel
import io.amuse.android.presentation.screens.releaseBuilder.model.RBTrackModel
import io.amuse.android.util.getResString
import io.amuse.android.util.extensions.getAnalytics
import io.amuse.android.util.extension.setOnSafeClickListener
import io.c0nnector.github.least.LeastAdapter
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint
class RBReleaseConfirmDialog : Hilt_RBReleaseConfirmDialog<DialogRelease2ConfirmBinding>() {

    /**
     * Supplies the per-tier day counts used in the body message; it is injected, so it is only
     * usable after Hilt injection, which runs before onCreate.
     */
    @Inject lateinit var dateCalculator: RBDateCalculator

    /**
     * Stays null if the arguments hold no JSON, in which case setupUI leaves the subtitle, body
     * and list empty.
     */
    private var item: RBReleaseConfirmModel? = null
    /**
     * Not kept in the arguments, so an instance the system recreates starts with no listener until
     * one is set again, and button clicks then only dismiss.
     */
    var listener: Listener? = null

    private val strSpace = "  "
    private val strDot = getResString(R.string.release_special_dot)

    private val binder = RBTrackOverviewBinder()

    /**
     * Feeds RBTrackOverviewBinder rows; its contents are set once in setupUI from item.tracks.
     */
    private val itemsAdapter =
        LeastAdapter.Builder().binder(binder).build(context) as LeastAdapter<RBTrackModel>

    override val layoutRes: Int get() = R.layout.dialog_release2_confirm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(
            STYLE_NO_FRAME,
            R.style.AlertDialogAmuseBlack,
        )

        val json = arguments?.getString(ARG_COMPLETE)
        // Reverses the Gson encoding done in newInstance, so both sides must use the same model
        // class.
        item = json?.let { Gson().fromJson(json, RBReleaseConfirmModel::class.java) }

        getAnalytics().trackRBSummary()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
    }

    private fun setupListeners() {
        dataBinding.btnRelease.setOnSafeClickListener {
            // Skips dismiss when the dialog is already being removed, so a second tap does not
            // dismiss twice; the listener is still called after that.
            if (!isRemoving) {
                dismiss()
            }
            listener?.onRelease()
        }
        dataBinding.btnCancel.setOnSafeClickListener {
            if (!isRemoving) {
                dismiss()
            }
            listener?.onCancel()
        }
    }

    private fun setupUI() {
        val recyclerView = dataBinding.recyclerview
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // Keeps up to 100 off-screen track rows built instead of rebinding them on scroll.
        recyclerView.setItemViewCacheSize(100)
        recyclerView.isNestedScrollingEnabled = true
        recyclerView.adapter = itemsAdapter

        item?.let {
            setupSubtitle(it.releaseDate, it.tracks.size, it.scheduleType)
            setupBodyText(it.tier)
            itemsAdapter.replace(it.tracks)
        }
    }

    /**
     * Builds two bullet lines, each starting with strDot and two spaces: the release type with its
     * track count, then either the formatted date (STATIC) or the as-soon-as-possible text; a null
     * date gives an empty date string.
     */
    private fun setupSubtitle(releaseDate: Date?, tracksCount: Int, scheduleType: ScheduleType) {
        val strReleaseDate = UtilsRB.formatReleaseDateShort(releaseDate) ?: ""

        val strReleaseType = UtilsRB.getReadableReleaseType(
            requireContext(),
            tracksCount,
        )
        val spannableStringBuilder = SpannableStringBuilder()

        val releaseTypeLabel =
            if (tracksCount == 1) R.string.release_confirm_lbl_release_type else R.string.release_confirm_lbl_release_type_multiple

        val strSingle = String.format(
            getResString(releaseTypeLabel),
            strReleaseType,
            tracksCount,
        )

        val stringDate = if (scheduleType == ScheduleType.STATIC) {
            val strDate = String.format(getResString(R.string.release_confirm_lbl_release_date), strReleaseDate)
            strDate
        } else {
            val text = getResString(R.string.release_confirm_as_soon_as_possible)
            text
        }

        spannableStringBuilder.append(strDot).append(strSpace)
        spannableStringBuilder.append(strSingle)

        // Bold the text between the parentheses of the release type line
        var index1 = spannableStringBuilder.toString().indexOf("(")
        var index2 = spannableStringBuilder.toString().indexOf(")")
        // Indexes come from the first "(" and ")" in the whole builder, so the label must contain
        // both, with "(" first; with "(" at 10 and ")" at 18, characters 10 to 17 are bold.
        spannableStringBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            index1,
            index2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        spannableStringBuilder.append("\n")

        spannableStringBuilder.append(strDot).append(strSpace)

        spannableStringBuilder.append(stringDate)

        // Bold the release date up to the last character
        if (item?.scheduleType == ScheduleType.STATIC) {
            index1 = spannableStringBuilder.toString().indexOf(strReleaseDate)
            // The date span ends one character before the end of the builder.
            index2 = spannableStringBuilder.toString().length - 1
            spannableStringBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                index1,
                index2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }

        dataBinding.txtSubtitle.text = spannableStringBuilder
    }

    /**
     * PRO and BOOST get their priority day counts and every other tier gets the plain plusDays;
     * the count is formatted into its own string and then into the flexible-date message.
     */
    private fun setupBodyText(tier: Tier) {
        val days = when (tier) {
            Tier.PRO -> dateCalculator.plusDaysProPriority
            Tier.BOOST -> dateCalculator.plusDaysBoostPriority
            else -> dateCalculator.plusDays
        }
        val strDate = getResString(R.string.release_confirm_lbl_message_days, days)
        dataBinding.textView39.text = String.format(getResString(R.string.release_confirm_lbl_message_flexible), strDate)
    }

    interface Listener {
        fun onRelease()
        fun onCancel()
    }

    companion object {
        /**
         * The bundle key holding the JSON form of the confirm model.
         */
        private const val ARG_COMPLETE = "release_complete"

        fun newInstance(item: RBReleaseConfirmModel): RBReleaseConfirmDialog {
            val dialog = RBReleaseConfirmDialog()
            val args = Bundle()
            val json = Gson().toJson(item, RBReleaseConfirmModel::class.java)
            args.putString(ARG_COMPLETE, json)
            dialog.arguments = args
            return dialog
        }
    }
}
