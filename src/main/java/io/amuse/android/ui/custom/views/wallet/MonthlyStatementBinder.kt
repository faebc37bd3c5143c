/*
 * Binds one monthly statement row. The title shows the statement date as full month name and year,
 * and the subtitle shows the amount through formatAmount; rows are inflated from
 * list_item_monthly_statement.
 */
package io.amuse.android.ui.custom.views.wallet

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

class MonthlyStatementBinder : Binder<MonthlyStatementBinder.ViewHolder, WalletUIModels.MonthlyStatement>() {
  class ViewHolder(itemView: View) : BaseViewHolder(itemView)

  /**
   * Formats in UTC so the month shown does not shift with the device time zone; one instance
   * serves every bind.
   */
  private val dateFormatter: SimpleDateFormat =
    SimpleDateFormat("MMMM yyyy", Locale.getDefault()).apply {
      timeZone = TimeZone.getTimeZone("UTC")
    }

  override fun onBindViewHolder(viewHolder: ViewHolder, item: WalletUIModels.MonthlyStatement, position: Int) {
    Sydalio.setText(viewHolder.itemView.findViewById<TextView>(R.id.txtTitle), dateFormatter.format(item.date))
    Sydalio.setText(viewHolder.itemView.findViewById<TextView>(R.id.txtSubtitle), item.amount.formatAmount())
  }

  override fun getViewHolderClass(): Class<ViewHolder> = ViewHolder::class.java

  override fun getItemClass(): Class<WalletUIModels.MonthlyStatement> = WalletUIModels.MonthlyStatement::class.java

  override fun getLayoutId(): Int = R.layout.list_item_monthly_statement
}
