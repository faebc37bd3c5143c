/*
 * Feeds the onboarding pager with one page per OnboardingPageData entry. Each page is built as an
 * OnboardingPageFragment from that entry's title, body and image resource ids.
 */
package io.amuse.android.presentation.screens.wallet.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class OnboardingPageAdapter(
    activity: FragmentActivity,
    private val pages: List<OnboardingPageData>,
) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment =
        pages[position].run {
            OnboardingPageFragment.newInstance(
                title,
                body,
                image,
            )
        }
}
