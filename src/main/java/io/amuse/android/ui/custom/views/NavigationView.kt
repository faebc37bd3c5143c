/*
 * A bottom navigation bar that drives a ViewPager of fragments and reports tab changes to a
 * listener. Taps on the bar move the pager, and each page change is reported back through the
 * listener. A Tab is matched to a pager page by comparing its fragmentClassName with the page
 * fragment's simple class name. setupNavigationFragments must run before selectTab, getCurrentTab
 * or any page change, because fragmentAdapter and viewPager are lateinit. The bar also shows or
 * hides the upgrade and artist-related items, and loads a round artist image into the artist
 * item's icon.
 */
package io.amuse.android.ui.custom.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.amuse.android.R
import io.amuse.android.core.repository.api.model.Tier
import io.amuse.android.ui.screens.navigation.NavigationFragmentAdapter

class NavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BottomNavigationView(context, attrs, defStyleAttr), BottomNavigationView.OnNavigationItemSelectedListener {

    private lateinit var fragmentAdapter: NavigationFragmentAdapter
    private lateinit var viewPager: ViewPager
    private var isArtistless = false

    var listener: Listener? = null

    init {
        // A null tint list turns off icon tinting, so the artist bitmap set later keeps its own
        // colours.
        itemIconTintList = null
        // The upgrade item starts hidden, and only invalidateUpgradTab can show it again.
        updateMenuItemVisibility(false, Tab.UPGRADE.menuItemId)
        setOnNavigationItemSelectedListener(this)
    }

    fun setupNavigationFragments(fragmentManager: FragmentManager, viewPager: ViewPager, fragments: List<Fragment>) {
        this.viewPager = viewPager
        this.fragmentAdapter = NavigationFragmentAdapter(fragmentManager)

        fragments.forEach {
            fragmentAdapter.add(it)
        }
        viewPager.adapter = fragmentAdapter
        // Up to four pages on each side of the current one stay alive, so switching between tabs
        // does not recreate their fragments.
        viewPager.offscreenPageLimit = 4
        viewPager.addOnPageChangeListener(object : NonSwipeableViewPager.Listener() {
            override fun onPageSelected(position: Int) {
                // Pages whose fragment class matches no Tab are ignored. The menu is updated
                // before the listener is told, so the listener sees the new item visibility.
                getTabForPosition(position)?.let {
                    invalidateArtistlessState()
                    listener?.onTabPageLoaded(it)
                }

            }
        })
    }

    /**
     * This is re-run from updateMenuItemVisibility, so the handler is attached to whichever view
     * currently carries nav_artist.
     */
    fun setupLongClicks() {
        findViewById<View>(R.id.nav_artist)?.setOnLongClickListener {
            listener?.onArtistLongClick()
            return@setOnLongClickListener true
        }

    }

    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        Tab.values().find { it.menuItemId == menuItem.itemId }?.let {
            selectTab(it)
            listener?.onTabItemClicked(it)
        }
        // Returning false stops BottomNavigationView from marking the item selected itself;
        // selectTab sets the checked state through updateMenuItemChecked instead.
        return false
    }

    fun selectTab(
        tab: Tab,
        scrollPager: Boolean = true,
        updateChecked: Boolean = true,
        smoothScroll: Boolean = false
    ) {
        if (scrollPager) {
            // If the adapter has no page for this tab's class name, the pager falls back to page
            // 0.
            viewPager.setCurrentItem(getPositionForTab(tab) ?: 0, smoothScroll)
        }
        if (updateChecked) {
            Tab.values().find { it.menuItemId == tab.menuItemId }?.run {
                updateMenuItemChecked(true, menuItemId)
            }
        }
    }

    private fun getTabForPosition(position: Int): Tab? {
        val fragment: Fragment =
            fragmentAdapter.getItem(position)
        // For example, a fragment whose class is named X maps to the Tab whose fragmentClassName
        // is "X".
        val fragmentClazz = fragment.javaClass.simpleName
        return Tab.values().find { it.fragmentClassName == fragmentClazz }
    }

    private fun getPositionForTab(tab: Tab): Int? {
        return fragmentAdapter.getItemPosition(tab.fragmentClassName)
    }

    fun getCurrentTab(): Tab? {
        return getTabForPosition(viewPager.currentItem)
    }

    /**
     * The item is visible only for Tier.FREE and hidden for every other tier.
     */
    fun invalidateUpgradTab(tier: Tier) {
        updateMenuItemVisibility(tier == Tier.FREE, R.id.nav_upgrade)
    }

    /**
     * Passing false does not switch tabs; the menu changes again only on a later page change,
     * through invalidateArtistlessState.
     */
    fun setIsArtistless(isArtistless: Boolean) {
        this.isArtistless = isArtistless
        if (isArtistless) {
            selectTab(Tab.ARTISTLESS)
        }
    }

    /**
     * Visibility follows the current page, not the stored flag. On the ARTISTLESS page, Releases,
     * Streams and Artist are hidden and Artistless is shown, and on any other page it is the
     * reverse.
     */
    private fun invalidateArtistlessState() {
        val isArtistless = getCurrentTab() == Tab.ARTISTLESS
        updateMenuItemVisibility(!isArtistless, Tab.RELEASES.menuItemId)
        updateMenuItemVisibility(!isArtistless, Tab.STREAMS.menuItemId)
        updateMenuItemVisibility(!isArtistless, Tab.ARTIST.menuItemId)
        updateMenuItemVisibility(isArtistless, Tab.ARTISTLESS.menuItemId)
    }

    private fun updateMenuItemVisibility(visible: Boolean, @IdRes itemId: Int) {
        menu.findItem(itemId)?.let {
            it.isVisible = visible
        }
        setupLongClicks()
    }

    private fun updateMenuItemChecked(checked: Boolean, @IdRes itemId: Int) {
        menu.findItem(itemId)?.let {
            it.isChecked = checked
        }
    }

    fun setArtistProfileImage(imageURL: String?) {
        // If the item is missing, the icon is not set, but the image request below still runs.
        val menuItem = menu.findItem(R.id.nav_artist)
        menuItem?.let { item ->
            item.icon = ContextCompat.getDrawable(context, R.drawable.tbj_icon_profile_cat)
        }

        val options = RequestOptions.circleCropTransform().circleCrop()

        val target = object : CustomTarget<Bitmap>() {
            // Only a successful load replaces the icon. The placeholder and error drawables go to
            // onLoadStarted and onLoadFailed, which this target leaves at their defaults, so a
            // null URL or failed load keeps the default icon set above.
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                menuItem?.icon = BitmapDrawable(resources, resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        }

        Glide.with(context)
            .asBitmap()
            .load(imageURL)
            .apply(options)
            .placeholder(R.drawable.tbj_icon_profile_cat)
            .error(R.drawable.tbj_icon_profile_cat)
            .into(target)
    }

    /**
     * onTabItemClicked fires for taps on the bar, onTabPageLoaded for each page change that maps
     * to a Tab, and onArtistLongClick for long presses on the artist item.
     */
    interface Listener {
        fun onArtistLongClick()
        fun onTabItemClicked(tab: Tab)
        fun onTabPageLoaded(tab: Tab)
    }
}
