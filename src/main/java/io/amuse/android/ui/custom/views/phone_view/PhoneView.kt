/*
 * Builds a phone-number input with a country selector (flag emoji and dial code), a text field
 * that is reformatted as the user types, validation with an inline error, and listeners for state
 * changes. Typed text goes to PhoneNumberWatcher, which waits 300 ms and then parses the text
 * against the selected country. It writes validity, the parsed number and the E.164 form into the
 * shared state, rewrites the field in national format and notifies listeners. The starting country
 * comes from the SIM, a stored preference or the locale. setNumber and assigning state parse a
 * full number and switch the country to match it.
 */
package io.amuse.android.ui.custom.views.phone_view

import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.VisibleForTesting
import androidx.core.content.edit
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.sydalio.android.Sydalio
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.Phonenumber
import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.amuse.android.R
import io.amuse.android.core.userPreferences
import io.amuse.android.util.getResString
import io.amuse.android.misc.moveCursorEnd
import io.amuse.android.misc.setOnSafeClickListener
import io.amuse.android.presentation.dialogs.PhoneCodePickerDialog
import io.amuse.android.util.NetUtils
import kotlinx.android.synthetic.main.phone_view.view.*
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

    /**
     * Uppercase region code chosen in init by calculateDefaultIsoCode. It is left unset in edit
     * mode, so any path that reads it is guarded by isInEditMode.
     */
    private lateinit var defaultIso: String

    private var errorFieldListener: TextWatcher? = null

    private var removeErrorOnTextChange: Boolean = false

    private var showContactsIcon: Boolean = false

    /**
     * Read from the raw countries resource the first time a country lookup runs, which is normally
     * from onFinishInflate.
     */
    private val countries: ArrayList<Country> by lazy { readCountryList() }

    private lateinit var phoneUtil: PhoneNumberUtil

    private lateinit var phoneNumberWatcher: PhoneNumberWatcher

    var countryDialog: PhoneCodePickerDialog? = null

    private val listeners: MutableList<PhoneStateListener> = mutableListOf()

    /**
     * The pending debounced parse. It is cancelled on every keystroke, so only the last edit
     * within 300 ms is processed.
     */
    private var formattingJob: Job? = null

    /**
     * Assigning a whole new state reapplies its formattedNumber through setNumber, which updates
     * the country and the text. Changing fields of the current state object does not trigger this.
     */
    var state: PhoneViewState = PhoneViewState()
        set(value) {
            field = value
            invalidateState()
        }

    /**
     * The platform formatter gets the region once, at construction, and that region is defaultIso.
     * A later setCountry does not change the region it formats for.
     */
    inner class PhoneNumberWatcher(countryCode: String) : PhoneNumberFormattingTextWatcher(countryCode) {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            formattingJob?.cancel()
            // Runs on the main thread because the work touches views. For example, typing "0701"
            // quickly cancels three earlier jobs, and only the job for "0701" parses.
            formattingJob = GlobalScope.launch(Dispatchers.Main) {
                delay(300)
                val typingReal = s.toString()
                val parsedNumber: Phonenumber.PhoneNumber? = parseTypingNumber(typingReal)
                val valid = isTypingNumberValid(parsedNumber)
                val formattedNational = parsedNumber?.let { formatNationalTypingNumber(it) }
                val formatted = parsedNumber?.let { formatTypingNumber(it) }
                notifyTypingNumberHasChanged(valid, typingReal, formattedNational, formatted, parsedNumber)
            }
        }
    }

    init {
        View.inflate(context, R.layout.phone_view, this)

        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.PhoneView, defStyleAttr, 0)
        try {
            removeErrorOnTextChange =
                a.getBoolean(R.styleable.PhoneView_removeErrorOnTextChange, false)
            showContactsIcon =
                a.getBoolean(R.styleable.PhoneView_showContactsIcon, false)
        } finally {
            a.recycle()
        }

        if (!isInEditMode) {
            // These must be set before onFinishInflate, which calls setCountry and attaches the
            // watcher.
            defaultIso = calculateDefaultIsoCode()

            phoneUtil = PhoneNumberUtil.getInstance()
            phoneNumberWatcher = PhoneNumberWatcher(defaultIso)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (!isInEditMode) {
            setCountry()
            inputPhone.addTextChangedListener(phoneNumberWatcher)
        }
        // Runs in edit mode too, so the layout preview shows the contacts button according to the
        // attribute.
        btnContacts?.isVisible = showContactsIcon
    }

    /**
     * Looks up the country by uppercase ISO code unless a Country object is passed. An unknown
     * code changes nothing. On a match it updates the selector and the hint (an example mobile
     * number for that region in national format), then reformats the current text against the new
     * region and stores the isoCode argument as the preferred region.
     */
    fun setCountry(isoCode: String = defaultIso, country: Country? = null) {
        val selectedCountry = country ?: countries.firstOrNull { it.isoCode.uppercase(Locale.getDefault()) == isoCode }

        selectedCountry?.let {
            state.selectedCountry = it
            Sydalio.setText(txtEmoji, it.countryEmoji)
            Sydalio.setText(txtCountryCode, String.format("+%s", it.dialCode))

            val exampleNumberForType =
                phoneUtil.getExampleNumberForType(it.isoCode, PhoneNumberUtil.PhoneNumberType.MOBILE)

            Sydalio.setHint(inputPhone, phoneUtil.format(exampleNumberForType, PhoneNumberUtil.PhoneNumberFormat.NATIONAL))

            formatNumber()
            userPreferences.edit {
                putString("user_phone_language", isoCode)
            }
        }
    }

    fun setNumber(phoneNumber: String?) {
        // The first parse uses no region. It fails with INVALID_COUNTRY_CODE when the number has
        // no "+" prefix, and then the second parse uses defaultIso. For example, "+46701234567"
        // resolves to region SE directly, while "0701234567" is read in defaultIso's region.
        var countryCodeInvalid = false
        try {
            phoneUtil.parse(phoneNumber, "")
        } catch (ex: NumberParseException) {
            when (ex.errorType) {
                // no country prefix, so the default region is needed for parsing
                NumberParseException.ErrorType.INVALID_COUNTRY_CODE -> countryCodeInvalid = true
                else -> {
                }
            }
        }
        try {
            val region = phoneUtil.parse(phoneNumber, if (countryCodeInvalid) defaultIso else "")
            val country = phoneUtil.getRegionCodeForCountryCode(region.countryCode)

            setCountry(country)

            Sydalio.setText(inputPhone, phoneUtil.format(region, PhoneNumberUtil.PhoneNumberFormat.NATIONAL))
        } catch (e: NumberParseException) {
            setCountry()
        }
    }

    /**
     * Returns E.164, such as "+46701234567", or an empty string when the text can't be parsed
     * against the selected country.
     */
    fun getNumber(): String {
        return getPhoneNumber()?.let {
            return phoneUtil.format(it, PhoneNumberUtil.PhoneNumberFormat.E164)
        } ?: ""
    }

    private fun getPhoneNumber(): Phonenumber.PhoneNumber? {
        return try {
            val country = state.selectedCountry
            // With no selected country the region is null, so only text that starts with "+" can
            // parse.
            phoneUtil.parse(inputPhone.text.toString(), country?.isoCode)
        } catch (e: NumberParseException) {
            null
        }
    }

    private fun formatNumber() {
        getPhoneNumber()?.let {
            Sydalio.setText(inputPhone, phoneUtil.format(it, PhoneNumberUtil.PhoneNumberFormat.NATIONAL))
        }
    }

    /**
     * Validating also has a side effect: a non-empty invalid number shows the error. Empty text
     * returns false and shows no error.
     */
    fun isValid(number: Phonenumber.PhoneNumber? = null): Boolean {
        val phoneNumber = number ?: getPhoneNumber()
        val valid = if (phoneNumber != null) phoneUtil.isValidNumber(phoneNumber) else false
        if (!valid && inputPhone.text.isNotEmpty()) {
            setError(R.string.invites_sign_up_error_invalid_phone)
        }
        return valid
    }

    fun setError(resId: Int) {
        divider.setBackgroundResource(R.color.errorRed)
        txtError.visibility = View.VISIBLE
        Sydalio.setText(txtError, resId.getResString())
    }

    /**
     * Undoes setError by restoring the divider colour and hiding and clearing the message.
     */
    fun resetError() {
        divider.setBackgroundResource(R.color.white)
        errorFieldListener = null
        txtError.visibility = View.GONE
        Sydalio.setText(txtError, null)
    }

    @VisibleForTesting
    internal fun parseTypingNumber(typingReal: String): Phonenumber.PhoneNumber? {
        return try {
            phoneUtil.parse(typingReal, state.selectedCountry?.isoCode)
        } catch (e: NumberParseException) {
            Timber.e("Invalid number: $typingReal")
            null
        }
    }

    @VisibleForTesting
    internal fun formatNationalTypingNumber(parsedNumber: Phonenumber.PhoneNumber): String? {
        return try {
            phoneUtil.format(parsedNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
        } catch (e: NumberParseException) {
            Timber.e("Invalid number: $parsedNumber")
            null
        }
    }

    @VisibleForTesting
    internal fun formatTypingNumber(parsedNumber: Phonenumber.PhoneNumber?): String? {
        return try {
            phoneUtil.format(parsedNumber, PhoneNumberUtil.PhoneNumberFormat.E164)
        } catch (e: NumberParseException) {
            Timber.e("Invalid number: $parsedNumber")
            null
        }
    }

    @VisibleForTesting
    internal fun isTypingNumberValid(parsedNumber: Phonenumber.PhoneNumber?): Boolean {
        // A null parse result counts as invalid.
        return parsedNumber?.let { phoneUtil.isValidNumber(it) } ?: false
    }

    @VisibleForTesting
    internal fun notifyTypingNumberHasChanged(
        valid: Boolean,
        typingReal: String,
        formattedNational: String?,
        formatted: String?,
        parsedNumber: Phonenumber.PhoneNumber?
    ) {
        // set internal states to current raw status of text
        state.isValid = valid
        state.number = parsedNumber
        state.formattedNumber = formatted

        // reset error as typing made it
        if (removeErrorOnTextChange && txtError.visibility == View.VISIBLE) {
            resetError()
        }

        if (!valid && typingReal.isNotEmpty()) {
            setError(R.string.invites_sign_up_error_invalid_phone)
        }

        formattedNational?.let {
            // Text that is already in national form is left alone. Otherwise it is replaced and
            // the cursor is moved to the end, so typing continues after the reformatted digits.
            if (typingReal != it) {
                Sydalio.setText(inputPhone, it)
                inputPhone.moveCursorEnd()
                // The state keeps the E.164 value set above, so it still carries the country
                // prefix when the text was reformatted.
                state.formattedNumber = formatted
            }
        }

        // Listeners receive the same state object every time, not a copy.
        notifyStateChanged()
    }

    private fun invalidateState() {
        setNumber(state.formattedNumber)
    }

    private fun readCountryList(): ArrayList<Country> {
        val list = arrayListOf<Country>()
        try {
            val stream = context.resources.openRawResource(R.raw.countries)
            // The buffer is sized from available() and filled by a single read. If an IOException
            // occurs, the list stays empty and no country lookup matches.
            val content = ByteArray(stream.available())
            stream.read(content)
            stream.close()
            JSONArray(String(content, StandardCharsets.UTF_8)).let { array ->
                list.addAll((0 until array.length()).map {
                    with(array.getJSONObject(it)) {
                        // Every entry needs iso2, name and dialCode. The ISO code is uppercased so
                        // that it matches the uppercase comparison in setCountry.
                        Country(getString("iso2").uppercase(Locale.ROOT), getString("name"), getInt("dialCode"))
                    }
                })
                list
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return list
    }

    fun calculateDefaultIsoCode(): String {

        // A SIM country overrides the stored preference. Without one, a stored value that isn't
        // two characters is replaced by the locale's country. For example, stored "se" with no SIM
        // gives "SE".
        var defaultCode = userPreferences.getString("user_phone_language", "")!!
        val simCode = NetUtils.getSimCountryCode(context)
        if (simCode != null) {
            defaultCode = simCode
        } else if (defaultCode.isEmpty() || defaultCode.length != 2) {
            defaultCode = Locale.getDefault().country
        }

        return defaultCode.uppercase(Locale.ROOT)
    }

    /**
     * The selector is only clickable after this call. Each click creates a new picker, and
     * countryDialog holds the most recent one. The chosen ISO code goes through setCountry.
     */
    fun setupCountrySelectDialog(fragmentManager: FragmentManager) {
        viewCountryCode.setOnSafeClickListener {
            val fragment = PhoneCodePickerDialog.newInstance()
            fragment.setListener(object : PhoneCodePickerDialog.PhoneCodeSelectListener {
                override fun onCountrySelected(isoCode: String, name: String, dialCode: Int) {
                    setCountry(isoCode)
                }
            })
            fragment.show(fragmentManager, PhoneCodePickerDialog::class.java.name)
            countryDialog = fragment
        }
    }

    /**
     * Duplicates are allowed, so the same listener added twice is notified twice.
     */
    fun addStateListener(listener: PhoneStateListener) {
        listeners.add(listener)
    }

    fun removeStateListener(listener: PhoneStateListener) {
        // Removes only the first occurrence of the listener.
        val index = listeners.indexOf(listener)
        if (index >= 0) {
            listeners.removeAt(index)
        }
    }

    private fun notifyStateChanged() {
        listeners.forEach { it.onStateChanged(state) }
    }

    interface PhoneStateListener {

        fun onStateChanged(state: PhoneViewState)
    }
}
