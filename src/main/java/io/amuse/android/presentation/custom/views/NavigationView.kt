/*
 * Drives a bottom navigation bar that is kept in step with a ViewPager of fragments, and forwards
 * tab clicks, page changes and artist long clicks to a Listener. Menu items and pages are matched
 * through Tab: a tab's menu item id finds its menu item, and its fragment class name finds its
 * page through NavigationAdapter. setupNavigationFragments must run before getCurrentTab,
 * selectTab with setPage, or setIsArtistless(true), because viewPager and fragmentAdapter are
 * lateinit and throw if read unset. The artistless flag and the subscription tier decide which
 * menu items are visible, and each visibility change re-attaches the artist long-click handler.
 */
package io.amuse.android.presentation.custom.views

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
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.firebase.FirebaseVariables
import io.amuse.android.presentation.screens.navigation.NavigationAdapter
import io.amuse.android.util.extension.getActivity
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Custom view for binding [BottomNavigationView].
 */

@AndroidEntryPoint
class NavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BottomNavigationView(context, attrs, defStyleAttr),
    BottomNavigationView.OnNavigationItemSelectedListener {

    @Inject
    lateinit var firebaseVariables: FirebaseVariables

    private lateinit var viewPager: ViewPager
    private lateinit var fragmentAdapter: NavigationAdapter
    private val compositeDisposable = CompositeDisposable()
    private var isArtistless: Boolean = false

    /**
     * Asks the adapter for the page index of the tab's fragment class name; callers have to handle
     * a null result themselves.
     */
    private fun getPositionForTab(tab: Tab): Int? {
        return fragmentAdapter.getItemPosition(tab.getFragmentClassName())
    }

    /**
     * Works in reverse of getPositionForTab: it takes the simple class name of the fragment at
     * position and returns the first Tab whose fragment class name equals it, or null when none
     * does.
     */
    private fun getTabForPosition(position: Int): Tab? {
        return fragmentAdapter.getItem(position).javaClass.simpleName.let {
            Tab.values().firstOrNull { tab -> tab.getFragmentClassName() == it }
        }
    }

    init {
        itemIconTintList = null // Allows to colorize iconography as normal.
        // The upgrade item starts hidden; invalidateUpgradTab shows it later only for the free
        // tier.
        updateMenuItemVisibility(false, Tab.UPGRADE.getMenuItemId())
        // Every item selection then comes back through onNavigationItemSelected.
        setOnNavigationItemSelectedListener(this)
    }

    /**
     * With isArtistless true, the releases, insights and artist items are hidden and the
     * artistless item is shown; with false it is the reverse, so only one of the two sets is
     * visible.
     */
    private fun invalidateArtistlessState() {
        updateMenuItemVisibility(!isArtistless, Tab.RELEASES.getMenuItemId())
        updateMenuItemVisibility(!isArtistless, Tab.INSIGHTS.getMenuItemId())
        updateMenuItemVisibility(!isArtistless, Tab.ARTIST.getMenuItemId())
        updateMenuItemVisibility(isArtistless, Tab.ARTISTLESS.getMenuItemId())
    }

    private fun updateMenuItemChecked(isChecked: Boolean, @IdRes id: Int) {
        menu.findItem(id)?.isChecked = isChecked
    }

    /**
     * An id missing from the menu is skipped. Every call re-attaches the artist long-click handler
     * after the visibility change.
     */
    private fun updateMenuItemVisibility(isVisible: Boolean, @IdRes id: Int) {
        menu.findItem(id)?.isVisible = isVisible
        setupLongClicks()
    }

    fun getCurrentTab(): Tab? {
        return getTabForPosition(viewPager.currentItem)
    }

    /**
     * Shows the upgrade item only when tier is Tier.FREE and hides it for any other tier.
     */
    fun invalidateUpgradTab(tier: Tier) {
        updateMenuItemVisibility(tier == Tier.FREE, R.id.navigation_upgrade)
    }

    interface Listener {
        fun onArtistLongClick()
        fun onTabItemClicked(tab: Tab)
        fun onTabPageLoaded(tab: Tab)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        compositeDisposable.clear() // Remove all disposables.
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // A menu id that matches no Tab is ignored, so neither the pager nor the listener is
        // touched.
        Tab.values().firstOrNull { it.getMenuItemId() == item.itemId }?.let { tab ->
            selectTab(tab)
            listener?.onTabItemClicked(tab)
        }
        return false // selectTab updates the checked item itself.
    }

    /**
     * @param item Tab to select.
     * @param smoothScroll Whether to animate the page change.
     */

    fun selectTab(item: Tab, setPage: Boolean = true, updateMenu: Boolean = true, smoothScroll: Boolean = false) {
        if (setPage) {
            // A tab whose fragment is not in the adapter falls back to page 0.
            viewPager.setCurrentItem(getPositionForTab(item) ?: 0, smoothScroll)
        }

        if (updateMenu) {
            // Checks the menu item that carries the tab's menu id; with setPage false a caller can
            // update only the menu when the pager has already moved.
            Tab.values().firstOrNull { it.getMenuItemId() == item.getMenuItemId() }
                ?.let { tab -> updateMenuItemChecked(true, tab.getMenuItemId()) }
        }
    }

    /**
     * The placeholder is set at once, replacing any earlier image; because onResourceReady is the
     * only callback that changes the icon, a null uri or a failed load leaves the placeholder in
     * place.
     */
    fun setArtistProfileImage(uri: String?) {
        val iconArtist = menu.findItem(R.id.navigation_artist)
        iconArtist?.icon = ContextCompat.getDrawable(context, R.drawable.ic_artist_profile_placeholder)

        val requestOptions = RequestOptions.circleCropTransform().circleCrop()

        val target = object : CustomTarget<Bitmap>() {
            override fun onLoadCleared(placeholder: Drawable?) {
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                iconArtist?.icon = BitmapDrawable(resources, resource)
            }
        }

        val activity = context.getActivity()

        // A load is started only while the activity is neither destroyed nor finishing; otherwise
        // the icon keeps the placeholder.
        if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
            Glide
                .with(context)
                .asBitmap()
                .load(uri)
                .apply(requestOptions)
                .placeholder(R.drawable.ic_artist_profile_placeholder)
                .error(R.drawable.ic_artist_profile_placeholder)
                .into(target)
        }
    }

    /**
     * Re-applies item visibility at once and, when switching to artistless, also moves the pager
     * and the menu to the artistless tab, which needs setupNavigationFragments to have run first.
     */
    fun setIsArtistless(isArtistless: Boolean) {
        this.isArtistless = isArtistless
        invalidateArtistlessState()
        if (isArtistless) selectTab(Tab.ARTISTLESS)
    }

    /**
     * The listener is read when the long click happens, so a Listener set later still receives it;
     * if no view with the artist id exists yet, nothing is attached.
     */
    fun setupLongClicks() {

        findViewById<View>(R.id.navigation_artist)?.setOnLongClickListener {
            listener?.onArtistLongClick()
            true
        }
    }

    /**
     * @param fragmentManager Fragment manager required to assign adapter to view pager.
     * @param viewPager The pager that holds [Fragment]'s.
     * @param fragments The [Fragment]'s for [ViewPager].
     */
    fun setupNavigationFragments(
        manager: FragmentManager,
        viewPager: ViewPager,
        fragments: List<Fragment>
    ) {
        // Stores the pager and builds a fresh adapter holding the fragments in list order, so page
        // indexes follow that order.
        this.viewPager = viewPager
        fragmentAdapter = NavigationAdapter(manager)
        fragments.forEach { fragmentAdapter.add(it) }
        viewPager.adapter = fragmentAdapter
        // Keeps up to four pages on each side of the current one alive; with five fragments, all
        // of them stay created whichever page is shown.
        viewPager.offscreenPageLimit = 4
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // On each page change that maps to a Tab, menu visibility is re-applied before the
            // listener hears which tab loaded; pages with no matching Tab are ignored.
            override fun onPageSelected(position: Int) {
                getTabForPosition(position)?.let {
                    invalidateArtistlessState()
                    listener?.onTabPageLoaded(it)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }
}
