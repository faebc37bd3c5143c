/*
 * Backs a country picker for release distribution. setupExtras seeds unselectedCountries from the
 * launching Bundle, publishes a warning about disabled countries, then builds the country
 * categories on an IO thread and posts them to listData on the main thread. updateCountryState
 * keeps the set in step with user toggles. isAllCountriesUnselected compares that set with the
 * size recorded by the last load, so it depends on setupExtras having run.
 */
package io.amuse.android.ui.screens.release_builder.distribution.countries

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import io.amuse.android.AmuseApp
import io.amuse.android.ui.base.BaseViewModel
import io.amuse.android.presentation.custom.views.ExpandableCategory
import io.amuse.android.presentation.custom.views.listCategory.CategoryChild
import io.amuse.android.util.country.CountryList
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class RBCountriesViewModel : BaseViewModel() {

    private var countryListSize = 0
    private var extrasApplied = false
    val listData = MutableLiveData<List<ExpandableCategory>>()
    val unselectedCountries = mutableSetOf<String>()
    val disabledCountriesWarning = MutableLiveData<DisabledCountriesWarning>()

    fun setupExtras(extras: Bundle?) {
        val unselectedArgument = extras?.getStringArrayList("non_selected_countries") ?: arrayListOf()
        val disabledArgument = extras?.getStringArrayList("disabled_countries") ?: arrayListOf()
        // Seeded once: a recreated activity calls this again on the kept view model, whose set
        // already holds the user's toggles.
        if (!extrasApplied) {
            unselectedCountries.addAll(unselectedArgument)
            extrasApplied = true
        }
        setupDisabledCountriesWarning(disabledArgument)

        // Checked states are rebuilt from the current set rather than from the argument, so a
        // recreated screen shows the user's earlier toggles.
        val disposable = Single.fromCallable {
            loadExpandableCategories()
                .toMutableList()
                .setupCountryData(ArrayList(unselectedCountries), disabledArgument)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { list -> listData.value = list }
        addSubscription(disposable)
    }

    private fun setupDisabledCountriesWarning(disabledArgument: ArrayList<String>) {
        var countryNamesString = ""
        // For example, ["DE", "FR"] gives count 2 and "Germany, France" under an English default
        // locale. Codes with no display name are dropped from the text but still counted.
        val count = if (disabledArgument.isNotEmpty()) {
            countryNamesString = disabledArgument.map { countryCode -> Locale("", countryCode).displayCountry }
                .filter { it.isNullOrEmpty().not() }
                .joinToString(", ")
            disabledArgument.size
        } else {
            0
        }
        disabledCountriesWarning.value = DisabledCountriesWarning(count, countryNamesString)
    }

    private fun MutableList<ExpandableCategory>.setupCountryData(
        unselected: ArrayList<String>,
        disabled: ArrayList<String>
    ): MutableList<ExpandableCategory> {
        forEach { parent ->
            val children = parent.getItems() as List<CategoryChild>
            for ((index, child) in children.withIndex()) {
                // The first child is the category's own entry; the countries follow it
                if (index > 0) {
                    val key = child.key
                    // A country is checked only when it is neither disabled nor unselected, so a
                    // disabled country always appears unchecked.
                    val shouldCheck = disabled.contains(key).not() && unselected.contains(key).not()
                    val shouldDisable = disabled.contains(key)

                    setItemChecked(parent, index, shouldCheck)
                    setItemDisabled(child, shouldDisable)

                }
                // Runs after every child, so the category's own entry at index 0 is checked as
                // soon as the category reports all its children checked.
                if (parent.isAllChildrenChecked) {
                    parent.checkChild(0)
                }
            }
        }
        // Orders categories by title; a category with a null title throws here.
        sortWith(Comparator { first, second -> first.title!!.compareTo(second.title!!) })
        return this
    }

    private fun setItemChecked(parent: ExpandableCategory, index: Int, shouldCheck: Boolean) {
        if (shouldCheck) {
            parent.checkChild(index)
        } else {
            parent.unCheckChild(index)
        }
    }

    private fun setItemDisabled(child: CategoryChild, shouldDisable: Boolean) {
        child.isDisabled = shouldDisable
    }

    /**
     * Because the set ignores duplicates, repeated deselects of one country leave a single entry.
     */
    fun updateCountryState(country: String, selected: Boolean) {
        if (selected) {
            unselectedCountries.remove(country)
        } else {
            unselectedCountries.add(country)
        }
    }

    private fun loadExpandableCategories(): List<ExpandableCategory> {
        val ctx = AmuseApp.appInstance
        CountryList.getCountryList(ctx).apply {
            countryListSize = size
            return asExpandableCategories(true, ctx)
        }
    }

    /**
     * Counts only: 250 loaded countries and 250 unselected codes give true. Before any load,
     * countryListSize is 0, so an empty set also gives true.
     */
    fun isAllCountriesUnselected(): Boolean {
        return countryListSize == unselectedCountries.size
    }

    /**
     * count is the number of disabled codes passed in, and countryNames is the comma-joined
     * display names.
     */
    data class DisabledCountriesWarning(val count: Int, val countryNames: String)

}
