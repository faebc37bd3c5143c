/*
 * Binds one country's stream summary into a list row, as a Binder from the least library that the
 * list adapter drives through getLayoutId, getViewHolderClass, getItemClass and then
 * onBindViewHolder for each item. The row shows the country name and emoji and a locale-formatted
 * stream count, which is weekly or total depending on the viewType given at construction. In
 * weekly mode it also shows the rounded percentage change with a green up or red down arrow. The
 * two arrow drawables are tinted once when the binder is built and are shared by every row it
 * binds.
 */
package io.amuse.android.ui.custom.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.core.repository.api.model.CountryStreamsSummaryModel
import io.amuse.android.ui.screens.navigation.streams.StreamsOverviewFragment
import io.amuse.android.util.UtilDrawable
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder
import java.text.NumberFormat
import kotlin.math.roundToInt

class CountryItemBinder(
    context: Context?,
    private val viewType: StreamsOverviewFragment.ViewType
) : Binder<CountryItemBinder.ViewHolder, CountryStreamsSummaryModel>() {

    /**
     * Built once per binder, not per row, so binding never re-tints the drawable; the nullable
     * context is passed straight to UtilDrawable.tintDrawable.
     */
    private var arrowUp: Drawable = UtilDrawable.tintDrawable(
        context,
        R.drawable.ic_arrow_up_legacy,
        R.color.system_good_green
    )

    private var arrowDown: Drawable = UtilDrawable.tintDrawable(
        context,
        R.drawable.ic_arrow_down_legacy,
        R.color.system_bad_red
    )

    override fun getLayoutId() = R.layout.list_item_country_legacy

    override fun getViewHolderClass() = ViewHolder::class.java

    override fun getItemClass() = CountryStreamsSummaryModel::class.java

    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        item: CountryStreamsSummaryModel,
        position: Int
    ) {
        val context = viewHolder.itemView.context

        Sydalio.setText(viewHolder.itemView.findViewById<TextView>(R.id.txtTitle), item.country)

        // WEEKLY shows streams7d, and any other ViewType falls back to streamsTotal.
        val streamsCount = if (viewType == StreamsOverviewFragment.ViewType.WEEKLY) {
            item.streams7d
        } else {
            item.streamsTotal
        }

        // Formats with the device's default locale, so 1234567 becomes "1,234,567" under a US
        // locale; the result is then put into the subtitle string resource.
        val subtitle = NumberFormat.getNumberInstance().format(streamsCount)

        Sydalio.setText(
            viewHolder.itemView.findViewById<TextView>(R.id.txtSubtitle),
            String.format(Sydalio.getStringNoDefaultValue(context, R.string_legacy.list_total_country_summary_subtitle), subtitle)
        )
        Sydalio.setText(viewHolder.itemView.findViewById<TextView>(R.id.txtEmoji), item.countryEmoji)

        // roundToInt rounds ties upward, so 2.5 gives 3 and -0.4 gives 0, and a change that rounds
        // to 0 hides the arrow below.
        val percentageChange = item.percentageChange.roundToInt()

        // Visibility is set on every bind because rows are recycled, and a recycled row must not
        // keep an arrow from an earlier item.
        viewHolder.itemView.findViewById<TextView>(R.id.txtArrow).visibility =
            if (viewType == StreamsOverviewFragment.ViewType.WEEKLY && percentageChange != 0) View.VISIBLE
            else View.GONE

        // Only a visible arrow gets text and an icon, so the two branches below only run for
        // weekly rows with a non-zero change.
        viewHolder.itemView.findViewById<TextView>(R.id.txtArrow).takeIf { it.visibility == View.VISIBLE }?.let { view ->
            when {
                percentageChange > 0 -> {
                    Sydalio.setText(
                        view,
                        String.format(
                            Sydalio.getStringNoDefaultValue(
                                view.context,
                                R.string_legacy.list_arrow_percentage_change_up
                            ), percentageChange
                        )
                    )
                    // Puts the arrow above the text; a recycled view that earlier showed the other
                    // arrow is overwritten here.
                    view.setCompoundDrawablesWithIntrinsicBounds(null, arrowUp, null, null)
                }

                // The negative value goes to the format unchanged, so -12 is formatted as -12,
                // with its sign.
                percentageChange < 0 -> {
                    Sydalio.setText(
                        view,
                        String.format(
                            Sydalio.getStringNoDefaultValue(
                                view.context,
                                R.string_legacy.list_arrow_percentage_change_down
                            ), percentageChange
                        )
                    )
                    view.setCompoundDrawablesWithIntrinsicBounds(null, arrowDown, null, null)
                }
            }
        }
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)
}
