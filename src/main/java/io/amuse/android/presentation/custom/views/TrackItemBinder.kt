/*
 * Binds a track's stream summary into a list row: a title, a stream-count subtitle, a rounded
 * cover image and, in the weekly view only, a percentage-change badge. The constructor tints the
 * up and down arrow drawables once, and every bind reuses them. The StreamsViewType passed in
 * decides which stream count is shown and whether the badge can appear.
 */
package io.amuse.android.presentation.custom.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sydalio.android.Sydalio
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import io.amuse.android.R
import io.amuse.android.data.network.model.streams_overview.track_overview.TrackStreamsSummaryDto
import io.amuse.android.presentation.screens.navigation.tabs.streams.StreamsViewType
import io.amuse.android.util.ImageUtils
import io.amuse.android.util.UtilDrawable
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder
import java.text.NumberFormat
import kotlin.math.roundToInt

class TrackItemBinder(
    context: Context?,
    @get:JvmName("getViewType_2")
    val viewType: StreamsViewType
) : Binder<TrackItemBinder.ViewHolder, TrackStreamsSummaryDto>() {

    class ViewHolder(itemView: View): BaseViewHolder(itemView)
    /**
     * Tinted once per binder rather than on each bind, so every row showing an upward change
     * attaches this same drawable instance.
     */
    private var arrowUp: Drawable = UtilDrawable.tintDrawable(context, R.drawable.ic_arrow_up, R.color.system_good_green)
    private var arrowDown: Drawable = UtilDrawable.tintDrawable(context, R.drawable.ic_arrow_down, R.color.system_bad_red)
    /**
     * Pixel size of a small grid card, or 50 when the binder was built without a context.
     */
    public val dimen = context?.resources?.getDimensionPixelOffset(R.dimen.grid_card_size_small) ?: 50

    override fun getViewHolderClass(): Class<ViewHolder> = ViewHolder::class.java

    override fun getItemClass(): Class<TrackStreamsSummaryDto> = TrackStreamsSummaryDto::class.java

    override fun getLayoutId(): Int =
        R.layout.item_with_title_subtitle_single_image

    override fun onBindViewHolder(viewHolder: ViewHolder, item: TrackStreamsSummaryDto, position: Int) {
        val context = viewHolder.itemView.context
        val imgSize = context.resources.getDimensionPixelOffset(R.dimen.grid_card_size_small)

        // Falls back to the ISRC when the track has no name.
        Sydalio.setText(viewHolder.itemView.findViewById<TextView>(R.id.txtTitle), item.trackName ?: item.isrc)

        // subtitle
        val streams = when (viewType) {
            // The weekly view shows the 7-day count and every other view shows the all-time total.
            // A missing total or count becomes 0, and the default-locale number format groups the
            // digits, so 12345 becomes "12,345" in an English locale.
            StreamsViewType.WEEKLY -> {
                NumberFormat.getNumberInstance().format(item.total?.streams7d ?: 0)
            }
            else -> {
                NumberFormat.getNumberInstance().format(item.total?.streamsTotal ?: 0)
            }
        }
        // The grouped count is placed into the subtitle string through String.format.
        Sydalio.setText(
            viewHolder.itemView.findViewById<TextView>(R.id.txtSubtitle),
            Sydalio.getStringNoDefaultValue(context, R.string.list_total_track_summary_subtitle).format(streams)
        )

        // cover art
        val options = RequestOptions()
            .transform(CenterCrop(), RoundedCorners(10))
            .override(imgSize, imgSize)
            .placeholder(R.drawable.placeholder_square)
            .fallback(R.drawable.placeholder_square)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        // The options crop to the center, round the corners by 10 px and load the image as an
        // imgSize square. placeholder_square shows while loading and also when coverArtUrl is
        // null. The request is built before into() so that ImageUtils.addStagingFallbackFix
        // receives it with the same options before the load starts.
        val request =
            Glide
                .with(context)
                .load(item.coverArtUrl)
                .apply(options)
        ImageUtils.addStagingFallbackFix(context, request, options, item.coverArtUrl)
        request
            .into(viewHolder.itemView.findViewById<ImageView>(R.id.imgLeft)!!)

        // percentage
        val percentage = item.total?.percentageChange?.roundToInt() ?: 0
        // roundToInt rounds halves upward, so 2.5 gives 3, while -0.4 gives 0 and hides the badge.
        val txtArrow = viewHolder.itemView.findViewById<TextView>(R.id.txtArrow)!!
        // Visibility is set on every bind because rows are recycled. The badge shows only in the
        // weekly view and only for a non-zero rounded change.
        txtArrow.visibility = if (viewType == StreamsViewType.WEEKLY && percentage != 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (txtArrow.visibility == View.VISIBLE) {
            if (percentage > 0) {
                Sydalio.setText(
                    txtArrow,
                    Sydalio.getStringNoDefaultValue(txtArrow.context, R.string.arrow_percentage_change_up).format(percentage)
                )
                // The arrow sits above the text.
                txtArrow.setCompoundDrawablesWithIntrinsicBounds(null, arrowUp, null, null)
            } else if (percentage < 0) {
                // The negative value keeps its minus sign when it is formatted into the down
                // string.
                Sydalio.setText(
                    txtArrow,
                    Sydalio.getStringNoDefaultValue(txtArrow.context, R.string.arrow_percentage_change_down).format(percentage)
                )
                txtArrow.setCompoundDrawablesWithIntrinsicBounds(null, arrowDown, null, null)
            }
        }
    }
}
