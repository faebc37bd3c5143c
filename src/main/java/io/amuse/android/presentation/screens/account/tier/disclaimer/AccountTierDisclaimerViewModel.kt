/*
 * Holds a paywall pager item and turns its tier-change checks into five boolean flags that a
 * data-bound layout observes. Until setupExtras runs, the item is null and every flag stays false.
 */
package io.amuse.android.presentation.screens.account.tier.disclaimer

import android.app.Application
import io.amuse.android.BR
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.screens.paywall.pager.items.PaywallPagerItem
import kotlin.properties.Delegates

class AccountTierDisclaimerViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Set only through setupExtras, so outside code reads it but cannot replace it.
     */
    var paywallPagerItem: PaywallPagerItem? = null
        private set

    // Each change notifies data binding observers under the property's binding id
    var proFeaturesVisibility: Boolean by Delegates.observable(false) { _, _, _ ->
        notifyPropertyChanged(BR.proFeaturesVisibility)
    }
    var storesVisibility: Boolean by Delegates.observable(false) { _, _, _ ->
        notifyPropertyChanged(BR.storesVisibility)
    }
    var artistVisibility: Boolean by Delegates.observable(false) { _, _, _ ->
        notifyPropertyChanged(BR.artistVisibility)
    }
    var splitsVisibility: Boolean by Delegates.observable(false) { _, _, _ ->
        notifyPropertyChanged(BR.splitsVisibility)
    }
    var youtubeVisibility: Boolean by Delegates.observable(false) { _, _, _ ->
        notifyPropertyChanged(BR.youtubeVisibility)
    }

    /**
     * Flags come straight from the item's checks. For example, an item where isBoostToFree is true
     * and the other two checks are false gives stores, splits and youtube true, and pro features
     * and artist false. Stores, splits and youtube share one condition, so they always change
     * together.
     */
    fun setupExtras(item: PaywallPagerItem) {
        paywallPagerItem = item
        proFeaturesVisibility = item.isProToFree()
        storesVisibility = item.isProToFree() || item.isBoostToFree()
        artistVisibility = item.isProToBoost()
        splitsVisibility = item.isProToFree() || item.isBoostToFree()
        youtubeVisibility = item.isProToFree() || item.isBoostToFree()
    }
}
