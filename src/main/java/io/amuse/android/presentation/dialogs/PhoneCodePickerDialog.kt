/*
 * Shows a dialog listing countries read from a raw JSON resource and narrows the list by name
 * prefix as the user types. A tapped country goes to the PhoneCodeSelectListener, and then the
 * dialog closes. newInstance stores the show-numbers flag in the arguments and onCreate reads it
 * back. onViewCreated fills the list with every country first and only then wires up typing and
 * selection.
 */
package io.amuse.android.presentation.dialogs

import android.os.Bundle
import android.view.View
import io.amuse.android.R
import io.amuse.android.databinding.DialogPhoneCodePickerBinding
import io.amuse.android.presentation.base.BaseDialog
import io.amuse.android.presentation.custom.views.PhoneCodeRecyclerView
import io.amuse.android.presentation.custom.views.phoneView.Country
import io.amuse.android.presentation.listeners.TextInputListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

class PhoneCodePickerDialog : BaseDialog<DialogPhoneCodePickerBinding>() {

    /**
     * Parsed once, on first access in setupUI, then reused by every filter pass. If context is
     * null at that moment, the list stays empty for this instance.
     */
    private val allCountries by lazy { readCountryList() }

    /**
     * Stays true when there are no arguments; it is passed to every setItems call.
     */
    private var showPhoneNumbers = true

    private var listener: PhoneCodeSelectListener? = null

    fun setListener(listener: PhoneCodeSelectListener?) {
        this.listener = listener
    }

    override val layoutRes: Int = R.layout.dialog_phone_code_picker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style has to be set in onCreate, before the dialog window is built.
        setStyle(STYLE_NO_TITLE, R.style.AlertDialog_Release)
        arguments?.let {
            // Bundle.getBoolean returns false when the key is absent.
            showPhoneNumbers = it.getBoolean(BUNDLE_SHOW_NUMBERS)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
    }

    private fun setupListeners() {
        // Waits 500 ms after the last keystroke before filtering, so typing fast triggers one list
        // update rather than one per character. BaseDialog disposes it with the view.
        addRxSubscription(Observable.create(TextInputListener.watch(dataBinding.inputCountry))
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::filterCountries)
                .subscribe({ }, Timber::e))

        // With no listener set, a tap only dismisses the dialog.
        dataBinding.rvPhoneCode.listener = object : PhoneCodeRecyclerView.Listener {
            override fun phoneCodeSelected(country: Country) {
                listener?.onCountrySelected(country.isoCode, country.name, country.dialCode)
                this@PhoneCodePickerDialog.dismiss()
            }
        }
    }

    private fun setupUI() {
        dataBinding.rvPhoneCode.setItems(allCountries, showPhoneNumbers)
    }

    private fun filterCountries(filter: String?) {
        // A null or empty filter restores the full list. Matching is a case-insensitive name
        // prefix, so "sw" matches "Sweden" but not "Eswatini".
        val filteredList = if (filter.isNullOrEmpty()) {
            allCountries
        } else {
            ArrayList<Country>().apply {
                allCountries.forEach {
                    if (it.name.lowercase(Locale.ROOT).startsWith(filter.lowercase(Locale.ROOT))) {
                        add(it)
                    }
                }
            }
        }

        dataBinding.rvPhoneCode.setItems(filteredList, showPhoneNumbers)
        // The no-results label is visible only when nothing matched.
        dataBinding.txtNoResults.visibility = if (filteredList.isNotEmpty()) View.GONE else View.VISIBLE
    }

    interface PhoneCodeSelectListener {
        fun onCountrySelected(isoCode: String, name: String, dialCode: Int)
    }

    private fun readCountryList(): ArrayList<Country> {
        val countryList = arrayListOf<Country>()
        context?.let { ctx ->
            try {
                // The resource is read whole and decoded as a UTF-8 JSON array of objects with
                // iso2, name and dialCode.
                val inStream: InputStream = ctx.resources.openRawResource(R.raw.countries)
                val buffer = ByteArray(inStream.available())
                inStream.read(buffer)
                inStream.close()

                val json = String(buffer, StandardCharsets.UTF_8)
                val jsonArray = JSONArray(json)

                val count = jsonArray.length()

                // On IOException the stack trace is printed and the method returns the countries
                // added so far.
                for (i in 0 until count) {
                    val countryJson: JSONObject = jsonArray.getJSONObject(i)
                    // The ISO code is uppercased here, so countryEmoji and isoCode comparisons
                    // always see uppercase letters.
                    countryList.add(Country(
                            countryJson.getString("iso2").uppercase(Locale.ROOT),
                            countryJson.getString("name"),
                            countryJson.getInt("dialCode")
                    ))
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return countryList
    }

    companion object {

        /**
         * The same key is written by newInstance and read in onCreate.
         */
        private val BUNDLE_SHOW_NUMBERS = "show_number"

        /**
         * Defaults to showing dial codes in the list.
         */
        fun newInstance(showNumber: Boolean = true): PhoneCodePickerDialog {
            val frag = PhoneCodePickerDialog()
            val bundle = Bundle()
            bundle.putBoolean(BUNDLE_SHOW_NUMBERS, showNumber)
            frag.arguments = bundle
            return frag
        }

    }
}
