/*
 * Calls hyperwalletPayeeReducer directly with a city result and then a country result, and checks
 * that each lands in its own field without the second overwriting the first.
 */
package io.amuse.android.domain.redux.hyperwalletPayee

import io.amuse.android.core.data.models.ValidationModel
import org.junit.Assert.assertEquals
import org.junit.Test

class HyperwalletPayeeReducerTest {

    @Test
    fun aCountryResultIsKeptApartFromTheCityResult() {
        val city = ValidationModel(true, null)
        val country = ValidationModel(false, "not served")
        val validated = hyperwalletPayeeReducer(HyperwalletPayeeState(), HyperwalletPayeeAction.ValidatedCity(city))
        // ValidatedCountry is built as an anonymous subclass that overrides validationModel.
        val state = hyperwalletPayeeReducer(validated, object : HyperwalletPayeeAction.ValidatedCountry() {
            override val validationModel = country
        })
        // Both fields are compared as one pair, so a swap or an overwrite shows in a single
        // failure.
        assertEquals(city to country, state.cityValidation to state.countryValidation)
    }
}
