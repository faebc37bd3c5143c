/*
 * A header bar that inflates its own title layout and reports taps on the title to a Listener.
 * updateTitle sets both the trailing icon and the title text. The text is chosen in a fixed order:
 * the upgrade tab wins first, then artist mode, then the user's tier.
 */
package io.amuse.android.ui.custom.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.core.repository.api.model.Tier
import io.amuse.android.misc.getResString
import io.amuse.android.misc.setRightDrawable
import io.amuse.android.presentation.custom.views.Tab

class HeaderBarView : FrameLayout {

    var listener: Listener? = null

    private val headerTitle: TextView
        get() = findViewById<TextView>(R.id.headerTitle)!!

    /**
     * All three constructors inflate the same layout and then add the click listener, so the title
     * view exists before setupListeners looks it up.
     */
    constructor(context: Context) : super(context) {
        View.inflate(getContext(), R.layout.layout_header_bar, this)
        setupListeners()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        View.inflate(getContext(), R.layout.layout_header_bar, this)
        setupListeners()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        View.inflate(getContext(), R.layout.layout_header_bar, this)
        setupListeners()
    }

    private fun setupListeners() {
        headerTitle.setOnClickListener {
            listener?.onTitleClicked()
        }
    }

    fun updateTitle(tab: Tab?, isArtist: Boolean, tier: Tier) {
        invalidateIcon(isArtist)
        invalidateText(tab, isArtist, tier)
    }

    private fun invalidateIcon(isArtist: Boolean) {
        when {
            // Artist mode adds an expand-more arrow to the right of the title, and any other mode
            // removes it.
            isArtist -> headerTitle.setRightDrawable(R.drawable.ic_expand_more_white_24dp)
            else -> headerTitle.setRightDrawable(null)
        }
    }

    private fun invalidateText(tab: Tab?, isArtist: Boolean, tier: Tier) {
        when {
            // The UPGRADE tab is checked first, so it overrides both artist mode and the tier.
            tab == Tab.UPGRADE -> Sydalio.setText(headerTitle, getResString(R.string_legacy.upgrade_tab_lbl_title))
            isArtist -> Sydalio.setText(headerTitle, getResString(R.string_legacy.user_tab_menu_artist))
            else -> Sydalio.setText(
                headerTitle,
                when (tier) {
                    // PRO and BOOST get the paid title, formatted with the tier's readableName(),
                    // and every other tier gets the plain toolbar title.
                    Tier.PRO, Tier.BOOST -> getResString(R.string_legacy.main_screen_toolbar_lbl_title_paid, tier.readableName())
                    else -> Sydalio.getStringNoDefaultValue(resources, R.string_legacy.main_screen_toolbar_lbl_title)
                }
            )
        }
    }

    interface Listener {
        fun onTitleClicked()
    }
}
