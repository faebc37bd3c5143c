/*
 * Builds the release-distribution country picker and tracks which countries the user has left
 * unselected. setupExtras is the entry point: it seeds the unselected set from the bundle once,
 * publishes the disabled-countries warning, then loads the countries. Loading groups the countries
 * by region under continent titles and applies checked and disabled states in setupCountryData
 * before posting the list to listData. updateCountryState then edits the same set as the user
 * toggles entries, and isAllCountriesUnselected compares that set's size against the count taken
 * during the last load.
 */
package io.amuse.android.presentation.screens.releaseBuilder.distribution.countries

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import io.amuse.android.R
import io.amuse.android.domain.interactors.country.GetCountriesUseCase
import io.amuse.android.domain.model.country.getContinentResNameForRegionCode
import io.amuse.android.domain.utils.prepend
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.custom.views.ExpandableCategory
import io.amuse.android.presentation.custom.views.listCategory.CategoryChild
import io.amuse.android.util.extension.applySingleSchedulers
import io.amuse.android.util.getResString
import java.util.Locale

class RBCountriesViewModel(
    application: Application,
    private val getCountries: GetCountriesUseCase,
) : BaseViewModel(application) {

    val listData = MutableLiveData<List<ExpandableCategory>>()
    /**
     * Country codes the user has unchecked; as a set, adding a code twice has no effect.
     */
    val unselectedCountries = mutableSetOf<String>()
    val disabledCountriesWarning = MutableLiveData<DisabledCountriesWarning>()
    /**
     * Counts real countries only, leaving out each category's select-all row; it stays 0 until a
     * load succeeds.
     */
    private var countryListSize = 0
    private var extrasApplied = false

    private fun loadCountryCategories(unselectedCountries: List<String>, disabledCountries: List<String>) {
        // Drops region code AQ and groups by region before mapping each region to a continent
        // string resource; under mapKeys, if two regions map to the same resource, the later group
        // replaces the earlier one.
        getCountries
            .execute(true)
            .map { list ->
                list.asSequence()
                    .filterNot { it.regionCode.equals("AQ", ignoreCase = true) }
                    .groupBy { it.regionCode }
                    .mapKeys { (key, _) ->
                        getContinentResNameForRegionCode(key)
                    }
                    .mapValues { (_, values) ->
                        values
                            .map {
                                // Each country row is keyed by its code, while the prepended
                                // select/deselect-all row has a null key and always sits at index
                                // 0.
                                CategoryChild(
                                    it.code,
                                    it.name,
                                )
                            }.toMutableList().prepend(
                                CategoryChild(
                                    null,
                                    getResString(R.string.release_flow_country_picker_select_deselect_item),
                                )
                            )
                    }
                    .map { (key, value) ->
                        ExpandableCategory(
                            R.drawable.ico_globe,
                            getResString(key),
                            value,
                            true,
                        )
                    }.toMutableList()
            }
            .map { categories ->
                setupCountryData(categories, unselectedCountries, disabledCountries)
            }
            .compose(applySingleSchedulers())
            .subscribe(
                object : BaseSingleObserver<List<ExpandableCategory>>() {
                    override fun onSuccess(categories: List<ExpandableCategory>) {
                        listData.postValue(categories)
                    }
                }
            )
    }

    private fun setupCountryData(
        list: MutableList<ExpandableCategory>,
        unselectedCountries: List<String>,
        disabledCountries: List<String>
    ): List<ExpandableCategory> {

        var totalListSize = 0

        list.forEach { category ->
            (category.items as List<CategoryChild>).forEachIndexed { index, categoryChild ->
                // index 0 is the select/deselect-all entry
                if (index > 0) {
                    val key = categoryChild.key
                    val isKeyInDisabledCountries = disabledCountries.contains(
                        key
                    )
                    // A disabled country is shown unchecked whether or not it is in the unselected
                    // list.
                    if (isKeyInDisabledCountries || unselectedCountries.contains(key)) {
                        category.unCheckChild(index)
                    } else {
                        category.checkChild(index)
                    }
                    categoryChild.isDisabled = isKeyInDisabledCountries
                    // Disabled countries are still counted. For example, a continent with three
                    // countries, one of them unselected, leaves rows 1 and 3 checked and adds 3.
                    totalListSize++
                }
                // This runs for every row, so row 0 is checked as soon as all children are
                // checked.
                if (category.isAllChildrenChecked()) {
                    category.checkChild(0)
                }
            }
        }
        countryListSize = totalListSize

        // Sorts by the localized continent title using plain String ordering, which is
        // case-sensitive.
        list.sortWith { category1, category2 ->
            category1.title.compareTo(category2.title)
        }

        return list
    }

    private fun setupDisabledCountriesWarning(disabledCountries: List<String>) {
        val count = disabledCountries.size
        val countries = if (count > 0) {
            // Builds a Locale from the code alone, so displayCountry gives the name in the
            // device's default language.
            val countryNames = disabledCountries.map { Locale("", it).displayCountry }
            // Empty names are dropped from the text, but count still includes them. Two codes
            // where one has no name give count 2 and a single name.
            countryNames.filter { it.isNullOrEmpty().not() }.joinToString(", ")
        } else {
            ""
        }
        // Uses value rather than postValue, so this must run on the main thread.
        disabledCountriesWarning.value = DisabledCountriesWarning(
            count = count,
            countryNames = countries
        )
    }

    /**
     * Is true before any load finishes if the set is also empty, since both sides are then 0.
     */
    fun isAllCountriesUnselected() = countryListSize == unselectedCountries.size

    fun setupExtras(bundle: Bundle?) {
        val unselectedCountries = bundle?.getStringArrayList("non_selected_countries") ?: arrayListOf()
        val disabledCountries = bundle?.getStringArrayList("disabled_countries") ?: arrayListOf()
        // Seeded once: a recreated activity calls this again on the kept view model, whose set
        // already holds the user's toggles.
        if (!extrasApplied) {
            this.unselectedCountries.addAll(unselectedCountries)
            extrasApplied = true
        }
        setupDisabledCountriesWarning(disabledCountries)
        // Passes a snapshot of the set, so toggles made during the load do not change this run.
        loadCountryCategories(this.unselectedCountries.toList(), disabledCountries)
    }

    fun updateCountryState(country: String, isChecked: Boolean) {
        if (isChecked) {
            unselectedCountries.remove(country)
        } else {
            unselectedCountries.add(country)
        }
    }

    data class DisabledCountriesWarning(
        val count: Int,
        val countryNames: String,
    )
}
