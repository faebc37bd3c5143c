/*
 * A full-screen dialog that lists countries read from a bundled JSON resource, lets the user
 * narrow them by typing, and reports the country that was tapped. The list is loaded once, on
 * first use in onViewCreated, and each later search filters that full list again. Typing flows
 * through a debounced Rx stream into filterCountries on the main thread. A tap calls the listener
 * with the iso code, name and dial code, then dismisses the dialog. The show_number argument set
 * by newInstance is passed along with every list update.
 */
package io.amuse.android.ui.custom.dialogs

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import io.amuse.android.R
import io.amuse.android.ui.base.BaseDialog
import io.amuse.android.ui.custom.listeners.TextInputListener
import io.amuse.android.ui.custom.views.PhoneCodeRecyclerView
import io.amuse.android.ui.custom.views.phone_view.Country
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.dialog_country_phone_code.*
import org.json.JSONArray
import org.json.JSONObject

class PhoneCodePickerDialog : BaseDialog() {
    var listener: PhoneCodeSelectListener? = null

    /**
     * Lazy, so the raw resource is parsed on first access, once the view exists and a context is
     * attached, and the result is then reused for every filter.
     */
    private val allCountries: ArrayList<Country> by lazy { readCountryList() }

    private var showPhoneNumbers = true

    private var searchDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, ahead of the dialog being created.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog)
        super.onCreate(savedInstanceState)
        arguments?.let {
            showPhoneNumbers = it.getBoolean("show_number")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        setupListeners()
    }

    override fun onDestroyView() {
        // Stops pending debounced searches from touching views after they are gone.
        searchDisposable?.dispose()
        searchDisposable = null
        super.onDestroyView()
    }

    private fun setupUI() {
        rvPhoneCode.setItems(allCountries, showPhoneNumbers)
    }

    private fun setupListeners() {
        // Only the text left after 500 ms without typing is filtered, and results are observed on
        // the main thread because filterCountries updates views.
        searchDisposable = Observable.create(TextInputListener.watch(inputCountry))
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                filterCountries(it)
            }
            .subscribe()

        rvPhoneCode.setListener(object : PhoneCodeRecyclerView.Listener {
            override fun phoneCodeSelected(country: Country) {
                listener?.onCountrySelected(country.isoCode, country.name, country.dialCode)
                dismiss()
            }
        })
    }

    private fun filterCountries(text: String?) {
        // Null or empty text restores the full list.
        val filteredCountries = if (text.isNullOrEmpty()) {
            allCountries
        } else {
            val searchText = text.lowercase(Locale.getDefault())
            // Matches by prefix only: "ger" keeps Germany but not Algeria.
            allCountries.filter { it.name.lowercase(Locale.getDefault()).startsWith(searchText) }
        }

        rvPhoneCode.setItems(filteredCountries, showPhoneNumbers)
        txtNoResults.visibility = if (filteredCountries.isNotEmpty()) View.GONE else View.VISIBLE
    }

    private fun readCountryList(): ArrayList<Country> {
        val countryList = arrayListOf<Country>()
        // Without a context an empty list is returned, and the lazy property keeps it.
        context?.let {
            try {
                val inputStream = it.resources.openRawResource(R.raw.countries)
                val buffer = ByteArray(inputStream.available())
                inputStream.read(buffer)
                inputStream.close()
                val json = String(buffer, StandardCharsets.UTF_8)
                val countriesJsonArray = JSONArray(json)
                for (x in 0 until countriesJsonArray.length()) {
                    val jsonObj: JSONObject = countriesJsonArray.getJSONObject(x)
                    countryList.add(
                        Country(
                            jsonObj.getString("iso2").uppercase(Locale.ROOT),
                            jsonObj.getString("name"),
                            jsonObj.getInt("dialCode")
                        )
                    )
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return countryList
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_country_phone_code
    }

    interface PhoneCodeSelectListener {
        fun onCountrySelected(isoCode: String?, name: String?, dialCode: Int)
    }

    companion object {

        fun newInstance(showNumber: Boolean = true) =
            PhoneCodePickerDialog().apply {
                arguments = bundleOf(
                    "show_number" to showNumber
                )
            }

    }

}
