/*
 * Inflates a vertical titled section that holds a StoreSelectRecyclerView. The fields are exposed
 * so a parent can set the texts and items and can redraw the list through notifyDataSetChanged,
 * which does nothing until an adapter is set.
 */
package io.amuse.android.presentation.custom.views

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import io.amuse.android.R

class StoreCategoryView(context: Context) : LinearLayout(context) {

	val listView: StoreSelectRecyclerView
	val titleView: TextView
	val subtitleView: TextView

	init {
		inflate(context, R.layout.layout_store_category, this)

		orientation = VERTICAL

		listView = findViewById<StoreSelectRecyclerView>(R.id.recyclerView)!!

		titleView = findViewById<TextView>(R.id.txtTitle)!!
		subtitleView = findViewById<TextView>(R.id.txtSubtitle)!!
	}

	fun notifyDataSetChanged() {
		listView.adapter?.notifyDataSetChanged()
	}
}
