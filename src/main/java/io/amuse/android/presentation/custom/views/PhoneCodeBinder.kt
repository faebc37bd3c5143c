/*
 * Binds a Country to one row of the phone code list, filling in the flag emoji, the country name
 * and the dial code, and hides the dial code when showPhoneNumbers is false.
 */
package io.amuse.android.presentation.custom.views

import android.view.View
import android.widget.TextView
import io.amuse.android.R
import io.amuse.android.presentation.custom.views.phoneView.Country
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder

class PhoneCodeBinder : Binder<PhoneCodeBinder.ViewHolder, Country>() {

    /**
     * Read on each bind, so a change only shows in rows bound afterwards; PhoneCodeRecyclerView
     * sets it right before replacing the items.
     */
    private var showPhoneNumbers = true
    fun getShowPhoneNumbers(): Boolean {
        return showPhoneNumbers
    }

    fun setShowPhoneNumbers(showPhoneNumbers: Boolean) {
        this.showPhoneNumbers = showPhoneNumbers
    }

    override fun getItemClass(): Class<Country> {
        return Country::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.list_item_phone_code
    }

    override fun getViewHolderClass(): Class<ViewHolder> {
        return ViewHolder::class.java
    }

    override fun onBindViewHolder(holder: ViewHolder, dto: Country, position: Int) {
        // Each !! throws if the row layout lacks that view.
        holder.itemView.findViewById<TextView>(R.id.txtEmoji)!!.text = dto.countryEmoji
        holder.itemView.findViewById<TextView>(R.id.txtCountryName)!!.text = dto.name
        with(holder.itemView.findViewById<TextView>(R.id.txtPhoneCode)!!) {
            // The dial code gets a plus sign in front, so a dialCode of 44 shows as +44.
            text = String.format("+%s", dto.dialCode)
            // GONE rather than INVISIBLE, so the hidden code takes no space in the row.
            visibility = if (showPhoneNumbers) View.VISIBLE else View.GONE
        }
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)
}
