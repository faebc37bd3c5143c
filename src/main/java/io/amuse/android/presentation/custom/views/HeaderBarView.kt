/*
 * Inflates the header bar layout into this frame and caches its title, back, wallet and settings
 * views. Clicks on the title, wallet and settings views are forwarded to an optional Listener.
 * Callers drive the header through the two updateTitle overloads. The tab-based overload sets the
 * title's icon and then picks a title string, which it passes to the string-based overload with
 * the back button hidden. The click lambdas read the listener field only when clicked, so
 * setListener can be called after construction.
 */
package io.amuse.android.presentation.custom.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import io.amuse.android.R
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.util.extension.setRightDrawable
import io.amuse.android.util.getResString

class HeaderBarView constructor(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    private var headerTitle: TextView? = null
    private var btnBack: AppCompatImageView? = null
    private var btnWallet: AppCompatImageView? = null
    private var btnSettings: AppCompatImageView? = null

    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    init {
        // Passing this as the root attaches the inflated layout as children, so the findViewById
        // lookups below search inside it.
        val rootView: View = inflate(context, R.layout.layout_header_bar, this)

        headerTitle = rootView.findViewById(R.id.headerTitle)
        btnBack = rootView.findViewById(R.id.btnBack)
        btnWallet = rootView.findViewById(R.id.btnWallet)
        btnSettings = rootView.findViewById(R.id.btnSettings)

        setupListeners()
    }

    private fun invalidateIcon(isHeaderEnabled: Boolean) {
        // The expand-more drawable id is passed only when the header is enabled; otherwise null is
        // passed.
        headerTitle?.setRightDrawable(if (isHeaderEnabled) R.drawable.ic_expand_more_white_24dp else null)
    }

    private fun invalidateText(currentTab: Tab?, isTabVisible: Boolean, tier: Tier) {
        when (currentTab) {
            Tab.RELEASES -> {
                updateTitle(getResString(R.string.main_screen_toolbar_lbl_title), false) {}
            }
            Tab.INSIGHTS -> {
                updateTitle(getResString(R.string.activity_overview_lbl_chart_insights), false) {}
            }
            Tab.UPGRADE -> {
                updateTitle(getResString(R.string.upgrade_tab_lbl_title), false) {}
            }
            Tab.ARTIST -> {
                updateTitle(getResString(R.string.user_tab_menu_artist), false) {}
            }
            else -> {
                // This branch covers a null currentTab and any tab not matched above. An upgraded
                // tier gets the paid title formatted with tier.readableName().
                if (tier.isUpgraded()) {
                    updateTitle(getResString(R.string.main_screen_toolbar_lbl_title_paid, tier.readableName()), false) {}
                } else {
                    updateTitle(getResString(R.string.main_screen_toolbar_lbl_title), false) {}
                }
            }
        }
    }

    private fun setupListeners() {
        headerTitle?.setOnClickListener {
            listener?.onTitleClicked()
        }

        btnWallet?.setOnClickListener {
            listener?.onWalletClicked()
        }

        btnSettings?.setOnClickListener {
            listener?.onSettingsClicked()
        }
    }

    fun updateTitle(currentTab: Tab?, isTabVisible: Boolean, tier: Tier) {
        invalidateIcon(isTabVisible)
        invalidateText(currentTab, isTabVisible, tier)
    }

    fun updateTitle(title: String?, isBackButtonVisible: Boolean?, backPress: () -> Unit) {
        // A null or empty title leaves the previous text in place rather than blanking it.
        if (!title.isNullOrEmpty()) {
            headerTitle?.text = title
        }
        // isBackButtonVisible is nullable, so only true shows the button. Both null and false hide
        // it and clear its handler, so an earlier backPress lambda is no longer invoked.
        if (isBackButtonVisible == true) {
            btnBack?.visibility = VISIBLE
            btnBack?.setOnClickListener {
                backPress()
            }
        } else {
            btnBack?.visibility = GONE
            btnBack?.setOnClickListener(null)
        }
    }

    interface Listener {
        fun onTitleClicked()
        fun onWalletClicked()
        fun onSettingsClicked()
    }
}
