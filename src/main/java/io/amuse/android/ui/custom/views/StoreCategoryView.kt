/*
 * Inflates a vertical block with a title, a subtitle and a store list, and exposes those three
 * views so a container can fill them and refresh the list.
 */
package io.amuse.android.ui.custom.views

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import io.amuse.android.R

class StoreCategoryView(context: Context) : LinearLayout(context) {

    val titleView: TextView
    val subtitleView: TextView
    val listView: StoreSelectRecyclerView

    init {
        // Passing this as the root attaches the layout's views here, so the lookups below can find
        // them; each !! throws if an id is absent.
        View.inflate(context, R.layout.layout_store_category, this)
        orientation = VERTICAL
        listView = findViewById<StoreSelectRecyclerView>(R.id.recyclerView)!!
        titleView = findViewById<TextView>(R.id.txtTitle)!!
        subtitleView = findViewById<TextView>(R.id.txtSubtitle)!!
    }

    fun notifyDataSetChanged() {
        listView.adapter?.notifyDataSetChanged()
    }
}
