/*
 * Returns true when at least one country whose code equals the given string has Hyperwallet
 * enabled, and false when none match or the list is empty.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.country.Country

internal fun checkIfUserCountryHasHyperwallet(
    country: String,
    countries: List<Country>,
): Boolean {
    return countries
        .filter { it.code == country }
        .any { it.isHyperwalletEnabled }
}
