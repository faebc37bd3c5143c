/*
 * Prepares signup by requesting the country list, applying the default country when one is
 * supplied, and then marking pre-setup as done.
 */
package io.amuse.android.presentation.compose.screen.signup

import io.amuse.android.domain.model.country.Country
import io.amuse.android.domain.redux.config.ConfigAction
import io.amuse.android.domain.redux.signup.SignupAction

internal class SignupCountryPreload(
    private val dispatcher: (Any) -> Unit,
    private val defaultCountry: Country?,
) {

    fun run() {
        dispatcher(ConfigAction.LoadCountries)
        // A null default skips SetCountry, but PreSetupDone is still dispatched.
        defaultCountry?.let {
            dispatcher(SignupAction.SetCountry(it, null))
        }
        dispatcher(SignupAction.PreSetupDone(true))
    }
}
