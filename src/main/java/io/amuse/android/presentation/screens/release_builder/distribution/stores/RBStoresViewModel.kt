/*
 * Loads the store list once at construction, turns it into category groups sorted by store order,
 * and posts them to stores for the screen to toggle. Ids passed to setupExtras mark stores as
 * disabled or unselected, but they are only read when toDisplayables builds items, so they take
 * effect only if set before the load's result is mapped. The tier LiveData drives the select-all
 * badge through a forever observer and sets the isUserPro flag of each item. save flattens every
 * category and publishes through submitResult the enabled stores left unselected, or shows a toast
 * when none is selected.
 */
package io.amuse.android.presentation.screens.release_builder.distribution.stores

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.amuse.android.R
import io.amuse.android.core.data.repository.UserRepository
import io.amuse.android.domain.interactors.store.GetStoresUseCase
import io.amuse.android.domain.model.store.Store
import io.amuse.android.domain.model.user.Tier
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.custom.views.StoreSelectedBinder.StoreCategory
import io.amuse.android.presentation.custom.views.StoreSelectedBinder.StoreItem
import io.amuse.android.presentation.screens.paywall.upgrade.Feature
import io.amuse.android.util.extensions.applySchedulers
import io.amuse.android.util.extensions.getResString
import io.amuse.android.util.extensions.subscribeWithHttpObserver
import io.amuse.android.util.extensions.toast

class RBStoresViewModel(
    application: Application,
    private val getStoresUseCase: GetStoresUseCase,
    private val userRepository: UserRepository
) : BaseViewModel(application) {

    val stores = MutableLiveData<List<StoreCategory>>()

    /**
     * A store whose id is listed here is built with isEnabled false, so save leaves it out of both
     * of its lists.
     */
    private val disabledStoreIds = arrayListOf<Int>()
    /**
     * A store whose id is listed here starts unselected, and every other store starts selected.
     */
    private val excludedStoreIds = arrayListOf<Int>()

    val tier: LiveData<Tier?> = userRepository.userTierLiveData

    val selectAllBadgeVisibility = ObservableField(true)

    val submitResult = ObservableField<ArrayList<Int>>()

    /**
     * A null tier counts as lacking ALL_STORES, so the badge stays visible.
     */
    private val tierObserver = Observer<Tier?> {
        val allStoresEnabled = it?.hasFeature(Feature.ALL_STORES) ?: false
        selectAllBadgeVisibility.set(!allStoresEnabled)
    }

    init {
        // The mapped stream hands its list to toDisplayables, which posts to stores itself instead
        // of returning a value.
        subscribeWithHttpObserver(
            getStoresUseCase.execute(true)
                .compose(applySchedulers(mapper = ::toDisplayables))
        )

        // observeForever has no lifecycle owner, so this observer is removed in onCleared.
        tier.observeForever(tierObserver)
    }

    override fun onCleared() {
        tier.removeObserver(tierObserver)
        super.onCleared()
    }

    fun setupExtras(bundle: Bundle?) {
        bundle?.let {
            if (bundle.containsKey("disabled_store_ids")) {
                // A key that is present with a null list makes !! throw, and repeated calls append
                // more ids, which only feed contains checks.
                disabledStoreIds.addAll(bundle.getIntegerArrayList("disabled_store_ids")!!)
            }
            if (bundle.containsKey("excluded_store_ids")) {
                excludedStoreIds.addAll(bundle.getIntegerArrayList("excluded_store_ids")!!)
            }
        }
    }

    fun updateStoresUserProFlag(isUserPro: Boolean) {
        stores.value?.forEach { category ->
            category.updateUserProFlag(isUserPro)
        }
    }

    fun selectAllStores(isPro: Boolean) {
        // Does nothing until the load has posted stores.
        stores.value?.forEach { category ->
            category.selectAllStores(isPro)
        }
    }

    fun isSelectAllAllowed(): Boolean {
        // Returns false while the tier is still null.
        val allStoresAvailable = tier.value?.hasFeature(Feature.ALL_STORES)
        return allStoresAvailable ?: false
    }

    fun save() {
        val selected = arrayListOf<Int>()
        val unselected = arrayListOf<Int>()

        stores.value?.let { storeCategories ->
            val storeItems = arrayListOf<StoreItem>()
            storeCategories.forEach {
                storeItems.addAll(it.items)
            }
            // For enabled ids 1 (selected) and 2 (unselected) and disabled id 3, selected is [1]
            // and unselected is [2].
            storeItems.forEach { item ->
                if (item.isEnabled) {
                    if (item.isSelected) {
                        selected.add(item.id)
                    } else {
                        unselected.add(item.id)
                    }
                }
            }
        }
        // If no enabled store is selected, or stores has no value yet, submitResult is left
        // unchanged.
        if (selected.isEmpty()) {
            toast(this, R.string.rb_stores_error_no_stores_selected)
            return
        }
        // The result carries the ids of enabled stores that were deselected
        submitResult.set(ArrayList(unselected))
    }

    private fun toDisplayables(stores: List<Store>) {
        // This is read once per load, so later tier changes reach the items only through
        // updateStoresUserProFlag.
        val allStoresAvailable = tier.value?.hasFeature(Feature.ALL_STORES) ?: false

        val alwaysFree = getResString(R.string.rb_stores_lbl_lbl_always_free)
        val proOnly = getResString(R.string.rb_stores_lbl_lbl_pro_only)

        // Inactive and uncategorised stores are dropped. groupBy keeps the order in which names
        // are first met, so categories follow their lowest store order: Music 2, Social 1 and
        // Music 3 give Social first, then Music.
        stores
            .filter { it.active && it.category != null }
            .sortedBy { it.order }
            .groupBy { it.category!!.name }
            .map { entry ->
                entry.value.sortedBy { it.order }
                    .map {
                        StoreItem(
                            id = it.id.toInt(),
                            name = it.name,
                            price = if (it.isPro) proOnly else alwaysFree,
                            logo = it.logoColor ?: it.logo,
                            isSelected = !excludedStoreIds.contains(it.id.toInt()),
                            isEnabled = !disabledStoreIds.contains(it.id.toInt()),
                            isUserPro = allStoresAvailable,
                            isPro = it.isPro,
                            independentDistributorID = it.parent,
                            includedStores = it.includedStores
                        )
                    }
                    .run {
                        // The category name is matched against the companion constants, and any
                        // other name gets the generic title with an empty description.
                        val (title, description) = when (entry.key) {
                            MUSIC_SERVICES_IDENTIFIER -> getResString(R.string.rb_stores_lbl_streaming_services_title) to getResString(
                                R.string.rb_stores_lbl_streaming_services_subtitle
                            )

                            SOCIAL_MEDIA_IDENTIFIER -> getResString(R.string.rb_stores_lbl_social_media_title) to getResString(
                                R.string.rb_stores_lbl_social_media_subtitle
                            )

                            AUDIO_REGISTRIES_IDENTIFIER -> getResString(R.string.rb_stores_lbl_audio_registries_title) to getResString(
                                R.string.rb_stores_lbl_audio_registries_subtitle
                            )

                            else -> getResString(R.string.rb_stores_lbl_other_title) to ""
                        }
                        return@map StoreCategory(title, description, this)
                    }
            }.run {
                // postValue sets the value later on the main thread, so stores.value can stay old
                // until then.
                this@RBStoresViewModel.stores.postValue(this)
            }
    }

    companion object {
        const val MUSIC_SERVICES_IDENTIFIER = "Music Services"
        const val AUDIO_REGISTRIES_IDENTIFIER = "Audio Registries"
        const val SOCIAL_MEDIA_IDENTIFIER = "Social Media"
    }
}
