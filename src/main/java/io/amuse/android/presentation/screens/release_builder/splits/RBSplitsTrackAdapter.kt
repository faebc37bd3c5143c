/*
 * Feeds ViewPager2 fragments that were built ahead of time, one page for each one added, in the
 * order they were added.
 */
package io.amuse.android.presentation.screens.release_builder.splits

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class RBSplitsTrackAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val fragmentList = ArrayList<Fragment>()

    /**
     * Hands back the stored instance rather than creating a new one.
     */
    override fun createFragment(position: Int): Fragment = fragmentList[position]

    override fun getItemCount(): Int = fragmentList.size

    fun add(fragment: Fragment) {
        fragmentList.add(fragment)
    }
}
