/*
 * Loads the store list on an IO thread, groups active stores by category into display categories,
 * and publishes them through LiveData for a store-selection screen. The user's tier is observed
 * for the ViewModel's lifetime and decides whether the select-all badge shows and whether items
 * are built as allowed. Disabled and excluded ids from a Bundle feed each item's initial flags, so
 * they only apply if setupExtras runs before the store response is turned into items. save
 * publishes the enabled but unselected ids as the result, or shows a toast when nothing is
 * selected.
 */
package io.amuse.android.ui.screens.release_builder.distribution.stores

import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.amuse.android.R
import io.amuse.android.core.repository.StoreRepository
import io.amuse.android.core.repository.UserRepository
import io.amuse.android.core.repository.api.HttpObserver
import io.amuse.android.core.repository.api.model.StoreModel
import io.amuse.android.core.repository.api.model.Tier
import io.amuse.android.misc.getResString
import io.amuse.android.misc.toast
import io.amuse.android.ui.base.BaseViewModel
import io.amuse.android.ui.custom.views.StoreSelectedBinder
import io.amuse.android.presentation.screens.upsell.UpsellFeature
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RBStoresViewModel(
    private val storeRepository: StoreRepository,
    private val userRepository: UserRepository
) : BaseViewModel() {
    val stores = MutableLiveData<List<StoreSelectedBinder.StoreCategory>>()
    /**
     * Filled by setupExtras and read only when items are built; an item whose id is listed here or
     * in the excluded list gets the matching flag set to false.
     */
    private val disabledStoreIds = arrayListOf<Int>()
    private val excludedStoreIds = arrayListOf<Int>()

    val tier: LiveData<Tier?> = userRepository.getUserTierLiveData()
    val selectAllBadgeVisibility = ObservableField(true)

    val submitResult = ObservableField<ArrayList<Int>>()

    /**
     * A null tier counts as lacking ALL_STORES, so the badge shows until a tier with that feature
     * arrives.
     */
    private val tierObserver = Observer<Tier?> {
        val allowed = it?.hasFeature(UpsellFeature.ALL_STORES) ?: false
        selectAllBadgeVisibility.set(!allowed)
    }

    init {
        // doOnNext runs toDisplayables on the main thread after observeOn, and the subscription is
        // handed to addSubscription.
        storeRepository.getStores()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(::toDisplayables)
            .subscribeWith(HttpObserver<List<StoreModel>>())
            .let(::addSubscription)

        // The forever observer is removed in onCleared.
        tier.observeForever(tierObserver)
    }

    override fun onCleared() {
        tier.removeObserver(tierObserver)
        super.onCleared()
    }

    fun setupExtras(bundle: Bundle?) {
        (bundle?.containsKey("disabled_store_ids") ?: false).let {
            if (it) {
                val ids = bundle!!.getIntegerArrayList("disabled_store_ids")!!
                disabledStoreIds.addAll(ids)
            }
        }
        (bundle?.containsKey("excluded_store_ids") ?: false).let {
            if (it) {
                val ids = bundle!!.getIntegerArrayList("excluded_store_ids")!!
                excludedStoreIds.addAll(ids)
            }
        }
    }

    fun updateStoresUserProFlag(flag: Boolean) {
        // Does nothing while stores has no value yet.
        stores.value?.forEach { it.updateUserProFlag(flag) }
    }

    fun selectAllStores(flag: Boolean) {
        stores.value?.forEach { it.selectAllStores(flag) }
    }

    fun isSelectAllAllowed(): Boolean {
        return tier.value?.hasFeature(UpsellFeature.ALL_STORES) ?: false
    }

    fun save() {
        val activeStoreIds = arrayListOf<Int>()
        // This local shadows the field of the same name, so the field is not changed here.
        val disabledStoreIds = arrayListOf<Int>()

        // Items that are not enabled are skipped entirely: with enabled A selected, enabled B
        // unselected and C not enabled, the active list is [A] and the result is [B].
        stores.value?.flatMap { it.items }?.forEach {
            if (it.isEnabled) {
                if (it.isSelected) activeStoreIds.add(it.id)
                else disabledStoreIds.add(it.id)
            }
        }

        if (activeStoreIds.isEmpty()) {
            toast(R.string.rb_stores_error_no_stores_selected)
        } else {
            // The result holds the unselected ids, not the selected ones.
            submitResult.set(ArrayList(disabledStoreIds))
        }
    }

    private fun toDisplayables(list: List<StoreModel>) {
        // Read once when the response arrives, so if the tier has not loaded yet, every item is
        // built with allowed false.
        val allowed = tier.value?.hasFeature(UpsellFeature.ALL_STORES) ?: false
        val free = getResString(R.string.free)
        val pro = getResString(R.string.pro)

        // Sorting before groupBy orders the categories by their lowest-order store, because
        // groupBy keeps the order in which keys first appear.
        val store =
            list.filter { (it.active) && (it.category != null) }.sortedBy { it.order }.groupBy { it.category!!.name }
        val displayables = ArrayList<StoreSelectedBinder.StoreCategory>()
        for (entry in store) {
            val items = entry.value.sortedBy { it.order }.map {
                StoreSelectedBinder.StoreItem(
                    it.id.toInt(),
                    it.name,
                    if (it.isPro) pro else free,
                    (it.logoColor ?: it.logo),
                    !excludedStoreIds.contains(it.id.toInt()),
                    !disabledStoreIds.contains(it.id.toInt()),
                    allowed,
                    it.isPro,
                    it.parent
                )
            }

            // Category names are matched as exact strings; any other name gets the generic title
            // and an empty subtitle.
            val (title, description) = when (entry.key) {
                "Audio Registries" -> getResString(R.string.distribution_select_store_availability_registries_title) to
                        getResString(R.string.distribution_select_store_availability_registries_description)
                "Social Media" -> getResString(R.string.distribution_select_store_availability_social_title) to
                        getResString(R.string.distribution_select_store_availability_social_description)
                "Music Services" -> getResString(R.string.distribution_select_store_availability_services_title) to
                        getResString(R.string.distribution_select_store_availability_services_description)
                else -> getResString(R.string.distribution_select_store_availability_others_title) to
                        ""
            }

            val displayable = StoreSelectedBinder.StoreCategory(
                title = title,
                subtitle = description,
                items = items,
            )

            displayables.add(displayable)
        }
        // postValue delivers the value asynchronously, so stores.value is not updated yet when
        // this method returns.
        stores.postValue(displayables)
    }
}
