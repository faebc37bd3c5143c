/*
 * Loads the countries from a JSON array in a raw app resource and turns each entry into a
 * CountryModel; execute defers this to subscription time, so the file is read and parsed again on
 * every subscription.
 */
package io.amuse.android.domain.interactors.signup

import android.app.Application
import io.amuse.android.R
import io.amuse.android.domain.model.country.CountryModel
import io.reactivex.Single
import java.nio.charset.StandardCharsets
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

class GetCountryUseCase(private val app: Application) {
    fun execute(): Single<List<CountryModel>> = Single.fromCallable { countryList }

    private val countryList: List<CountryModel>
        get() {
            val countryCodes = countriesJsonArray
            val countries = mutableListOf<CountryModel>()

            for (i in 0 until countryCodes.length()) {
                val jsonObject = countryCodes.getJSONObject(i)
                countries.add(parseCountryFromJson(jsonObject))
            }

            return countries
        }

    private val countriesJsonArray: JSONArray
        get() {
            val inputStream = app.resources.openRawResource(R.raw.countries)
            // available() sets the buffer size and one read fills it, then the whole text is
            // decoded as UTF-8.
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()

            val json = String(buffer, StandardCharsets.UTF_8)
            return JSONArray(json)
        }

    private fun parseCountryFromJson(jsonObject: JSONObject): CountryModel {
        // Each entry needs iso2, name and dialCode, or getString/getInt throws JSONException; iso2
        // is uppercased with Locale.ROOT, e.g. "se" becomes "SE".
        val isoCode = jsonObject.getString("iso2").uppercase(Locale.ROOT)
        val countryName = jsonObject.getString("name")
        val dialCode = jsonObject.getInt("dialCode")

        return CountryModel(isoCode, countryName, dialCode)
    }
}
