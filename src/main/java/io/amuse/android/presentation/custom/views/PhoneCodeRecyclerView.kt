/*
 * Shows countries through PhoneCodeBinder in a LeastAdapter and reports the tapped country to its
 * Listener.
 */
package io.amuse.android.presentation.custom.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import io.amuse.android.presentation.custom.views.phoneView.Country
import io.c0nnector.github.least.LeastAdapter

class PhoneCodeRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    private val binder: PhoneCodeBinder = PhoneCodeBinder()
    private val itemsAdapter: LeastAdapter<Country>

    init {
        // listener is read at click time, so it may be assigned after construction; with no
        // listener a tap does nothing.
        binder.setListItemClickListener { view, dto, index ->
            listener?.phoneCodeSelected(dto)
        }

        itemsAdapter = LeastAdapter.Builder()
            .binder(binder)
            .build(context) as LeastAdapter<Country>

        adapter = itemsAdapter
    }

    fun setItems(items: List<Country>, showPhoneNumbers: Boolean) {
        // The flag is set before replace so that the rows bound for the new list use it.
        binder.setShowPhoneNumbers(showPhoneNumbers)
        itemsAdapter.replace(items)
    }

    interface Listener {
        fun phoneCodeSelected(country: Country)
    }

    var listener: Listener? = null
}
