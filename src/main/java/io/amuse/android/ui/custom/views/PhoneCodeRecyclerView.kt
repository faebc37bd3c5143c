/*
 * A country picker list that reports row taps through phoneCodeSelected. It builds a LeastAdapter
 * around a single PhoneCodeBinder. setItems updates the binder's flag before swapping the list, so
 * the new rows bind with the new setting.
 */
package io.amuse.android.ui.custom.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import io.amuse.android.ui.custom.views.phone_view.Country
import io.c0nnector.github.least.LeastAdapter
import io.c0nnector.github.least.ListItemListener

class PhoneCodeRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val binder = PhoneCodeBinder()
    private var itemsAdapter: LeastAdapter<Country>
    var listener: Listener? = null

    init {
        // The listener is read when a row is clicked, so it can be assigned after construction;
        // while it is null, taps do nothing.
        binder.setListItemClickListener(object : ListItemListener<PhoneCodeBinder.ViewHolder, Country> {
            override fun onListItemClick(holder: PhoneCodeBinder.ViewHolder, item: Country, position: Int) {
                listener?.phoneCodeSelected(item)
            }
        })

        val builder = LeastAdapter.Builder()
            .binder(binder)
            .build(context) as LeastAdapter<Country>
        itemsAdapter = builder
        adapter = itemsAdapter
    }

    fun setItems(items: List<Country>, showPhoneNumbers: Boolean) {
        // This is set before replace so that rows rebound by the replace use the new value.
        binder.showPhoneNumbers = showPhoneNumbers
        itemsAdapter.replace(items)
    }

    interface Listener {
        fun phoneCodeSelected(country: Country)
    }
}
