/*
 * Builds the country picker for the release distribution step and tracks which countries the user
 * has turned off. setupExtras reads the unselected and disabled country codes from a Bundle,
 * publishes a disabled-countries warning, and loads countries through GetCountriesUseCase. The
 * countries are grouped into continent categories, each led by a select/deselect-all child, and
 * every child is marked checked, unchecked or disabled. Later toggles arrive through
 * updateCountryState and change only unselectedCountries. isAllCountriesUnselected compares that
 * set with the count of enabled countries stored when the last load succeeded.
 */
package io.amuse.android.presentation.screens.release_builder.distribution.countries

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import io.amuse.android.R
import io.amuse.android.domain.interactors.country.GetCountriesUseCase
import io.amuse.android.domain.model.country.getContinentResNameForRegionCode
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.custom.views.ExpandableCategory
import io.amuse.android.presentation.custom.views.list_category.CategoryChild
import io.amuse.android.util.extensions.applySingleSchedulers
import io.amuse.android.util.extensions.getResString
import java.util.Locale

class RBCountriesViewModel(
    application: Application,
    private val getCountries: GetCountriesUseCase,
) : BaseViewModel(application) {

    val listData = MutableLiveData<List<ExpandableCategory>>()
    val unselectedCountries: MutableSet<String> = mutableSetOf()
    /**
     * Keeps a later setupExtras call from re-adding codes from the Bundle over the user's toggles.
     */
    private var extrasApplied = false
    val disabledCountriesWarning = MutableLiveData<DisabledCountriesWarning>()

    fun setupExtras(bundle: Bundle?) {
        // A null bundle or a missing key gives an empty list, so nothing starts unselected.
        val unselectedCountriesExtra = bundle?.getStringArrayList(
            "non_selected_countries"
        ) ?: ArrayList()
        val disabledCountriesExtra = bundle?.getStringArrayList(
            "disabled_countries"
        ) ?: ArrayList()
        // The set is seeded from the extras once, and later toggles change only the set. The list
        // built for display gets the current set.
        if (!extrasApplied) {
            unselectedCountries.addAll(unselectedCountriesExtra)
            extrasApplied = true
        }
        setupDisabledCountriesWarning(disabledCountriesExtra)
        // toList passes a copy, so toggles made while the load runs do not change the list that
        // setupCountryData reads.
        loadCountryCategories(unselectedCountries.toList(), disabledCountriesExtra)
    }

    private fun setupDisabledCountriesWarning(disabledCountries: List<String>) {
        val countriesDisabled: Int
        val countries: String
        if (disabledCountries.isEmpty()) {
            countriesDisabled = 0
            countries = ""
        } else {
            countriesDisabled = disabledCountries.size
            // Names that come back null or empty are left out of the joined string, but the count
            // uses the full list size, so the count can be larger than the number of names shown.
            countries = disabledCountries.map { countryCode ->
                Locale("", countryCode).displayCountry
            }.filter { !it.isNullOrEmpty() }.joinToString(", ")
        }
        disabledCountriesWarning.value = DisabledCountriesWarning(countriesDisabled, countries)
    }

    /**
     * Only the set changes; listData is not rebuilt until setupExtras runs again.
     */
    fun updateCountryState(country: String, isSelected: Boolean) {
        if (isSelected) {
            unselectedCountries.remove(country)
        } else {
            unselectedCountries.add(country)
        }
    }

    private fun setupCountryData(
        countryCategories: MutableList<ExpandableCategory>,
        unselectedCountries: List<String>,
        disabledCountries: List<String>,
    ): List<ExpandableCategory> {
        countryCategories.forEach { category ->
            category.items.forEachIndexed { index, item ->
                // Index 0 is the select/deselect-all entry
                if (index > 0) {
                    val countryKey = item.key
                    val isDisabled = disabledCountries.contains(countryKey)
                    // A disabled country is always unchecked, even when it is not in the
                    // unselected set.
                    if (isDisabled || unselectedCountries.contains(countryKey)) {
                        category.unCheckChild(index)
                    } else {
                        category.checkChild(index)
                    }
                    item.isDisabled = isDisabled
                }
                // This runs after every child, the header included, so the header is checked once
                // all children are checked. For example, with a header and two selected countries,
                // it is checked at index 2.
                if (category.isAllChildrenChecked()) {
                    category.checkChild(0)
                }
            }
        }
        // Categories are ordered by their resolved title, using plain String.compareTo, which is
        // case-sensitive.
        countryCategories.sortWith { category1, category2 -> category1.title.compareTo(category2.title) }
        return countryCategories
    }

    private fun loadCountryCategories(
        unselectedCountries: List<String>,
        disabledCountries: List<String>,
    ) {
        getCountries.execute(true)
            .map { countries ->
                // Antarctica is not offered as a distribution country
                countries.filter { country ->
                    !country.regionCode.equals("AQ", ignoreCase = true)
                }.groupBy { country -> country.regionCode }
                    .mapKeys { (key, _) -> getContinentResNameForRegionCode(key) }
                    .mapValues { (_, country) ->
                        country.map { countryList ->
                            CategoryChild(
                                countryList.code,
                                countryList.name
                            )
                        }.toMutableList().apply {
                            // The header child has a null key, which is why setupCountryData skips
                            // index 0 and onSuccess drops the first item.
                            add(
                                index = 0,
                                element = CategoryChild(
                                    null,
                                    getResString(stringResId = R.string.release_flow_country_picker_select_deselect_item)
                                )
                            )
                        }
                    }
                    .map { (category, countries) ->
                        ExpandableCategory(
                            R.drawable.ico_globe,
                            getResString(category),
                            countries,
                            true,
                        )
                    }
                    .toMutableList()
            }
            .map {
                setupCountryData(
                    countryCategories = it,
                    unselectedCountries = unselectedCountries,
                    disabledCountries = disabledCountries
                )
            }
            .compose(applySingleSchedulers())
            .subscribe(object : BaseSingleObserver<List<ExpandableCategory>>() {
                override fun onSuccess(result: List<ExpandableCategory>) {
                    // Counts enabled countries and excludes each header. For example, categories
                    // with 5 and 3 countries, one of them disabled, give 7.
                    countryListSize = result.sumOf { category ->
                        category.items.drop(1).count { !it.isDisabled }
                    }
                    listData.postValue(result)
                }
            })
    }

    fun isAllCountriesUnselected(): Boolean {
        // This compares sizes, not members. Before the first successful load the size is 0, so an
        // empty set reports true.
        return countryListSize == unselectedCountries.size
    }

    private var countryListSize: Int = 0

    /**
     * Holds the number of disabled codes and their display names joined with ", ".
     */
    data class DisabledCountriesWarning(val count: Int, val countryNames: String)
}
