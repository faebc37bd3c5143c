/*
 * Card listing the top five countries by stream count in two RecyclerViews, one ranked by total
 * streams and one by 7-day streams, with a ChartSwitch choosing which list is visible. setData
 * ranks the supplied summaries. On the first call it builds both adapters and decorations, and on
 * later calls it only swaps the adapters' items. A click on any row in either list is forwarded to
 * listener without the clicked item or position.
 */
package io.amuse.android.presentation.custom.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.amuse.android.R
import io.amuse.android.data.network.model.streams_overview.track_overview.CountryStreamsSummaryDto
import io.amuse.android.presentation.custom.views.streams.ChartSwitch
import io.amuse.android.presentation.screens.navigation.tabs.streams.StreamsViewType
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import io.c0nnector.github.least.LeastAdapter
import io.c0nnector.github.least.ListItemListener

class StreamCountriesView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    /**
     * These stay null until the first setData, which is how setData tells first setup apart from a
     * refresh.
     */
    private var adapterCountries: LeastAdapter<Any>? = null
    private var adapterCountriesWeekly: LeastAdapter<Any>? = null
    /**
     * While this is null, row clicks are silently ignored.
     */
    var listener: Listener? = null

    init {
        // The merge layout is inflated directly into this FrameLayout and must come first, since
        // every findViewById below depends on it.
        View.inflate(getContext(), R.layout.merge_card_stream_countries_view, this)

        val txtSwitchViewCountries = findViewById<ChartSwitch>(R.id.switchViewCountries)

        // Each switch callback shows one list and hides the other, so only one ranking is visible
        // at a time. Which one shows before the first click depends on the layout.
        txtSwitchViewCountries!!.setListener(object : ChartSwitch.Listener {
            override fun onSwitchAllClicked() {
                findViewById<RecyclerView>(R.id.recyclerviewCountries)!!.run {
                    visibility = View.VISIBLE
                }

                findViewById<RecyclerView>(R.id.recyclerviewCountriesWeekly)!!.run {
                    visibility = View.GONE
                }
            }

            override fun onSwitchWeekClicked() {
                findViewById<RecyclerView>(R.id.recyclerviewCountries)!!.run {
                    visibility = View.GONE
                }

                findViewById<RecyclerView>(R.id.recyclerviewCountriesWeekly)!!.run {
                    visibility = View.VISIBLE
                }
            }
        })
    }

    fun setData(countryStreamsSummary: List<CountryStreamsSummaryDto>) {
        // Top five countries by weekly and by total streams
        val weeklyCountries = countryStreamsSummary.toList().sortedByDescending { it.streams7d }.take(5)
        // Sorting returns new lists, so the caller's list is not reordered. With 8 countries each
        // list keeps 5, and with fewer than 5 every country is shown. sortedByDescending is
        // stable, so countries with equal counts keep their input order.
        val totalCountries = countryStreamsSummary.sortedByDescending { it.streamsTotal }.take(5)

        // The horizontal dividers use list_small and list_padding as the left and right margins.
        // showLastDivider also draws a divider under the final row.
        fun createRecyclerViewDividerDecoration(): HorizontalDividerItemDecoration {
            return HorizontalDividerItemDecoration.Builder(context)
                .marginResId(R.dimen.list_small, R.dimen.list_padding)
                .drawable(resources.getDrawable(R.drawable.divider))
                .showLastDivider()
                .build()
        }

        fun createRecyclerViewDecoration(): DividerItemDecoration {
            val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            val divider = resources.getDrawable(R.drawable.divider_vertical)
            decoration.setDrawable(divider)
            return decoration
        }

        // Each list gets its own binder, so the view type differs between the two, but both click
        // listeners trigger the same callback.
        fun setupCountryRecyclerView() {
            val dividerDecoration = createRecyclerViewDividerDecoration()
            val decoration = createRecyclerViewDecoration()

            adapterCountries = LeastAdapter.Builder()
                .binder(CountryItemBinder(context, StreamsViewType.ALL).setListItemClickListener(object : ListItemListener<CountryItemBinder.ViewHolder, CountryStreamsSummaryDto> {
                    override fun onListItemClick(viewHolder: CountryItemBinder.ViewHolder?, item: CountryStreamsSummaryDto?, position: Int) {
                        listener?.onCountryItemClicked()
                    }
                }))
                .items(totalCountries)
                .build(context)

            adapterCountriesWeekly = LeastAdapter.Builder()
                .binder(CountryItemBinder(context, StreamsViewType.WEEKLY).setListItemClickListener(object : ListItemListener<CountryItemBinder.ViewHolder, CountryStreamsSummaryDto> {
                    override fun onListItemClick(viewHolder: CountryItemBinder.ViewHolder?, item: CountryStreamsSummaryDto?, position: Int) {
                        listener?.onCountryItemClicked()
                    }
                }))
                .items(weeklyCountries)
                .build(context)

            findViewById<RecyclerView>(R.id.recyclerviewCountries)!!.run {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(context)
                // The same two decoration instances are added to both RecyclerViews. Because this
                // only runs during setup, decorations are not stacked again on later refreshes.
                addItemDecoration(dividerDecoration)
                addItemDecoration(decoration)
                adapter = adapterCountries
            }

            findViewById<RecyclerView>(R.id.recyclerviewCountriesWeekly)!!.run {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(dividerDecoration)
                addItemDecoration(decoration)
                adapter = adapterCountriesWeekly
            }
        }

        fun updateCountryRecyclerView() {
            adapterCountries?.replace(totalCountries)
            adapterCountriesWeekly?.replace(weeklyCountries)
        }

        // Setup runs if either the total list has no adapter or the field was never set. Otherwise
        // only the items are replaced, keeping the existing decorations and layout managers.
        if (findViewById<RecyclerView>(R.id.recyclerviewCountries)!!.adapter == null || adapterCountries == null) {
            setupCountryRecyclerView()
        } else {
            updateCountryRecyclerView()
        }
    }

    interface Listener {
        fun onCountryItemClicked()
    }
}
