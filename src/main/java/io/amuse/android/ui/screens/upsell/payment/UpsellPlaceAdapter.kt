/*
 * Supplies place suggestions for a text field as the user types. The Filter's performFiltering
 * passes the typed text, the PlacesClient and the country code last given to setCountryCode to
 * getAutocomplete. It then turns each prediction into a PlaceModel made of the place id and the
 * plain full text. publishResults stores that list in resultList, and getCount, getItem and
 * getView read resultList instead of the superclass's own storage. Rows are inflated once and then
 * recycled, with a ViewHolder kept in each view's tag.
 */
package io.amuse.android.ui.screens.upsell.payment

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.sydalio.android.Sydalio
import com.google.android.libraries.places.api.net.PlacesClient
import io.amuse.android.R
import io.amuse.android.core.repository.api.model.PlaceModel
import io.amuse.android.misc.getAutocomplete

class UpsellPlaceAdapter(context: Context, val placesClient: PlacesClient) :
    ArrayAdapter<PlaceModel>(context, R.layout.item_upsell_place), Filterable {

    private var resultList = ArrayList<PlaceModel>()
    /**
     * Read on each filtering pass, so a new value from setCountryCode affects only queries that
     * start after it is set.
     */
    private var countryCode: String? = null

    override fun getCount(): Int {
        return if (resultList.isNotEmpty()) resultList.size else 0
    }

    override fun getItem(position: Int): PlaceModel? {
        return if (resultList.isEmpty()) null else resultList[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ViewHolder
        if (convertView == null) {
            holder = ViewHolder()
            view = LayoutInflater.from(context).inflate(R.layout.item_upsell_place, parent, false)
            holder.description = view.findViewById<View>(R.id.txt_description) as TextView
            view.tag = holder
        } else {
            view = convertView
            // A recycled row was given its ViewHolder tag when it was first inflated above, so
            // this cast matches it.
            holder = view.tag as ViewHolder
        }
        bindView(holder, resultList, position)
        return view
    }

    private fun bindView(holder: ViewHolder, list: ArrayList<PlaceModel>?, position: Int) {
        // With an empty list nothing is bound, so a recycled row keeps its previous text.
        if (list.isNullOrEmpty()) {
            return
        }
        holder.description?.let { Sydalio.setText(it, list[position].fullText) }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                // A null constraint returns results with no values and count 0. publishResults
                // then leaves resultList unchanged and invalidates the list.
                if (constraint != null) {
                    // Results are collected into a new list on the filter's worker thread and
                    // swapped into resultList on the main thread in publishResults.
                    val list = ArrayList<PlaceModel>()
                    // performFiltering runs on the Filter's background thread, so whatever work
                    // getAutocomplete does stays off the main thread.
                    val autocomplete = getAutocomplete(countryCode, placesClient, constraint.toString())
                    autocomplete.forEach {
                        list.add(
                            PlaceModel(
                                it.placeId,
                                it.getFullText(StyleSpan(Typeface.BOLD)).toString()
                            )
                        )
                    }
                    filterResults.apply {
                        values = list
                        count = list.size
                    }
                }
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                @Suppress("UNCHECKED_CAST")
                val list = results?.values as? ArrayList<PlaceModel>
                // Example: a query with 3 predictions sets resultList to those 3 with count 3, and
                // the list redraws. A query with none still replaces resultList with an empty
                // list, but takes the invalidate branch.
                if (list != null) resultList = list
                if (results != null && results.count > 0) {
                    notifyDataSetChanged()
                } else {
                    notifyDataSetInvalidated()
                }
            }
        }
    }

    fun setCountryCode(countryCode: String?) {
        this.countryCode = countryCode
    }

    class ViewHolder {
        var description: TextView? = null
    }
}
