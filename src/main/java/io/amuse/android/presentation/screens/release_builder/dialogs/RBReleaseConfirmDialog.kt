/*
 * Shows a summary of a release for the user to confirm: a bulleted subtitle with release type,
 * track count and date, a body text with the number of delivery days, and the list of tracks. The
 * model arrives as JSON in the fragment arguments; newInstance writes it and onCreate parses it
 * with Gson. onViewCreated then fills the views from the model and wires the two buttons, each of
 * which dismisses the dialog before calling the listener. The injected RBDateCalculator supplies
 * the day count, with a separate priority count for express delivery.
 */
package io.amuse.android.presentation.screens.release_builder.dialogs

import android.graphics.Typeface.BOLD
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.DialogRelease2ConfirmBinding
import io.amuse.android.presentation.screens.release_builder.RBDateCalculator
import io.amuse.android.presentation.screens.release_builder.UtilsRB
import io.amuse.android.presentation.screens.release_builder.release.track.RBTrackModel
import io.amuse.android.util.extensions.analytics
import io.amuse.android.util.extensions.getResString
import io.amuse.android.util.extensions.setOnSafeClickListener
import io.c0nnector.github.least.LeastAdapter
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint
class RBReleaseConfirmDialog : BaseDialogMaxHeightFragment() {

    @Inject
    lateinit var dateCalculator: RBDateCalculator

    interface Listener {
        fun onCancel()
        fun onRelease()
    }

    /**
     * Not stored in the arguments; the caller sets it after newInstance.
     */
    var listener: Listener? = null
    /**
     * Null when the arguments carry no JSON, and then setupUI leaves the subtitle, body and list
     * unfilled.
     */
    private var item: RBReleaseConfirmModel? = null

    /**
     * Placed after each bullet dot in the subtitle.
     */
    private val strSpace = "  "
    private val strDot = getResString (R.string.release_special_dot)

    /**
     * A single binder renders every track row; the rows come from the model's tracks in setupUI.
     */
    private val binder = RBTrackOverviewBinder()
    private val itemsAdapter: LeastAdapter<RBTrackModel> = LeastAdapter.Builder()
        .binder(binder)
        .build(context) as LeastAdapter<RBTrackModel>

    override val layoutRes: Int get() = R.layout.dialog_release2_confirm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog's window is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogAmuseBlack)

        val json = arguments?.getString("release_complete")
        item = json?.let { Gson().fromJson(it, RBReleaseConfirmModel::class.java) }

        analytics.trackRBSummary()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
    }

    private fun setupUI() {
        with(getDataBinding<DialogRelease2ConfirmBinding>().recyclerview) {
            layoutManager = LinearLayoutManager(context)
            // Keeps up to 100 row views off-screen, so scrolling back reuses them without
            // rebinding.
            setItemViewCacheSize(100)
            isNestedScrollingEnabled = true
            adapter = itemsAdapter
        }

        item?.let { model ->

            setupSubtitle(model.releaseDate, model.tracks.size)
            setupBodyText(model.isExpressDelivery)

            itemsAdapter.replace(model.tracks)
        }
    }

    private fun setupListeners() {
        getDataBinding<DialogRelease2ConfirmBinding>().btnRelease.setOnSafeClickListener {
            // The isRemoving check skips a second dismiss when the fragment is already being
            // removed; the listener is called either way.
            if (!isRemoving) dismiss()
            listener?.onRelease()
        }
        getDataBinding<DialogRelease2ConfirmBinding>().btnCancel.setOnSafeClickListener {
            if (!isRemoving) dismiss()
            listener?.onCancel()
        }
    }

    private fun setupBodyText(expressDelivery: Boolean) {
        // Express delivery picks the priority count. If getPlusDaysProPriority returns 3, "3"
        // fills the days string, and that string then fills the flexible message.
        val readableDays = if (expressDelivery) dateCalculator.getPlusDaysProPriority().toString() else dateCalculator.getPlusDays().toString()
        val txtDays = getResString (R.string.release_confirm_lbl_message_days, readableDays)
        val strFormat = getResString (R.string.release_confirm_lbl_message_flexible)
        val subtitle = String.format(strFormat, txtDays)
        getDataBinding<DialogRelease2ConfirmBinding>().textView39.text = subtitle
    }

    private fun setupSubtitle(date: Date?, tracks: Int) {

        // A null result from formatting becomes an empty string.
        val readableDate = UtilsRB.formatReleaseDateShort(date) ?: ""
        val readableReleaseType = UtilsRB.getReadableReleaseType(requireContext(), tracks)

        // Picks the singular or plural wording by track count; both formats take the readable type
        // and the count.
        val strReleaseType = if (tracks == 1) R.string.release_confirm_lbl_release_type else R.string.release_confirm_lbl_release_type_multiple
        val strSubtitle1 = String.format(getResString (strReleaseType), readableReleaseType, tracks)
        val strSubtitle2 = String.format(getResString (R.string.release_confirm_lbl_release_date), readableDate)

        val builder = SpannableStringBuilder()

        builder.append(strDot).append(strSpace)
        builder.append(strSubtitle1)
        // Bolds from the first "(" up to, but not including, the first ")" in the built text;
        // because the span is EXCLUSIVE_EXCLUSIVE, it does not grow when more text is appended.
        run {
            val spanString = builder.toString()
            val startIndex = spanString.indexOf("(")
            val endIndex = spanString.indexOf(")")
            builder.setSpan(StyleSpan(BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        builder.append("\n")

        builder.append(strDot).append(strSpace)
        builder.append(strSubtitle2)
        // Bolds from where the date first appears in the whole text up to the final character,
        // which stays plain.
        run {
            val spanString = builder.toString()
            val startIndex = spanString.indexOf(readableDate)
            val endIndex = spanString.length -1
            builder.setSpan(StyleSpan(BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // The builder is assigned directly so its bold spans carry over to the TextView.
        getDataBinding<DialogRelease2ConfirmBinding>().txtSubtitle.text = builder
    }

    companion object {
        /**
         * The model is stored as a Gson JSON string under "release_complete", the key that
         * onCreate reads back.
         */
        fun newInstance(item: RBReleaseConfirmModel): RBReleaseConfirmDialog {
            val fragment = RBReleaseConfirmDialog()
            val args = Bundle()
            val jsonInput = Gson().toJson(item, RBReleaseConfirmModel::class.java)
            args.putString("release_complete", jsonInput)
            fragment.arguments = args
            return fragment
        }
    }
}
