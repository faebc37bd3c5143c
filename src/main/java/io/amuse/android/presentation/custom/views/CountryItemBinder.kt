/*
 * Binds one country's stream summary into a row of the country list: its name, its emoji, a
 * locale-formatted stream count, and a rounded percentage-change label with a green up or red down
 * arrow. The view type given at construction applies to every row the binder handles. It decides
 * whether the 7-day or the total stream count is shown, and whether the trend arrow may appear at
 * all. The least library calls onBindViewHolder for each item, using the holder class and layout
 * declared by the three getters.
 */
package io.amuse.android.presentation.custom.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import com.sydalio.android.Sydalio

import io.amuse.android.R
import io.amuse.android.data.network.model.streams_overview.track_overview.CountryStreamsSummaryDto
import io.amuse.android.presentation.screens.navigation.tabs.streams.StreamsViewType
import io.amuse.android.util.UtilDrawable
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder

import java.text.NumberFormat

import kotlin.math.roundToInt

class CountryItemBinder(context: Context?, val viewType: StreamsViewType) :
    Binder<CountryItemBinder.ViewHolder, CountryStreamsSummaryDto>() {

    /**
     * Both tinted arrows are built once per binder and reused by every row it binds, so tinting is
     * not repeated on each bind.
     */
    private var arrowUp: Drawable = UtilDrawable.tintDrawable(
        context,
        R.drawable.ic_arrow_up,
        R.color.system_good_green
    )
    private var arrowDown: Drawable = UtilDrawable.tintDrawable(
        context,
        R.drawable.ic_arrow_down,
        R.color.system_bad_red
    )

    override fun getViewHolderClass() = ViewHolder::class.java

    override fun getItemClass() = CountryStreamsSummaryDto::class.java

    override fun getLayoutId() = R.layout.list_item_country

    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        item: CountryStreamsSummaryDto,
        position: Int
    ) {
        val ctx = viewHolder.itemView.context

        // The non-null assertion throws if list_item_country lacks this id, so the layout and
        // these ids must stay in step.
        viewHolder.itemView.findViewById<TextView>(R.id.txtTitle)!!.run {
            Sydalio.setText(this, item.country)
        }

        // WEEKLY shows streams7d and every other view type falls back to streamsTotal.
        // NumberFormat uses the default locale, so 12345 may render as "12,345" or "12 345".
        val streams = when (viewType) {
            StreamsViewType.WEEKLY -> NumberFormat.getNumberInstance().format(item.streams7d)
            else -> NumberFormat.getNumberInstance().format(item.streamsTotal)
        }

        viewHolder.itemView.findViewById<TextView>(R.id.txtSubtitle)!!.run {
            Sydalio.setText(
                this,
                String.format(
                    Sydalio.getStringNoDefaultValue(ctx, R.string.list_total_country_summary_subtitle),
                    streams
                )
            )
        }

        viewHolder.itemView.findViewById<TextView>(R.id.txtEmoji)!!.run {
            Sydalio.setText(this, item.countryEmoji)
        }

        // Rounding decides whether the arrow appears: 2.6 becomes 3 and shows an up arrow, while
        // -0.4 becomes 0 and hides it.
        val percentageChange = item.percentageChange.roundToInt()

        // The trend arrow is only shown in the weekly view and when there is a change
        viewHolder.itemView.findViewById<TextView>(R.id.txtArrow)!!.run {
            visibility =
                if (viewType == StreamsViewType.WEEKLY && percentageChange != 0) View.VISIBLE else View.GONE
        }

        // This reads back the visibility set just above, so text and icon are only set for weekly
        // rows with a non-zero change. Hidden rows keep whatever text a recycled holder had.
        viewHolder.itemView.findViewById<TextView>(R.id.txtArrow)!!.run {
            if (visibility == View.VISIBLE) {
                when {
                    percentageChange > 0 -> {
                        Sydalio.setText(
                            this, String.format(
                                Sydalio.getStringNoDefaultValue(
                                    context,
                                    R.string.arrow_percentage_change_up
                                ), percentageChange
                            )
                        )
                        setCompoundDrawablesWithIntrinsicBounds(null, arrowUp, null, null)
                    }
                    // The down string receives the signed value, so a change of -3 is formatted as
                    // -3, not 3.
                    percentageChange < 0 -> {
                        Sydalio.setText(
                            this, String.format(
                                Sydalio.getStringNoDefaultValue(
                                    context,
                                    R.string.arrow_percentage_change_down
                                ), percentageChange
                            )
                        )
                        setCompoundDrawablesWithIntrinsicBounds(null, arrowDown, null, null)
                    }
                }
            }
        }
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)
}
