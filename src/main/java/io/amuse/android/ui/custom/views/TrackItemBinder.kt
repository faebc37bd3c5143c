/*
 * Binds one track's stream summary into a list row: the title, a stream count formatted for the
 * locale, a rounded cover image and, in the weekly view only, a colored up or down percentage
 * badge. The view type fixed at construction chooses between the 7-day and all-time figures for
 * every row. The two tinted arrow drawables are built once and shared by all rows this binder
 * fills. Each bind rewrites the row from the model and the row's own context, except the badge,
 * which is hidden rather than cleared.
 */
package io.amuse.android.ui.custom.views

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
import io.amuse.android.core.repository.api.model.TrackStreamsSummaryModel
import io.amuse.android.ui.screens.navigation.streams.StreamsOverviewFragment
import io.amuse.android.util.ImageUtils
import io.amuse.android.util.UtilDrawable
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder
import java.text.NumberFormat
import kotlin.math.roundToInt

class TrackItemBinder(
    context: Context?,
    val viewType: StreamsOverviewFragment.ViewType
) : Binder<TrackItemBinder.ViewHolder,
        TrackStreamsSummaryModel>() {

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)

    /**
     * Tinted once with the constructor's context and shown above the badge text for positive
     * changes.
     */
    private var arrowUp: Drawable = UtilDrawable.tintDrawable(
        context,
        R.drawable.ic_caret_up,
        R.color.system_good_green
    )

    /**
     * Red counterpart of arrowUp, used for negative changes.
     */
    private var arrowDown: Drawable = UtilDrawable.tintDrawable(
        context,
        R.drawable.ic_caret_down,
        R.color.system_bad_red
    )

    /**
     * Defaults to 50 when no context is given. onBindViewHolder reads the same dimension from the
     * row's context into a local of the same name, and that local sizes the cover request.
     */
    val dimen: Int =
        context?.resources?.getDimensionPixelOffset(R.dimen.cover_art_dimen) ?: 50

    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        item: TrackStreamsSummaryModel,
        position: Int
    ) {
        val context = viewHolder.itemView.context
        val dimen = context.resources.getDimensionPixelOffset(R.dimen.cover_art_dimen)

        // Falls back to the ISRC when the track has no name.
        Sydalio.setText(
            viewHolder.itemView.findViewById<TextView>(R.id.txtTitle),
            item.trackName ?: item.isrc
        )

        // A null count from a missing total or missing field is shown as 0.
        val formatNumber = when (viewType) {
            // WEEKLY rows show the 7-day count, and every other view type shows the all-time
            // total. NumberFormat groups digits for the default locale, so 1234567 becomes
            // "1,234,567" in an English locale.
            StreamsOverviewFragment.ViewType.WEEKLY -> {
                NumberFormat.getNumberInstance().format(item.total?.streams7d ?: 0)
            }
            else -> {
                NumberFormat.getNumberInstance().format(item.total?.streamsTotal ?: 0)
            }
        }
        Sydalio.setText(
            viewHolder.itemView.findViewById<TextView>(R.id.txtSubtitle),
            Sydalio.getStringNoDefaultValue(
                context,
                R.string.streams
            ).format(formatNumber)
        )

        // Crops to fill, then rounds the corners by 10 px at a square size of dimen. The
        // placeholder shows while the image loads, and the fallback shows when coverArtUrl is
        // null.
        val options = RequestOptions()
            .transform(CenterCrop(), RoundedCorners(10))
            .override(dimen, dimen)
            .placeholder(R.drawable.ic_cover_art_placeholder)
            .fallback(R.drawable.ic_cover_art_placeholder)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

        val builder = Glide.with(context)
            .load(item.coverArtUrl)
            .apply(options)

        // Receives the builder and options before into() starts the request.
        ImageUtils.addStagingFallbackFix(context, builder, options, item.coverArtUrl)
        builder.into(viewHolder.itemView.findViewById<ImageView>(R.id.imgLeft))

        // Rounds before testing, so 12.6 shows as 13 with the up arrow, while -0.4 rounds to 0 and
        // hides the badge.
        val percentageChange = item.total?.percentageChange?.roundToInt() ?: 0
        val txtArrow = viewHolder.itemView.findViewById<TextView>(R.id.txtArrow).apply {
            // A row hidden here keeps its old text and drawable, which is harmless because they
            // are not visible.
            visibility = if (viewType == StreamsOverviewFragment.ViewType.WEEKLY && percentageChange != 0) View.VISIBLE else View.GONE
        }

        if (txtArrow.visibility == View.VISIBLE) {
            when {
                percentageChange > 0 -> {
                    Sydalio.setText(
                        txtArrow,
                        Sydalio.getStringNoDefaultValue(
                            txtArrow.context,
                            R.string.big_percent_up
                        ).format(percentageChange)
                    )
                    txtArrow.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        arrowUp,
                        null,
                        null
                    )
                }
                // The negative value goes to the format string unchanged, e.g. -8 for an 8 percent
                // drop.
                percentageChange < 0 -> {
                    Sydalio.setText(
                        txtArrow,
                        Sydalio.getStringNoDefaultValue(
                            txtArrow.context,
                            R.string.big_percent_down
                        ).format(percentageChange)
                    )
                    txtArrow.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        arrowDown,
                        null,
                        null
                    )
                }

            }
        }
    }

    override fun getItemClass(): Class<TrackStreamsSummaryModel> = TrackStreamsSummaryModel::class.java

    override fun getViewHolderClass(): Class<TrackItemBinder.ViewHolder> = TrackItemBinder.ViewHolder::class.java

    /**
     * This layout must contain txtTitle, txtSubtitle, imgLeft and txtArrow, which onBindViewHolder
     * looks up by id.
     */
    override fun getLayoutId(): Int = R.layout.item_basic_two_line_left_image

}
