/*
 * Pager adapter over an in-memory fragment list: pages follow the order of add calls, and only the
 * visible page is resumed.
 */
package io.amuse.android.presentation.screens.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class NavigationAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragmentList = mutableListOf<Fragment>()

    fun add(fragment: Fragment) {
        fragmentList.add(fragment)
    }

    override fun getCount(): Int = fragmentList.size

    override fun getItem(position: Int): Fragment = fragmentList[position]

    /**
     * Matches on each fragment's runtime class simple name and returns the first hit, so
     * duplicates resolve to the lowest index; null if none match.
     */
    fun getItemPosition(name: String): Int? {
        fragmentList.forEachIndexed { index, fragment ->
            if (fragment.javaClass.simpleName == name) {
                return index
            }
        }
        return null
    }
}
