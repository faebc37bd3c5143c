/*
 * A phone-number input that pairs a country picker (flag emoji, dial code and an example-number
 * hint) with a text field that libphonenumber reformats as the user types. The country list is
 * read lazily from a raw JSON resource. The default country comes from the SIM, then the last
 * saved choice, then the device locale. Typed text goes through PhoneNumberWatcher, which waits
 * for 300 ms of quiet, then parses and validates against the selected country, rewrites the field
 * in international form, fills state and notifies listeners. Assigning state as a whole feeds its
 * formattedNumber back through setNumber.
 */
package io.amuse.android.presentation.custom.views.phone_view

import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import androidx.core.content.edit
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.Phonenumber
import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.amuse.android.R
import io.amuse.android.core.data.preferences.getUserPreferences
import io.amuse.android.databinding.ViewPhoneInputBinding
import io.amuse.android.presentation.dialogs.PhoneCodePickerDialog
import io.amuse.android.util.NetUtils
import io.amuse.android.util.PhoneUtil
import io.amuse.android.util.extensions.getResString
import io.amuse.android.util.extensions.moveCursorEnd
import io.amuse.android.util.extensions.setOnSafeClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import timber.log.Timber
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.Locale

class PhoneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = ViewPhoneInputBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The first access reads and parses the raw resource. If an IOException occurs, the list holds
     * only the entries added before it, and setCountry then finds no match and changes nothing.
     */
    private val countries: ArrayList<Country> by lazy { readCountryList() }
    private lateinit var defaultIso: String
    /**
     * Holds the most recently shown picker. It is replaced on each click of the country code.
     */
    var countryDialog: PhoneCodePickerDialog? = null
    private var removeErrorOnTextChange = false
    private var showContactsIcon = false
    val btnContacts = binding.btnContacts

    private lateinit var phoneUtil: PhoneNumberUtil
    private lateinit var phoneNumberWatcher: PhoneNumberWatcher
    private var errorFieldListener: TextWatcher? = null
    /**
     * The pending debounced reformat. It is cancelled on each text change, so only the last edit
     * within 300 ms reaches the parsing and notification step.
     */
    private var formattingJob: Job? = null

    private val listeners: MutableList<PhoneStateListener> = mutableListOf()
    /**
     * Only reassigning state runs this setter. Mutating its fields, as
     * notifyTypingNumberHasChanged does, does not re-run setNumber.
     */
    var state: PhoneViewState = PhoneViewState()
        set(value) {
            field = value
            invalidateState()
        }

    init {
        context.theme
            .obtainStyledAttributes(
                attrs,
                R.styleable.PhoneView,
                defStyleAttr,
                0
            )
            .apply {
                try {
                    removeErrorOnTextChange = getBoolean(R.styleable.PhoneView_removeErrorOnTextChange, false)
                    showContactsIcon = getBoolean(R.styleable.PhoneView_showContactsIcon, false)
                } finally {
                    recycle()
                }
            }
        // Skipped in the layout editor preview, which leaves these lateinit fields unset.
        // onFinishInflate checks the same flag before it uses them.
        if (!this.isInEditMode) {
            defaultIso = calculateDefaultIsoCode()
            phoneUtil = PhoneNumberUtil.getInstance()
            phoneNumberWatcher = PhoneNumberWatcher(defaultIso)
        }
    }

    /**
     * The SIM country wins when it is not blank. Otherwise a saved value is used only if it is
     * exactly two characters, else the locale country. For example, a SIM code "se" yields "SE".
     * The result is empty when all three are empty.
     */
    fun calculateDefaultIsoCode(): String {
        val lastSetIso = getUserPreferences().getString(USER_PHONE_LANGUAGE_TAG, "")
        val simCountryCode = NetUtils.getSimCountryCode(context)
        return when {
            simCountryCode.isNotBlank() -> {
                simCountryCode
            }
            !lastSetIso.isNullOrEmpty() && lastSetIso.length == 2 -> {
                lastSetIso
            }
            else -> {
                @Suppress("DEPRECATION")
                Locale.getDefault().country
            }
        }.uppercase()
    }

    fun setupCountrySelectDialog(fragmentManager: FragmentManager) {
        // Each click opens a fresh picker. The chosen ISO code is applied through setCountry.
        binding.viewCountryCode.setOnSafeClickListener {
            PhoneCodePickerDialog.newInstance().apply {
                setListener(object : PhoneCodePickerDialog.PhoneCodeSelectListener {
                    override fun onCountrySelected(isoCode: String, name: String, dialCode: Int) {
                        setCountry(isoCode)
                    }
                })
                show(fragmentManager, PhoneCodePickerDialog::class.java.name)
                countryDialog = this
            }
        }
    }

    /**
     * An explicit country takes precedence over the iso lookup. The lookup compares against the
     * uppercased isoCode, so a lowercase iso such as "se" matches nothing and the whole call
     * becomes a no-op, including the preference save. The saved value is iso, not the country's
     * own code.
     */
    fun setCountry(iso: String? = defaultIso, country: Country? = null) {
        val code = country ?: countries.firstOrNull { it.isoCode.uppercase(Locale.getDefault()) == iso }
        code?.let {
            state.selectedCountry = it
            binding.txtEmoji.text = it.countryEmoji
            binding.txtCountryCode.text = String.format("+%s", it.dialCode)
            // The hint is built from the library's example mobile number for the region, put in
            // international format and passed through PhoneUtil.makePhoneNumberAmuseInternational.
            val exampleNumber = phoneUtil.getExampleNumberForType(it.isoCode, PhoneNumberUtil.PhoneNumberType.MOBILE)
            val formattedNotAmuse =
                phoneUtil.format(exampleNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
            val amuseFormattedNumber = PhoneUtil.makePhoneNumberAmuseInternational(formattedNotAmuse, exampleNumber)
            binding.inputPhone.hint = amuseFormattedNumber
            // Reparses the current text against the new country and rewrites it, so existing
            // digits follow the selection.
            formatNumber()
            getUserPreferences().edit { putString(USER_PHONE_LANGUAGE_TAG, iso) }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (!this.isInEditMode) {
            // The country is set before the watcher is attached, so the text written by
            // formatNumber here does not start a debounced job.
            setCountry()
            binding.inputPhone.addTextChangedListener(phoneNumberWatcher)
        }
        binding.btnContacts.isVisible = showContactsIcon
    }

    fun setNumber(number: String?) {
        // Numbers without an international prefix are parsed against the default region
        val isInvalidNumber = try {
            // With an empty region, only text starting with "+" parses. "+46701234567" succeeds,
            // while "0701234567" throws and is reparsed below against defaultIso.
            phoneUtil.parse(number, "")
            false
        } catch (e: NumberParseException) {
            e.errorType?.ordinal ?: 0
            true
        }

        try {
            val typedPhone = phoneUtil.parse(number, if (isInvalidNumber) defaultIso else "")
            // Maps the calling code back to a region, for example 46 to "SE", so the picker
            // follows the number's own prefix.
            val countryCode = phoneUtil.getRegionCodeForCountryCode(typedPhone.countryCode)
            setCountry(countryCode)
            // Writing the national form fires the watcher, which replaces it with the
            // international form after its delay.
            binding.inputPhone.setText(
                phoneUtil.format(typedPhone, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
            )
        } catch (e: NumberParseException) {
            // On failure only the country falls back to the default. The field text is left as it
            // was.
            setCountry()
        }
    }

    /**
     * Parses the current text against the selected country and returns E164, for example
     * "+46701234567". Returns "" when the text does not parse. Validity is not checked here.
     */
    fun getNumber(): String {
        val parsed = phoneNumber ?: return ""
        return phoneUtil.format(parsed, PhoneNumberUtil.PhoneNumberFormat.E164)
    }

    private val phoneNumber: Phonenumber.PhoneNumber?
        get() = try {
            val countryCode = state.selectedCountry?.isoCode
            phoneUtil.parse(binding.inputPhone.text.toString(), countryCode)
        } catch (e: NumberParseException) {
            null
        }

    /**
     * Does nothing when the text does not parse, for example when it is empty.
     */
    private fun formatNumber() {
        phoneNumber?.let {
            binding.inputPhone.setText(
                phoneUtil.format(it, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
            )
        }
    }

    fun setError(@StringRes error: Int) {
        binding.divider.setBackgroundResource(R.color.errorRed)
        binding.txtError.isVisible = true
        binding.txtError.text = getResString(error)
    }

    /**
     * Reverses setError: the divider turns white and the message is hidden and cleared.
     */
    fun resetError() {
        binding.divider.setBackgroundResource(R.color.white)
        errorFieldListener = null
        binding.txtError.isVisible = false
        binding.txtError.text = null
    }

    /**
     * Each listener receives the same state instance, not a copy.
     */
    private fun notifyStateChanged() {
        listeners.forEach {
            it.onStateChanged(state)
        }
    }

    interface PhoneStateListener {
        fun onStateChanged(phoneViewState: PhoneViewState)
    }

    /**
     * The platform superclass keeps formatting as the user types. The override adds the debounced
     * parse, validation and state update.
     */
    inner class PhoneNumberWatcher(countryCode: String?) : PhoneNumberFormattingTextWatcher(countryCode) {
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            super.onTextChanged(charSequence, start, before, count)
            formattingJob?.cancel()
            // The job runs on the main thread, so it can touch the views directly. Because
            // charSequence is the field's live text, toString after the delay reads the text as it
            // is then, not as it was at the keystroke.
            formattingJob = GlobalScope.launch(Dispatchers.Main) {
                // Wait for typing to settle before reformatting
                delay(300)
                val strNumber = charSequence.toString()
                val number = parseTypingNumber(strNumber)
                val isValid = isTypingNumberValid(number)
                // Invalid or unparseable input is reported as invalid and returns here. This also
                // makes the non-null assertions below hold.
                if (!isValid) {
                    notifyTypingNumberHasChanged(isValid, strNumber, null, null, number)
                    return@launch
                }
                val formattedInternational = number?.let { formatInternationalTypingNumber(it) }
                val amuseFormattedNumber =
                    PhoneUtil.makePhoneNumberAmuseInternational(formattedInternational!!, number!!)
                val formatted = formatTypingNumber(number)
                notifyTypingNumberHasChanged(isValid, strNumber, amuseFormattedNumber, formatted, number)
            }
        }
    }

    /**
     * State fields are mutated directly so that the state setter, and with it setNumber, is not
     * triggered.
     */
    private fun notifyTypingNumberHasChanged(
        validity: Boolean,
        strNumber: String,
        formattedInternational: String?,
        formatted: String?,
        number: Phonenumber.PhoneNumber?
    ) {
        state.isValid = validity
        state.number = number
        state.formattedNumber = formatted
        if (removeErrorOnTextChange) {
            if (binding.txtError.isVisible) {
                resetError()
            }
        }
        if (!validity && strNumber.isNotEmpty()) {
            setError(R.string.invites_sign_up_error_invalid_phone)
        }
        // Rewriting fires the watcher again. On that second pass the text already equals the
        // formatted value, so no further setText happens and the loop stops. Example: "0701234567"
        // with SE selected is replaced by its international form.
        if (formattedInternational != null && strNumber != formattedInternational) {
            binding.inputPhone.setText(formattedInternational)
            binding.inputPhone.moveCursorEnd()
            // The state keeps the E164 value set above, so it still carries the country prefix
            // when the text was reformatted.
            state.formattedNumber = formatted
        }
        notifyStateChanged()
    }

    /**
     * With no selected country the region is null, so only "+"-prefixed text parses. Failures are
     * logged and give null.
     */
    private fun parseTypingNumber(strNumber: String): Phonenumber.PhoneNumber? {
        return try {
            val countryCode = state.selectedCountry?.isoCode
            phoneUtil.parse(strNumber, countryCode)
        } catch (e: NumberParseException) {
            Timber.e("Invalid number: $strNumber")
            null
        }
    }

    private fun formatInternationalTypingNumber(number: Phonenumber.PhoneNumber): String? {
        return try {
            phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        } catch (e: NumberParseException) {
            Timber.e("Invalid number: $number")
            null
        }
    }

    private fun formatTypingNumber(number: Phonenumber.PhoneNumber): String? {
        return try {
            phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.E164)
        } catch (e: NumberParseException) {
            Timber.e("Invalid number: $number")
            null
        }
    }

    /**
     * A null number, meaning unparseable input, counts as invalid.
     */
    private fun isTypingNumberValid(number: Phonenumber.PhoneNumber?): Boolean {
        number?.let {
            return phoneUtil.isValidNumber(number)
        }
        return false
    }

    /**
     * formattedNumber holds E164 text with a leading "+", so setNumber can parse it without a
     * region.
     */
    private fun invalidateState() {
        setNumber(state.formattedNumber)
    }

    /**
     * The whole resource is read in one buffer sized by available(). Each entry must provide iso2,
     * name and dialCode. iso2 is uppercased with Locale.ROOT so that lookups do not depend on the
     * device locale.
     */
    private fun readCountryList(): ArrayList<Country> {
        val countries = arrayListOf<Country>()
        try {
            val inputStream = context.resources.openRawResource(R.raw.countries)
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            val json = String(buffer, StandardCharsets.UTF_8)
            val countriesArray = JSONArray(json)
            for (i in 0 until countriesArray.length()) {
                val jo = countriesArray.getJSONObject(i)
                val isoCode: String = jo.getString("iso2").uppercase(Locale.ROOT)
                val name: String = jo.getString("name")
                val dialCode = jo.getInt("dialCode")

                countries.add(Country(isoCode, name, dialCode))
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return countries
    }

    companion object {
        /**
         * The preference key under which setCountry stores the last chosen ISO code, which
         * calculateDefaultIsoCode reads back.
         */
        private const val USER_PHONE_LANGUAGE_TAG = "user_phone_language"
    }
}
