/*
 * Shows a list of monthly statements as a RecyclerView driven by a LeastAdapter built around one
 * MonthlyStatementBinder. Each constructor routes the binder's item clicks to the public listener,
 * builds the adapter and attaches it. After that, assigning items hands the whole list to the
 * adapter. The three constructors repeat the same setup, so the view behaves the same whether it
 * is created in code or inflated from XML.
 */
package io.amuse.android.ui.custom.views.wallet

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import io.amuse.android.R
import io.amuse.android.core.repository.ui.WalletUIModels
import io.amuse.android.misc.applyStyling1
import io.c0nnector.github.least.LeastAdapter
import io.c0nnector.github.least.ListItemListener

class MonthlyStatementRecyclerView : RecyclerView {
    
    /**
     * Assigned in every constructor; it is lateinit because building it needs the context passed
     * to the constructor.
     */
    private lateinit var itemsAdapter: LeastAdapter<WalletUIModels.MonthlyStatement>
    /**
     * Optional; while it is null, item clicks reach the forwarding callback and are dropped there.
     */
    var listener: Listener? = null
    
    /**
     * Created by the property initializer, which runs before any constructor body, so the click
     * listener set in each constructor always has a binder to attach to.
     */
    private val binder = MonthlyStatementBinder()
    
    /**
     * The initial emptyList goes straight into the backing field without running the setter, so
     * the adapter is never touched before a constructor has built it. Each later assignment
     * replaces the adapter's whole contents with the new list.
     */
    var items: List<WalletUIModels.MonthlyStatement> = emptyList()
        set(value) {
            field = value
            itemsAdapter.replace(value)
        }
    
    interface Listener {
        fun onItemClicked(
            statement: WalletUIModels.MonthlyStatement,
            position: Int
        )
    }
    
    constructor(context: Context) : super(context) {
        applyStyling1(R.dimen.margin_list_item_divider_68)
        
        binder.setListItemClickListener(object :
            ListItemListener<MonthlyStatementBinder.ViewHolder, WalletUIModels.MonthlyStatement> {
            override fun onListItemClick(
                holder: MonthlyStatementBinder.ViewHolder,
                item: WalletUIModels.MonthlyStatement,
                position: Int
            ) {
                listener?.onItemClicked(item, position)
            }
            
        })
        
        // The builder result is cast to the statement-typed adapter so that replace accepts the
        // items list.
        itemsAdapter = LeastAdapter.Builder().binder(binder).build(context) as LeastAdapter<WalletUIModels.MonthlyStatement>
        itemsAdapter.setHasStableIds(true)
        // Turned off so the list does not take part in nested scrolling with a scrolling parent.
        isNestedScrollingEnabled = false
        adapter = itemsAdapter
    }
    
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyStyling1(R.dimen.margin_list_item_divider_68)
        
        binder.setListItemClickListener(object :
            ListItemListener<MonthlyStatementBinder.ViewHolder, WalletUIModels.MonthlyStatement> {
            override fun onListItemClick(
                holder: MonthlyStatementBinder.ViewHolder,
                item: WalletUIModels.MonthlyStatement,
                position: Int
            ) {
                listener?.onItemClicked(item, position)
            }
            
        })
        
        itemsAdapter = LeastAdapter.Builder().binder(binder).build(context) as LeastAdapter<WalletUIModels.MonthlyStatement>
        itemsAdapter.setHasStableIds(true)
        isNestedScrollingEnabled = false
        adapter = itemsAdapter
    }
    
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyStyling1(R.dimen.margin_list_item_divider_68)
        
        binder.setListItemClickListener(object :
            ListItemListener<MonthlyStatementBinder.ViewHolder, WalletUIModels.MonthlyStatement> {
            override fun onListItemClick(
                holder: MonthlyStatementBinder.ViewHolder,
                item: WalletUIModels.MonthlyStatement,
                position: Int
            ) {
                listener?.onItemClicked(item, position)
            }
            
        })
        
        itemsAdapter = LeastAdapter.Builder().binder(binder).build(context) as LeastAdapter<WalletUIModels.MonthlyStatement>
        itemsAdapter.setHasStableIds(true)
        isNestedScrollingEnabled = false
        adapter = itemsAdapter
    }
    
}
