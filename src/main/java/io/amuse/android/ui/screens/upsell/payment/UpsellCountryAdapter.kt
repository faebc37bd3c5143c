/*
 * Backs a spinner of supported countries. The closed view and each dropdown row come from one
 * routine, which reuses the row or inflates the platform's simple dropdown layout and passes the
 * country name to Sydalio.setText. The adapter holds the same list object the superclass was
 * given, so setItems changes that list's contents in place, and getCountryPosition searches that
 * same list.
 */
package io.amuse.android.ui.screens.upsell.payment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import com.sydalio.android.Sydalio
import io.amuse.android.core.repository.api.model.SupportedCountryModel

class UpsellCountryAdapter(context: Context, private val countries: ArrayList<SupportedCountryModel>) :
    ArrayAdapter<SupportedCountryModel>(context, 0, countries) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent)
    }

    private fun createView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view =
            convertView ?: LayoutInflater.from(context).inflate(
                android.R.layout.simple_spinner_dropdown_item,
                parent,
                false
            )
        val country = getItem(position)
        view.findViewById<CheckedTextView>(android.R.id.text1)?.let { textView ->
            Sydalio.setText(textView, country?.name)
        }
        return view
    }

    /**
     * Returns -1 when no country has this code, so a caller selecting by the result has to handle
     * that case.
     */
    fun getCountryPosition(countryCode: String): Int {
        return countries.indexOfFirst { it.code == countryCode }
    }

    fun setItems(data: List<SupportedCountryModel>) {
        // The list is cleared and refilled rather than replaced, because the superclass keeps a
        // reference to this same list object.
        countries.clear()
        countries.addAll(data)
        notifyDataSetChanged()
    }
}
