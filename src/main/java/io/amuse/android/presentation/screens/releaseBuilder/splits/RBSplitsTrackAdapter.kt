/*
 * Serves fragments that were already built to a ViewPager2, in the order they were added. The item
 * count and the page-to-fragment mapping both come from that one list, and nothing is ever removed
 * from it.
 */
package io.amuse.android.presentation.screens.releaseBuilder.splits

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class RBSplitsTrackAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val fragmentList = arrayListOf<Fragment>()

    fun add(fragment: Fragment) {
        fragmentList.add(fragment)
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }
}
