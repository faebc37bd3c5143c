/*
 * Fills a country list row with its flag emoji, its name and a "+" dial code. The dial code view
 * is hidden when showPhoneNumbers is false. The library adapter builds each row from getLayoutId
 * and getViewHolderClass and hands it a Country to bind.
 */
package io.amuse.android.ui.custom.views

import android.view.View
import android.widget.TextView
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.ui.custom.views.phone_view.Country
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder

class PhoneCodeBinder : Binder<PhoneCodeBinder.ViewHolder, Country>() {

    /**
     * This flag is read at bind time, so a change affects only rows bound afterwards.
     */
    var showPhoneNumbers = true

    override fun onBindViewHolder(holder: ViewHolder, item: Country, position: Int) {
        Sydalio.setText(holder.itemView.findViewById<TextView>(R.id.txtEmoji), item.countryEmoji)
        Sydalio.setText(holder.itemView.findViewById<TextView>(R.id.txtCountryName), item.name)
        // For example, a dialCode of 44 is shown as "+44".
        Sydalio.setText(holder.itemView.findViewById<TextView>(R.id.txtPhoneCode), "+${item.dialCode}")
        // GONE frees the code's space in the row, rather than just blanking it.
        holder.itemView.findViewById<TextView>(R.id.txtPhoneCode)!!.visibility = if (showPhoneNumbers) View.VISIBLE else View.GONE
    }

    override fun getViewHolderClass() = ViewHolder::class.java

    override fun getItemClass() = Country::class.java

    override fun getLayoutId() = R.layout.list_item_phone_code

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)

}
