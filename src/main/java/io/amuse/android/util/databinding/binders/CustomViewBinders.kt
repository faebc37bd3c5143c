/*
 * Binding adapters for a refresh layout, a generic enabled state, the release status view and a
 * TabLayout with two tabs. The status view adapters reach into its children by id and do nothing
 * when a child is missing. The tab adapters translate between a zero-based tab index and
 * TabLayout's own selection and listener calls.
 */
package io.amuse.android.util.databinding.binders

import android.view.View
import androidx.databinding.BindingAdapter
import com.google.android.material.tabs.TabLayout
import io.amuse.android.presentation.listeners.OnTabSelectedListener
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.ReleaseStatusData
import io.amuse.android.presentation.views.ReleaseStatusView
import io.amuse.android.presentation.custom.views.CoverArtDisplayImageView
import io.amuse.android.R
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

@BindingAdapter("bindRefreshing")
fun SwipeRefreshLayout.bindRefreshing(refreshing: Boolean) {
    this.isRefreshing = refreshing
}

/**
 * A view whose actions are disabled neither reacts to clicks nor looks active.
 */
@BindingAdapter("actionsEnabled")
fun actionsEnabled(view: View, enabled: Boolean) {
    view.isEnabled = enabled
    view.isClickable = enabled
    // Half alpha is what makes the disabled state look inactive.
    view.alpha = if (enabled) 1f else 0.5f
}

@BindingAdapter("bindReleaseStatus")
fun bindReleaseStatus(view: ReleaseStatusView, status: ReleaseStatusData?) {
    // A null status leaves the view showing whatever status it had before.
    status?.let { view.setStatus(it) }
}

/**
 * Loads the release cover into the status view's cover image (its imageView).
 */
@BindingAdapter("bindCoverArt")
fun bindCoverArt(view: ReleaseStatusView, url: String?) {
    view.findViewById<CoverArtDisplayImageView>(R.id.imageView)?.setImage(url)
}

/**
 * Shows the status view's share icon only when [visible]; a layout without one is left as is.
 */
@BindingAdapter("bindShareIcon")
fun bindShareIcon(view: ReleaseStatusView, visible: Boolean) {
    view.findViewById<View>(R.id.shareIcon)?.visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("selectedTab")
fun setSelectedTab(tabLayout: TabLayout, index: Int) {
    // Selecting only a tab that is not already selected avoids re-dispatching selection to
    // listeners when the bound index matches the current tab; an out-of-range index is ignored.
    tabLayout.getTabAt(index)?.takeIf { !it.isSelected }?.select()
}

@BindingAdapter("tabTextFirst", "tabTextSecond")
fun setTabText(tabLayout: TabLayout, first: String?, second: String?) {
    // Only the first two tabs are labelled, and a missing tab is skipped.
    tabLayout.getTabAt(0)?.text = first
    tabLayout.getTabAt(1)?.text = second
}

@BindingAdapter("onTabSelected")
fun setTabText(tabLayout: TabLayout, listener: OnTabSelectedListener?) {
    // Clearing first keeps at most one bound listener, but it also removes any other listener
    // added to this TabLayout; a null listener leaves none.
    tabLayout.clearOnTabSelectedListeners()
    listener ?: return
    tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // Only selection is forwarded, as the tab's zero-based position; unselecting or
            // reselecting a tab reports nothing.
            listener.onTabSelected(tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) = Unit

        override fun onTabReselected(tab: TabLayout.Tab) = Unit
    })
}
