/*
 * Supplies the track pager with prebuilt fragments kept in insertion order; a position indexes
 * that list and the item count is its size.
 */
package io.amuse.android.ui.screens.release_builder.splits

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class RBSplitsTrackAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val fragmentList = arrayListOf<Fragment>()

    override fun createFragment(position: Int) = fragmentList[position]

    override fun getItemCount(): Int = fragmentList.size

    fun add(fragment: Fragment) {
        fragmentList.add(fragment)
    }
}
