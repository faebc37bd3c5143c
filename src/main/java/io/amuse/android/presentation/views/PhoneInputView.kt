/*
 * A phone-number field with flag, calling code, lock state and error line that reformats what the
 * user types once typing pauses. Each text change goes into a subject. After 250 ms of quiet, the
 * latest text is parsed against countryIsoCode, formatted in international and E.164 form, and
 * handed to the phone change listener. The subscription lives in compositeDisposable, which is
 * cleared on detach and subscribed again on attach.
 */
package io.amuse.android.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import io.amuse.android.R
import io.amuse.android.databinding.PhoneInputViewBinding
import io.amuse.android.presentation.helpers.base.BaseTextWatcher
import io.amuse.android.util.NetUtils
import io.amuse.android.util.PhoneUtil
import io.amuse.android.util.extensions.getColor
import io.amuse.android.util.getResString
import io.amuse.android.util.extension.moveCursorEnd
import io.amuse.android.util.extension.setOnSafeClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit

class PhoneInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {
    val binding = PhoneInputViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Region used to parse numbers typed without a leading +. It starts from
     * NetUtils.getSimCountryCode and is replaced by setViewData.
     */
    private var countryIsoCode: String? = NetUtils.getSimCountryCode(context)
    private val phoneNumberUtil = PhoneNumberUtil.getInstance()
    private val textChangePublisher: PublishSubject<String> = PublishSubject.create()
    private val compositeDisposable = CompositeDisposable()
    private var phoneChangeListener: ((String, String) -> Unit)? = null
    /**
     * The last formatted number sent to phoneChangeListener; updatePhoneNumber compares against it
     * so the same number is not sent twice in a row.
     */
    private var lastFormattedPhoneNumber: String? = null

    init {
        setCheckedChangeListener()
        listenToTextChanges()
    }

    fun setViewData(
        flagEmoji: String,
        countryCallingCode: Int,
        isoCountryCode: String,
        phoneNumber: String,
        isLocked: Boolean,
    ) {
        // setPhoneNumber fires the text watcher, but the parse runs after the debounce and reads
        // countryIsoCode then, so it uses the ISO code set here.
        setFlagEmoji(flagEmoji)
        setCountryCallingCode(countryCallingCode)
        setIsoCountryCode(isoCountryCode)
        setPhoneNumber(phoneNumber)
        setLocked(isLocked)
    }

    /**
     * Colors the divider red and shows the message. No method here hides txtError again, while
     * setLocked recolors the divider.
     */
    fun setError(errorMessage: String = getResString(R.string.invites_sign_up_error_invalid_phone)) {
        binding.divider.setBackgroundResource(R.color.errorRed)
        binding.txtError.visibility = View.VISIBLE
        binding.txtError.text = errorMessage
    }

    fun setFlagClickListener(listenerBlock: () -> Unit) {
        // The flag and the calling-code label run the same block.
        binding.txtFlagEmoji.setOnSafeClickListener { listenerBlock() }
        binding.txtCountryCode.setOnSafeClickListener { listenerBlock() }
    }

    fun setPhoneChangeListener(listenerBlock: (String, String) -> Unit) {
        phoneChangeListener = listenerBlock
    }

    /**
     * Three-argument form of the older signup pages: the listener also gets whether the E.164
     * number is a valid number (libphonenumber); one that does not parse counts as not valid.
     */
    fun setPhoneChangeListener(listenerBlock: (String, String, Boolean) -> Unit) {
        // Wraps the block in the two-argument form, so only one listener is held at a time.
        // Validity is checked against countryIsoCode as it is when the listener fires.
        setPhoneChangeListener { formatted, e164 ->
            val isValid = try {
                phoneNumberUtil.isValidNumber(phoneNumberUtil.parse(e164, countryIsoCode))
            } catch (e: NumberParseException) {
                false
            }
            listenerBlock(formatted, e164, isValid)
        }
    }

    private fun formatInternationalTypingNumber(number: Phonenumber.PhoneNumber): String? {
        return try {
            phoneNumberUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        } catch (e: NumberParseException) {
            Timber.e("Invalid number: $number")
            null
        }
    }

    private fun formatTypingNumber(number: Phonenumber.PhoneNumber): String? {
        return try {
            phoneNumberUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.E164)
        } catch (e: NumberParseException) {
            Timber.e("Invalid number: $number")
            null
        }
    }

    private fun listenToTextChanges() {
        // Reformat only once typing has paused
        val disposable =
            textChangePublisher
                .debounce(250, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { phoneText -> processPhoneNumber(phoneText) }
        // Keeping the subscription here lets onDetachedFromWindow clear it, and lets
        // onAttachedToWindow see from the empty container that it must subscribe again.
        compositeDisposable.add(disposable)
    }

    /**
     * Returns null for text libphonenumber cannot parse. processPhoneNumber then does nothing, and
     * the listener is not called.
     */
    private fun parseTypingNumber(phoneText: String): Phonenumber.PhoneNumber? =
        try {
            phoneNumberUtil.parse(phoneText, countryIsoCode)
        } catch (e: NumberParseException) {
            Timber.e("Invalid number: $phoneText")
            null
        }

    private fun processPhoneNumber(phoneText: String) {
        // For "070 123 45 67" with region SE, the international form is "+46 70 123 45 67" and the
        // E.164 form is "+46701234567". A failed format yields an empty string rather than
        // skipping the update.
        parseTypingNumber(phoneText)?.let {
            val formattedInternationalNumber = formatInternationalTypingNumber(it) ?: ""
            val formattedE164Number = formatTypingNumber(it) ?: ""
            // The text passed on is derived by PhoneUtil from the international form and the
            // parsed number.
            val formattedAmusePhoneNumber = PhoneUtil.makePhoneNumberAmuseInternational(formattedInternationalNumber, it)
            updatePhoneNumber(phoneText, formattedAmusePhoneNumber, formattedE164Number)
        }
    }

    private fun setCheckedChangeListener() {
        binding.phoneInputEditText.addTextChangedListener(
            object : BaseTextWatcher {
                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    super.onTextChanged(s, start, before, count)
                    // Every change is emitted, including programmatic setText calls. Debounce
                    // keeps only the last one within 250 ms.
                    textChangePublisher.onNext(s.toString())
                }
            },
        )
    }

    private fun setCountryCallingCode(countryCallingCode: Int) {
        // -1 leaves the label's current text in place.
        if (countryCallingCode == -1) return
        binding.txtCountryCode.text = "+$countryCallingCode"
    }

    private fun setFlagEmoji(flagEmoji: String) {
        // A blank emoji leaves the current flag shown.
        if (flagEmoji.isBlank()) return
        binding.txtFlagEmoji.text = flagEmoji
    }

    private fun setIsoCountryCode(countryIsoCode: String) {
        this.countryIsoCode = countryIsoCode
    }

    private fun setLocked(isLocked: Boolean) {
        // When locked, the field cannot be edited, the text, code and divider turn grey_3, and the
        // lock icon shows. When unlocked, all three use almost_white, which replaces any red error
        // color on the divider.
        val setResourceColor = if (isLocked) R.color.grey_3 else R.color.almost_white
        val color = this.getColor(setResourceColor)
        binding.phoneInputEditText.apply {
            isEnabled = isLocked.not()
            setTextColor(color)
        }
        binding.txtCountryCode.setTextColor(color)
        binding.divider.setBackgroundColor(color)
        binding.imgLock.visibility = if (isLocked) View.VISIBLE else View.GONE
    }

    private fun setPhoneNumber(phoneText: String) {
        binding.phoneInputEditText.setText(phoneText)
        // Places the cursor after the inserted text so further typing appends.
        binding.phoneInputEditText.moveCursorEnd()
    }

    private fun updatePhoneNumber(
        phoneText: String,
        formattedAmusePhoneNumber: String,
        internationalPhoneNumberE164: String,
    ) {
        // The listener fires when formatting changes the text, or when the number differs from
        // the one last sent, so an edit whose text is already formatted still reaches it. An
        // unchanged formatted number is not sent again: writing it back triggers the watcher,
        // which would loop.
        if (formattedAmusePhoneNumber != phoneText || formattedAmusePhoneNumber != lastFormattedPhoneNumber) {
            lastFormattedPhoneNumber = formattedAmusePhoneNumber
            phoneChangeListener?.invoke(formattedAmusePhoneNumber, internationalPhoneNumberE164)
            // Moves the cursor back to the end after the listener runs, in case the listener wrote
            // the formatted text into the field.
            binding.phoneInputEditText.moveCursorEnd()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The first attach finds the subscription made in init and skips this. After a detach has
        // cleared the container, attaching subscribes again.
        if (compositeDisposable.size() == 0) {
            listenToTextChanges()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing stops pending debounced emissions from reaching a detached view; the disposable
        // stays reusable and is re-subscribed on attach.
        compositeDisposable.clear()
    }
}
