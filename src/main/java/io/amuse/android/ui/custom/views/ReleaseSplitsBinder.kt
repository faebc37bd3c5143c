/*
 * Binds one release-split row for a Binder-based list adapter. onBindViewHolder fills the artist
 * photo, name, a status label, the rate as a rounded percentage and a circular progress bar. The
 * three getters give the Binder framework the holder class, item class and layout for this row
 * type.
 */
package io.amuse.android.ui.custom.views

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dinuscxj.progressbar.CircleProgressBar
import io.amuse.android.R
import io.amuse.android.data.network.model.releaseSplit.ReleaseSplitDto as ReleaseSplitModel
import io.amuse.android.domain.model.releaseSplit.ReleaseSplitStatus
import io.amuse.android.misc.getResString
import io.amuse.android.misc.loadArtistPhoto
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder
import kotlin.math.roundToInt

class ReleaseSplitsBinder : Binder<ReleaseSplitsBinder.ViewHolder, ReleaseSplitModel>() {


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: ViewHolder, item: ReleaseSplitModel, position: Int) {
        viewHolder.itemView.apply {
            // Each !! throws if item_release_splits_confirmed lacks the view with that id.
            val imgLeft = findViewById<ImageView>(R.id.imgLeft)!!
            imgLeft.loadArtistPhoto(item.userId, item.profilePhoto, item.fullName)

            findViewById<TextView>(R.id.txtArtistName)!!.text = item.fullName
            findViewById<TextView>(R.id.txtRole)!!.text =
                when (item.status) {
                    // The status label goes into txtRole; any status other than these three shows
                    // an empty string.
                    ReleaseSplitStatus.PENDING -> getResString(R.string.release_splits_status_validation_in_progress)
                    ReleaseSplitStatus.ACTIVE -> getResString(R.string.release_splits_status_confirmed)
                    ReleaseSplitStatus.CONFIRMED -> getResString(R.string.release_splits_status_validated)
                    else -> ""
                }

            // The rate is scaled by 100 and rounded for both the text and the progress. For
            // example, 0.335 gives 33.5, which roundToInt makes 34, so the row shows "34%" and the
            // progress is 34 out of a max of 100.
            val rate = item.rate * 100
            findViewById<TextView>(R.id.txtRight)!!.text = "${rate.roundToInt()}%"

            findViewById<CircleProgressBar>(R.id.progress)!!.apply {
                setMax(100)
                setProgress(rate.roundToInt())
            }
        }
    }

    override fun getViewHolderClass(): Class<ViewHolder> = ViewHolder::class.java

    override fun getItemClass(): Class<ReleaseSplitModel> = ReleaseSplitModel::class.java

    override fun getLayoutId(): Int = R.layout.item_release_splits_confirmed

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)

}
