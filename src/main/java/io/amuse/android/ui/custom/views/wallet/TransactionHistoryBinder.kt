/*
 * Binds transaction history items into the transaction_history_item layout for a LeastAdapter. The
 * title shows the formatted amount followed by the display text in parentheses, and the subtitle
 * shows the item's date.
 */
package io.amuse.android.ui.custom.views.wallet

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.core.repository.ui.WalletUIModels
import io.amuse.android.ui.screens.wallet.formatAmount
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

@SuppressLint("SetTextI18n")
class TransactionHistoryBinder : Binder<TransactionHistoryBinder.ViewHolder, WalletUIModels.TransactionHistory.Item>() {
    
    /**
     * Formats as day, full month name and four-digit year in the device locale, evaluated in UTC
     * by the init block, so the shown day does not shift with the device time zone.
     */
    private val dateFormatter = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
    
    init {
        dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
    }
    
    override fun onBindViewHolder(
        holder: ViewHolder,
        item: WalletUIModels.TransactionHistory.Item,
        position: Int
    ) {
        holder.itemView.apply {
            
            Sydalio.setText(findViewById<TextView>(R.id.txtTitle)!!, "${item.amount.formatAmount()} (${item.display})")
            Sydalio.setText(findViewById<TextView>(R.id.txtSubtitle)!!, "${dateFormatter.format(item.date)}")
        }
    }
    
    /**
     * These three overrides tell the adapter which holder class, item class and layout resource
     * this binder handles.
     */
    override fun getViewHolderClass(): Class<ViewHolder> {
        return ViewHolder::class.java
    }
    
    override fun getItemClass(): Class<WalletUIModels.TransactionHistory.Item> {
        return WalletUIModels.TransactionHistory.Item::class.java
    }
    
    override fun getLayoutId(): Int {
        return R.layout.transaction_history_item
    }
    
    class ViewHolder(itemView: View) : BaseViewHolder(itemView)
    
}
