/*
 * Shows a card with the five countries that have the most streams, in two lists: all-time totals
 * and the last seven days. Each constructor inflates the same merge layout into this frame and
 * then wires the chart switch. The switch shows one list and hides the other. setData ranks the
 * countries and builds both adapters and dividers on the first call. Later calls only swap the
 * items. Tapping any row notifies the listener without saying which country was tapped.
 */
package io.amuse.android.ui.custom.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import io.amuse.android.R
import io.amuse.android.core.repository.api.model.CountryStreamsSummaryModel
import io.amuse.android.ui.custom.views.streams.ChartSwitch
import io.amuse.android.ui.screens.navigation.streams.StreamsOverviewFragment
import io.c0nnector.github.least.LeastAdapter
import io.c0nnector.github.least.ListItemListener

class StreamCountriesView : FrameLayout {

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.merge_card_stream_countries_view_legacy, this)
        binding()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        View.inflate(context, R.layout.merge_card_stream_countries_view_legacy, this)
        binding()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.merge_card_stream_countries_view_legacy, this)
        binding()
    }

    interface Listener {
        fun onCountryItemClicked()
    }

    var listener: Listener? = null

    private var adapterCountries: LeastAdapter<Any>? = null
    private var adapterCountriesWeekly: LeastAdapter<Any>? = null

    /**
     * Needs the inflated layout, so each constructor calls it only after View.inflate. Switching
     * only toggles visibility; it does not rebuild or reload either list.
     */
    private fun binding() {
        findViewById<ChartSwitch>(R.id.switchViewCountries).setListener(
            object : ChartSwitch.Listener {
                override fun onSwitchAllClicked() {
                    findViewById<RecyclerView>(R.id.recyclerviewCountries).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.recyclerviewCountriesWeekly).visibility = View.GONE
                }

                override fun onSwitchWeekClicked() {
                    findViewById<RecyclerView>(R.id.recyclerviewCountries).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.recyclerviewCountriesWeekly).visibility = View.VISIBLE
                }
            }
        )
    }

    /**
     * Sorting copies the list, so the caller's order is kept; fewer than five countries simply
     * shows all of them. For example, A (7d 10, total 100) and B (7d 50, total 20) list as B, A in
     * the weekly view and A, B in the all-time view.
     */
    fun setData(countryStreamsSummary: List<CountryStreamsSummaryModel>) {
        val topFiveByWeek = countryStreamsSummary.sortedByDescending { it.streams7d }.take(5)
        val topFiveAllTime = countryStreamsSummary.sortedByDescending { it.streamsTotal }.take(5)

        // The inner if is the body of this one. Only when an adapter is attached and
        // adapterCountries exists does the method replace items and return early. This skips
        // adding the dividers again, which would stack a duplicate decoration on every refresh.
        if (findViewById<RecyclerView>(R.id.recyclerviewCountries).adapter != null)
            if (adapterCountries != null) {
                adapterCountries?.replace(topFiveAllTime)
                adapterCountriesWeekly?.replace(topFiveByWeek)
                return
            }

        // showLastDivider draws a divider below the final row as well. The same decoration
        // instances are shared by both lists below.
        val divider = HorizontalDividerItemDecoration.Builder(context)
            .marginResId(
                R.dimen.list_small_legacy,
                R.dimen.list_padding_legacy
            )
            .drawable(resources.getDrawable(R.drawable.shape_divider_horizontal, null))
            .showLastDivider()
            .build()

        val shadowDivider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        shadowDivider.setDrawable(resources.getDrawable(R.drawable.shape_divider_vertical_shadow, null))

        adapterCountries = LeastAdapter.Builder()
            .binder(
                CountryItemBinder(
                    context,
                    viewType = StreamsOverviewFragment.ViewType.ALL
                ).setListItemClickListener(
                        object : ListItemListener<CountryItemBinder.ViewHolder, CountryStreamsSummaryModel> {
                            override fun onListItemClick(
                                itemViewHolder: CountryItemBinder.ViewHolder,
                                item: CountryStreamsSummaryModel,
                                itemPosition: Int
                            ) {
                                // The tapped item and position are ignored; the listener only
                                // learns that some country row was tapped.
                                listener?.onCountryItemClicked()
                            }
                        }
                    )
            )
            .items(topFiveAllTime)
            .build(context)

        adapterCountriesWeekly = LeastAdapter.Builder()
            .binder(
                CountryItemBinder(
                    context,
                    viewType = StreamsOverviewFragment.ViewType.WEEKLY
                )
                    .setListItemClickListener(
                        object : ListItemListener<CountryItemBinder.ViewHolder, CountryStreamsSummaryModel> {
                            override fun onListItemClick(
                                itemViewHolder: CountryItemBinder.ViewHolder,
                                item: CountryStreamsSummaryModel,
                                itemPosition: Int
                            ) {
                                listener?.onCountryItemClicked()
                            }
                        }
                    )
            ).items(topFiveByWeek)
            .build(context)

        // Each list gets the horizontal divider and the vertical shadow divider before its adapter
        // is attached.
        findViewById<RecyclerView>(R.id.recyclerviewCountries).apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(divider)
            addItemDecoration(shadowDivider)
            adapter = adapterCountries
        }
        findViewById<RecyclerView>(R.id.recyclerviewCountriesWeekly).apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(divider)
            addItemDecoration(shadowDivider)
            adapter = adapterCountriesWeekly
        }
    }

    companion object
}
