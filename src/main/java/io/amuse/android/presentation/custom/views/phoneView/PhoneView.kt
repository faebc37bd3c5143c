/*
 * Combines a country picker and a phone text field into one input view, using libphonenumber to
 * parse, validate and format numbers. The country list is read lazily from a raw JSON resource.
 * The default region comes from the SIM, then a stored preference, then the device locale. Each
 * edit goes through a formatting watcher that waits 300 ms on a Timer. It then parses on the UI
 * thread, rewrites the text in the app's international format, updates the shared state and
 * notifies listeners. Assigning a new state feeds its formatted number back through setNumber,
 * which picks the country and shows the national form.
 */
package io.amuse.android.presentation.custom.views.phoneView

import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.edit
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.Phonenumber
import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.amuse.android.R
import io.amuse.android.core.data.preferences.userPreferences
import io.amuse.android.databinding.ViewPhoneInputBinding
import io.amuse.android.presentation.dialogs.PhoneCodePickerDialog
import io.amuse.android.util.NetUtils
import io.amuse.android.util.PhoneUtil
import io.amuse.android.util.getResString
import io.amuse.android.util.extension.moveCursorEnd
import io.amuse.android.util.extension.setOnSafeClickListener
import java.io.IOException
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import org.json.JSONArray
import timber.log.Timber

class PhoneView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true attaches the inflated layout to this view, so the child views exist before init
     * and onFinishInflate use them.
     */
    private val binding = ViewPhoneInputBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The first access happens in setCountry. If an IOException occurs, the list is empty, no
     * country matches, and setCountry changes nothing.
     */
    private val countries: ArrayList<Country> by lazy { readCountryList() }

    var countryDialog: PhoneCodePickerDialog? = null

    /**
     * Only replacing the whole state object re-applies formattedNumber through setNumber; changing
     * fields of the current state does not.
     */
    var state = PhoneViewState()
        set(value) {
            field = value
            invalidateState()
        }

    /**
     * These three are assigned only outside edit mode, so in a layout preview any method that
     * reads them would throw UninitializedPropertyAccessException.
     */
    private lateinit var defaultIso: String
    private lateinit var phoneUtil: PhoneNumberUtil
    private lateinit var phoneNumberWatcher: PhoneNumberWatcher
    private var listeners: List<PhoneViewListener> = mutableListOf()

    private var removeErrorOnTextChange = false
    private var errorFieldListener: TextWatcher? = null

    /**
     * The TypedArray is recycled in finally, so it is returned even if reading the attribute
     * throws.
     */
    init {
        val a = context.theme.obtainStyledAttributes(
            attrs, R.styleable.PhoneView, defStyleAttr, 0
        )
        try {
            removeErrorOnTextChange = a.getBoolean(R.styleable.PhoneView_removeErrorOnTextChange, false)
        } finally {
            a.recycle()
        }

        if (!isInEditMode) {
            defaultIso = calculateDefaultIsoCode()
            phoneUtil = PhoneNumberUtil.getInstance()
            phoneNumberWatcher = PhoneNumberWatcher(defaultIso)
        }
    }

    private fun notifyStateChanged() {
        listeners.forEach {
            it.onPhoneViewStateChanged(state)
        }
    }

    private fun invalidateState() {
        setNumber(state.formattedNumber)
    }

    /**
     * Each JSON object must have iso2, name and dialCode. The iso2 value is uppercased with
     * Locale.ROOT so it compares equal to the uppercased ISO codes used in setCountry.
     */
    private fun readCountryList(): ArrayList<Country> {
        val countryList = arrayListOf<Country>()
        try {
            val inputStream = context.resources.openRawResource(R.raw.countries)
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            val json = String(buffer)
            val array = JSONArray(json)
            for (i in 0 until array.length()) {
                val countryJson = array.getJSONObject(i)
                countryList.add(Country(countryJson.getString("iso2").uppercase(Locale.ROOT), countryJson.getString("name"), countryJson.getInt("dialCode")))
            }
        } catch (e: IOException) {
            Timber.e(e)
        }

        return countryList
    }

    /**
     * The stored preference is used only when there is no SIM country and the value is exactly two
     * characters; otherwise the locale country is used. For example, with no SIM and a stored
     * "se", the result is "SE".
     */
    fun calculateDefaultIsoCode(): String {
        var iso = userPreferences.getString(USER_PHONE_LANGUAGE_PREF, "") as String
        val simCountryCode = NetUtils.getSimCountryCode(context)
        if (simCountryCode.isNotBlank()) {
            // The SIM country takes precedence over the stored choice
            iso = simCountryCode
        } else if (iso.length != 2) {
            iso = Locale.getDefault().country
        }
        return iso.uppercase(Locale.ROOT)
    }

    /**
     * Returns E.164 text such as "+46701234567", or "" when the field does not parse with the
     * selected country's region.
     */
    fun getNumber(): String {
        val phoneNumber = getPhoneNumber() ?: return ""
        return phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164)
    }

    /**
     * The JvmName avoids a JVM signature clash between this property's getter and getNumber().
     */
    @get:JvmName("numberText")
    val number: String get() = getNumber()

    override fun onFinishInflate() {
        super.onFinishInflate()

        if (!isInEditMode) {
            // The watcher is attached only after setCountry, so the text written by formatNumber
            // here does not start a debounce pass.
            setCountry()
            binding.inputPhone.addTextChangedListener(phoneNumberWatcher)
        }
    }

    fun resetError() {
        binding.divider.setBackgroundResource(R.color.white)
        errorFieldListener = null
        binding.txtError.isVisible = false
        binding.txtError.text = null
    }

    /**
     * A country passed directly skips the lookup. The lookup compares the uppercased code with iso
     * as given, so a lowercase iso such as "se" matches nothing and the view stays unchanged.
     */
    fun setCountry(iso: String? = defaultIso, country: Country? = null) {
        val selectedCountry =
            country ?: countries.firstOrNull {
                it.isoCode.uppercase(Locale.getDefault()) == iso
            }

        selectedCountry?.let {
            state.selectedCountry = it
            binding.txtEmoji.text = it.countryEmoji
            binding.txtCountryCode.text = String.format("+%s", it.dialCode)

            // The hint is built from the region's example mobile number in international form.
            val phoneNumber = phoneUtil.getExampleNumberForType(it.isoCode, PhoneNumberUtil.PhoneNumberType.MOBILE)
            val amuseNumber = PhoneUtil.makePhoneNumberAmuseInternational(
                phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL),
                phoneNumber
            )
            binding.inputPhone.hint = amuseNumber

            // Reparses the current text against the newly selected region.
            formatNumber()

            userPreferences.edit {
                putString(USER_PHONE_LANGUAGE_PREF, iso)
            }
        }
    }

    fun setError(message: Int) {
        binding.divider.setBackgroundResource(R.color.errorRed)
        binding.txtError.isVisible = true
        binding.txtError.text = getResString(message)
    }

    fun setNumber(numberText: String?) {
        var errorInput = false
        try {
            // The first parse has no region, so it succeeds only for text with a leading "+".
            // Otherwise the second parse below falls back to defaultIso.
            phoneUtil.parse(numberText, "")
        } catch (e: NumberParseException) {
            errorInput = true
            e.errorType?.ordinal
        }

        try {
            val iso = if (errorInput) defaultIso else ""
            val prhone = phoneUtil.parse(numberText, iso)
            // The region is derived from the parsed country code. For example, "+46 70…" gives 46,
            // which maps to "SE".
            val useIso = phoneUtil.getRegionCodeForCountryCode(prhone.countryCode)
            setCountry(useIso)
            // The national text replaces the international text that setCountry just wrote through
            // formatNumber.
            binding.inputPhone.setText(phoneUtil.format(prhone, PhoneNumberUtil.PhoneNumberFormat.NATIONAL))
        } catch (e: NumberParseException) {
            // If neither parse succeeds, the country goes back to the default and the field text
            // is not replaced.
            setCountry()
        }
    }

    /**
     * The country code area becomes clickable only after this call. A selection calls setCountry
     * with the dialog's ISO code.
     */
    fun setupCountrySelectDialog(fragmentManager: FragmentManager) {
        binding.viewCountryCode.setOnSafeClickListener {
            val dialog = PhoneCodePickerDialog.newInstance().apply {
                setListener(object : PhoneCodePickerDialog.PhoneCodeSelectListener {
                    override fun onCountrySelected(isoCode: String, name: String, dialCode: Int) {
                        setCountry(isoCode)
                    }
                })
            }
            dialog.show(fragmentManager, PhoneCodePickerDialog::class.java.name)
            countryDialog = dialog
        }
    }

    private fun formatNumber() {
        // If the current text does not parse, the field is left untouched.
        getPhoneNumber()?.let {
            binding.inputPhone.setText(phoneUtil.format(it, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL))
        }
    }

    // ================================== Format and Validate ===================================

    private fun getPhoneNumber(): Phonenumber.PhoneNumber? {
        return try {
            // With no country selected the region is null, so only text starting with "+" parses.
            phoneUtil.parse(binding.inputPhone.text.toString(), state.selectedCountry?.isoCode)
        } catch (e: NumberParseException) {
            null
        }
    }

    private fun parseTypingNumber(text: String): Phonenumber.PhoneNumber? {
        return try {
            phoneUtil.parse(text, state.selectedCountry?.isoCode)
        } catch (_: NumberParseException) {
            Timber.e("Invalid number: $text")
            null
        }
    }

    private fun formatTypingNumber(number: Phonenumber.PhoneNumber): String? {
        return try {
            phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.E164)
        } catch (_: NumberParseException) {
            Timber.e("Invalid number: $number")
            null
        }
    }

    private fun formatInternationalTypingNumber(number: Phonenumber.PhoneNumber): String? {
        return try {
            phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        } catch (_: NumberParseException) {
            Timber.e("Invalid number: $number")
            null
        }
    }

    private fun isTypingNumberValid(number: Phonenumber.PhoneNumber?): Boolean {
        // A null number from a failed parse counts as invalid.
        return number != null && phoneUtil.isValidNumber(number)
    }

    private fun notifyTypingNumberHasChanged(valid: Boolean, typed: String, amuseNumber: String?, e164: String?, number: Phonenumber.PhoneNumber?) {
        // The state is updated before any text rewrite. An error is shown only for non-empty
        // invalid text, so clearing the field shows no error.
        state.isValid = valid
        state.setNumber(number)
        state.formattedNumber = e164
        if (removeErrorOnTextChange && binding.txtError.isVisible) resetError()
        if (!valid && typed.isNotEmpty()) setError(R.string.invites_sign_up_error_invalid_phone)
        // setText fires the watcher again. Because the rewrite happens only when the text differs,
        // the next pass sees text equal to the formatted value and writes nothing, which ends the
        // cycle.
        if (amuseNumber != null && typed != amuseNumber) {
            binding.inputPhone.setText(amuseNumber)
            binding.inputPhone.moveCursorEnd()
            // The state keeps the E.164 value set above, so it still carries the country prefix
            // when the text was reformatted.
            state.formattedNumber = e164
        }
        // Listeners are notified once per debounced pass, after the state and the text are final.
        notifyStateChanged()
    }

    /**
     * Each change cancels the pending Timer and starts a new one, so only the last change within
     * 300 ms reaches formatAndValidateTextField.
     */
    private var timer = Timer()
    inner class PhoneNumberWatcher(s: String) : PhoneNumberFormattingTextWatcher(s) {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            timer.cancel()
            timer = Timer()
            timer.schedule(
                object : TimerTask() {
                    override fun run() {
                        // The TimerTask runs on the Timer's background thread, and post moves the
                        // view work onto the UI thread.
                        post {
                            formatAndValidateTextField(s.toString())
                        }
                    }
                },
                300
            )
        }
    }

    internal fun formatAndValidateTextField(text: String) {
        val typingNumber = parseTypingNumber(text)
        val valid = isTypingNumberValid(typingNumber)
        // A valid result implies typingNumber is non-null, which is why this branch can use the
        // non-null operands below.
        val amuseInternationalFormattedNumber = if (!valid) {
            null
        } else {
            val formatInternationalNumber = typingNumber?.let { number ->
                formatInternationalTypingNumber(number)
            }
            PhoneUtil.makePhoneNumberAmuseInternational(formatInternationalNumber!!, typingNumber!!)
        }

        // The E.164 value is computed only for valid numbers, so invalid input stores a null
        // formattedNumber in the state.
        val typingE164Number = if (!valid) {
            null
        } else {
            typingNumber?.let { number ->
                formatTypingNumber(number)
            }
        }

        notifyTypingNumberHasChanged(valid, text, amuseInternationalFormattedNumber, typingE164Number, typingNumber)
    }

    companion object {

        /**
         * setCountry writes this key and calculateDefaultIsoCode reads it, so the last chosen
         * country becomes the fallback default.
         */
        private const val USER_PHONE_LANGUAGE_PREF = "user_phone_language"
    }
}
