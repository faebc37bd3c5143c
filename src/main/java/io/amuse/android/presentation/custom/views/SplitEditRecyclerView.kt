/*
 * Shows a list of SplitEditBinder rows and passes each row's input change, unchanged, to its own
 * listener, which the owner sets. Items are supplied through setItems, which replaces the
 * adapter's list.
 */
package io.amuse.android.presentation.custom.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import io.amuse.android.core.data.models.SplitUserModel
import io.amuse.android.util.extension.applyStyling1
import io.c0nnector.github.least.LeastAdapter

class SplitEditRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {

	private val usersAdapter: LeastAdapter<SplitUserModel>
	private val binder = SplitEditBinder()

	interface Listener {
		fun onSplitsItemChanged(item: SplitUserModel, value: Double, position: Int)
	}

	var listener: Listener? = null

	init {
		applyStyling1()

		usersAdapter = LeastAdapter.Builder().binder(binder).build(context) as LeastAdapter<SplitUserModel>
		usersAdapter.setHasStableIds(true)

		// The forwarder reads listener when it is called, so a listener set after construction
		// still receives the changes.
		binder.listener = object : SplitEditBinder.Listener {
			override fun onInputChanged(item: SplitUserModel, value: Double, position: Int) {
				listener?.onSplitsItemChanged(item, value, position)
			}
		}

		adapter = usersAdapter
	}

	fun setItems(items: List<SplitUserModel>) {
		usersAdapter.replace(items)
	}
}
