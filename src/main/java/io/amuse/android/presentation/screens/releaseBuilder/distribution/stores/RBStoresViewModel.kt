/*
 * Loads the active stores once at construction, groups them into titled categories for the release
 * builder's store picker, and posts them to `stores`. Store ids taken from a Bundle by setupExtras
 * decide which items start unselected or disabled, but only ids added before toDisplayables runs
 * for the loaded list are applied. The user's tier LiveData drives the select-all badge and the
 * pro flag of each item. save flattens the categories and publishes the unselected enabled ids
 * through submitResult.
 */
package io.amuse.android.presentation.screens.releaseBuilder.distribution.stores

import android.app.Application
import io.amuse.android.presentation.screens.paywall.upgrade.hasFeature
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
import io.amuse.android.util.getResString
import io.amuse.android.util.extension.applySchedulers
import io.amuse.android.util.extension.subscribeWithHttpObserver
import io.amuse.android.util.extension.toast

class RBStoresViewModel(
    application: Application,
    private val getStoresUseCase: GetStoresUseCase,
    private val userRepository: UserRepository,
) : BaseViewModel(application) {

    val stores = MutableLiveData<List<StoreCategory>>()

    /**
     * Ids whose items are built with isEnabled false; save ignores those items entirely.
     */
    private val disabledStoreIds = mutableListOf<Int>()
    /**
     * Ids whose items start unselected.
     */
    private val excludedStoreIds = mutableListOf<Int>()

    val tier: LiveData<Tier> = userRepository.userTierLiveData

    /**
     * True shows the badge, meaning the current tier lacks Feature.ALL_STORES; it starts true
     * until a tier arrives.
     */
    val selectAllBadgeVisibility = ObservableField(true)
    /**
     * Written only by save, with the ids of enabled stores the user left unselected.
     */
    val submitResult = ObservableField<ArrayList<Int?>>()

    /**
     * A null tier counts as not having the feature, so the badge stays visible.
     */
    private val tierObserver = Observer<Tier?> {
        val isSelectAllAllowed = it?.hasFeature(Feature.ALL_STORES) ?: false
        selectAllBadgeVisibility.set(!isSelectAllAllowed)
    }

    init {
        // toDisplayables runs in doOnNext for each emitted list; the `!!` throws if the list is
        // null.
        getStoresUseCase.execute(isFromRB = true)
            .compose(
                applySchedulers(doOnNext = {
                    toDisplayables(it!!)
                }),
            )
            .subscribeWithHttpObserver()

        // observeForever has no lifecycle owner, so this observer is removed in onCleared.
        tier.observeForever(tierObserver)
    }

    override fun onCleared() {
        tier.removeObserver(tierObserver)
        super.onCleared()
    }

    /**
     * A null bundle or missing key leaves the lists as they are; a key that is present with a null
     * list throws. Repeated calls append duplicates, which only feed contains checks.
     */
    fun setupExtras(bundle: Bundle?) {
        bundle?.let {
            if (it.containsKey("disabled_store_ids")) {
                disabledStoreIds.addAll(it.getIntegerArrayList("disabled_store_ids")!!)
            }
            if (it.containsKey("excluded_store_ids")) {
                excludedStoreIds.addAll(it.getIntegerArrayList("excluded_store_ids")!!)
            }
        }
    }

    private fun toDisplayables(list: List<Store>) {
        // Reads the tier at build time, so an unloaded tier makes every item non-pro until
        // updateStoresUserProFlag is called.
        val isSelectAllAllowed = tier.value?.hasFeature(Feature.ALL_STORES) ?: false
        val alwaysFree = getResString(R.string.rb_stores_lbl_lbl_always_free)
        val proOnly = getResString(R.string.rb_stores_lbl_lbl_pro_only)
        // Sorting before groupBy orders the categories by their lowest-order store. For example,
        // stores at order 3 (Social Media) and order 1 (Music Services) put Music Services first.
        list.filter { it.active && it.category != null }
            .sortedBy { it.order }
            .groupBy { it.category!!.name }
            .map { (name, items) ->
                val storeItems = items.sortedBy { it.order }.map {
                    StoreItem(
                        id = it.id.toInt(),
                        title = it.name,
                        subtitle = if (it.isPro) proOnly else alwaysFree,
                        icon = it.logoColor ?: it.logo,
                        isSelected = !excludedStoreIds.contains(it.id.toInt()),
                        isEnabled = !disabledStoreIds.contains(it.id.toInt()),
                        isUserPro = isSelectAllAllowed,
                        isPro = it.isPro,
                        parentId = it.parent,
                        includedStores = it.includedStores,
                    )
                }
                val storeTitle: String
                val storeSubtitle: String
                // Names outside these three get the generic title and an empty subtitle, and each
                // such name still forms its own section.
                when (name) {
                    "Music Services" -> {
                        storeTitle = getResString(R.string.rb_stores_lbl_streaming_services_title)
                        storeSubtitle = getResString(
                            R.string.rb_stores_lbl_streaming_services_subtitle,
                        )
                    }
                    "Social Media" -> {
                        storeTitle = getResString(R.string.rb_stores_lbl_social_media_title)
                        storeSubtitle = getResString(R.string.rb_stores_lbl_social_media_subtitle)
                    }
                    "Audio Registries" -> {
                        storeTitle = getResString(R.string.rb_stores_lbl_audio_registries_title)
                        storeSubtitle = getResString(R.string.rb_stores_lbl_audio_registries_subtitle)
                    }
                    else -> {
                        storeTitle = getResString(R.string.rb_stores_lbl_other_title)
                        storeSubtitle = ""
                    }
                }

                StoreCategory(storeTitle, storeSubtitle, storeItems)
            }
            .also {
                // postValue lets this run from whichever thread doOnNext uses, with delivery on
                // the main thread.
                stores.postValue(it)
            }
    }

    fun selectAllStores(isSelected: Boolean) {
        // Does nothing until the stores have been loaded.
        stores.value?.forEach {
            it.selectAllStores(isSelected)
        }
    }

    fun updateStoresUserProFlag(isUserPro: Boolean) {
        stores.value?.forEach {
            it.updateUserProFlag(isUserPro)
        }
    }

    // Publishes the ids of enabled stores left unselected; at least one store must be selected.
    fun save() {
        val disabledIds = arrayListOf<Int?>()
        val enabledIds = arrayListOf<Int?>()
        stores.value?.flatMap { it.items }
            ?.run {
                // Disabled items enter neither list. With A selected, B unselected and C disabled,
                // enabledIds is [A] and the published list is [B].
                forEach { item ->
                    if (item.isEnabled) {
                        if (item.isSelected) {
                            enabledIds.add(item.id)
                        } else {
                            disabledIds.add(item.id)
                        }
                    }
                }
            }
        if (enabledIds.isEmpty()) {
            toast(R.string.rb_stores_error_no_stores_selected)
        } else {
            submitResult.set(ArrayList(disabledIds))
        }
    }

    /**
     * Same rule as tierObserver: a null tier gives false.
     */
    fun isSelectAllAllowed(): Boolean = tier.value?.hasFeature(Feature.ALL_STORES) == true
}
