/*
 * Feeds a view pager from a list of fragments kept in the order they were added; only the current
 * page is resumed.
 */
package io.amuse.android.ui.screens.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class NavigationFragmentAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragmentList = ArrayList<Fragment>()

    override fun getItem(position: Int): Fragment = fragmentList[position]

    /**
     * Scans in add order and returns the index of the first fragment whose class simple name
     * equals name, or null if none match.
     */
    fun getItemPosition(name: String) : Int? {
        fragmentList.forEachIndexed { index, fragment ->
            if (fragment::class.java.simpleName == name) return index
        }
        return null
    }

    override fun getCount(): Int = fragmentList.size

    fun add(fragment: Fragment) {
        fragmentList.add(fragment)
    }
}
