/*
 * Backs a data-bound form that collects a user's personal, address and phone details and submits
 * them to create a payee. On construction it loads the current user and the country list in
 * parallel, then pre-fills the form fields. Each form property notifies the binding layer whenever
 * it is assigned, and each isXValid method writes its field's error text and returns whether that
 * field passes. createHyperWalletUser turns the fields into a request body, sends it through
 * CreatePayeeUseCase, and handleResult posts one outcome event to walletEventHandler. The user and
 * countries must have loaded, or setBirthDate must have been called, before submitting, because
 * the body needs a non-null birthDate.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.create_user

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import dagger.hilt.android.lifecycle.HiltViewModel
import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.data.network.request_body.wallet.hyperwallet.HyperwalletUserBody
import io.amuse.android.domain.interactors.country.GetCountriesUseCase
import io.amuse.android.domain.interactors.user.GetCurrentUserUseCase
import io.amuse.android.domain.interactors.user.UserSessionUseCase
import io.amuse.android.domain.interactors.wallet.hyperwallet.CreatePayeeUseCase
import io.amuse.android.domain.model.ApiResult
import io.amuse.android.domain.model.american_state.AmericanState
import io.amuse.android.domain.model.country.Country
import io.amuse.android.domain.model.country.getCountryFlagEmoji
import io.amuse.android.domain.model.hyperwallet.payee.HyperwalletPayee
import io.amuse.android.domain.model.hyperwallet.payee.HyperwalletPayeeStatus
import io.amuse.android.domain.model.user.User
import io.amuse.android.domain.utils.valueOrNullIfBlank
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.screens.wallet.hyperwallet.HyperwalletLocalEvent
import io.amuse.android.util.getSimCountryCode
import io.amuse.android.util.extensions.applySchedulers
import io.amuse.android.util.extensions.applySingleSchedulers
import io.amuse.android.util.extensions.getCountryName
import io.amuse.android.util.extensions.getResString
import io.amuse.android.util.isUserAdult
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.properties.Delegates
import timber.log.Timber

@HiltViewModel
class HyperwalletCreateUserViewModel @Inject constructor(
    application: Application,
    private val userSession: UserSessionUseCase,
    private val currentUser: GetCurrentUserUseCase,
    private val getCountries: GetCountriesUseCase,
    private val createPayee: CreatePayeeUseCase,
) : BaseViewModel(application) {

    /**
     * This must stay declared above phoneFlagEmoji and phoneNumberCountryDialingCode. Their
     * initial values call helpers that use this instance, and Kotlin runs property initializers in
     * declaration order.
     */
    private var phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
    /**
     * The pattern "d MMM yyyy" follows the device locale, so the month abbreviation is localized.
     * It is used only for display text.
     */
    val uiDateFormatter = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
    /**
     * Locale.US keeps the API date in plain ASCII digits whatever the device language is. For
     * example, day 5 of month 3 is written as "-03-05" after the year.
     */
    private val apiDateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /**
     * The mutable LiveData stays private, and walletEventHandler exposes it read-only. Only
     * handleResult posts to it.
     */
    private val _eventHandler = MutableLiveData<HyperwalletLocalEvent>()
    val walletEventHandler: LiveData<HyperwalletLocalEvent>
        get() = _eventHandler

    /**
     * Every form property here uses Delegates.observable, so each assignment calls
     * notifyPropertyChanged with its BR id. This happens even when the new value equals the old
     * one, which lets data-bound views refresh.
     */
    var firstName: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.firstName)
    }

    var middleName: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.middleName)
    }

    var lastName: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.lastName)
    }

    var email: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.email)
    }

    var phoneError: Boolean by Delegates.observable(false) { _, _, _ ->
        notifyPropertyChanged(BR.phoneError)
    }

    /**
     * Starts as true and is replaced by the user's phoneVerified flag during prefill. While it is
     * false, isPhoneNumberValid rejects the form.
     */
    var phoneVerified: Boolean by Delegates.observable(true) { _, _, _ ->
        notifyPropertyChanged(BR.phoneVerified)
    }

    var phoneFlagEmoji: String by Delegates.observable(getDefaultCountryFlagEmoji()) { _, _, _ ->
        notifyPropertyChanged(BR.phoneFlagEmoji)
    }

    /**
     * The default is the dialing code for the SIM's country, such as 1 for "US" or 46 for "SE".
     * libphonenumber returns 0 for a region it does not recognize.
     */
    var phoneNumberCountryDialingCode: Int by Delegates.observable(getDefaultPhoneCountryCode()) { _, _, _ ->
        notifyPropertyChanged(BR.phoneNumberCountryDialingCode)
    }

    var formattedNumber: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.formattedNumber)
    }

    var dataPhoneNumber: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.dataPhoneNumber)
    }

    /**
     * Nothing in this class sets this to true. It stays false until a caller assigns it, and until
     * then isPhoneNumberValid always fails.
     */
    var isValidPhoneNumber: Boolean by Delegates.observable(false) { _, _, _ ->
        notifyPropertyChanged(BR.validPhoneNumber)
    }

    /**
     * Starts from the SIM country. It is overwritten only when the stored phone number's region
     * matches an entry in the loaded country list.
     */
    var isoCountryCode: String by Delegates.observable(getSimCountryCode(application)) { _, _, _ ->
        notifyPropertyChanged(BR.isoCountryCode)
    }

    /**
     * Besides notifying the binding layer, the observer rebuilds birthDateFormatted from the new
     * date. Assigning birthDate alone therefore keeps the display text in sync.
     */
    var birthDate: Date? by Delegates.observable(null) { _, _, _ ->
        notifyPropertyChanged(BR.birthDate)
        birthDateFormatted = uiDateFormatter.format(birthDate!!)
    }

    var birthDateFormatted: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.birthDateFormatted)
    }

    var birthDateError: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.birthDateError)
    }

    /**
     * True only when the user's country code is "SE". When true, the personnumer field is required
     * and is sent as the government ID.
     */
    var hasPersonnumer: Boolean by Delegates.observable(false) { _, _, _ ->
        notifyPropertyChanged(BR.hasPersonnumer)
    }

    var personnumer: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.personnumer)
    }

    var personnumerError: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.personnumerError)
    }

    var country: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.country)
    }

    var countryError: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.countryError)
    }

    /**
     * True only when the user's country code is "US". It decides whether the state comes from the
     * americanState picker or from the free-text state field.
     */
    var isAmerica: Boolean by Delegates.observable(false) { _, _, _ ->
        notifyPropertyChanged(BR.america)
    }

    var americanState: AmericanState? by Delegates.observable(null) { _, _, _ ->
        notifyPropertyChanged(BR.americanState)
    }

    var americanStateError: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.americanStateError)
    }

    var state: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.state)
    }

    var stateError: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.stateError)
    }

    var address1: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.address1)
    }

    var address1Error: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.address1Error)
    }

    var address2: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.address2)
    }

    var city: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.city)
    }

    var cityError: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.cityError)
    }

    var zipCode: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.zipCode)
    }

    var zipCodeError: String by Delegates.observable("") { _, _, _ ->
        notifyPropertyChanged(BR.zipCodeError)
    }

    /**
     * This block is declared after every property, so all initializers, including phoneNumberUtil
     * and the SIM-based defaults, have run before loading starts.
     */
    init {
        loadData()
    }

    private fun loadData() {
        // Both sources run on the IO scheduler. zip pairs the nth user emission with the nth
        // country list. Because the countries come from a single value turned into an Observable,
        // at most one pair reaches prefillUserData.
        Observable.zip(
            currentUser.execute(userSession.userId).subscribeOn(Schedulers.io()),
            getCountries.execute(true).toObservable()
                .subscribeOn(Schedulers.io()),
            BiFunction<User, List<Country>, Pair<User, List<Country>>> { user, countries ->
                Pair(user, countries)
            })
            .compose(applySchedulers())
            .subscribe(object : BaseObserver<Pair<User, List<Country>>>() {
                override fun onNext(result: Pair<User, List<Country>>) {
                    prefillUserData(result.first, result.second)
                }
            })
    }

    private fun prefillUserData(user: User, countries: List<Country>) {
        firstName = user.firstName
        lastName = user.lastName
        email = user.email
        // country holds whatever getCountryName returns for the user's country code. That value is
        // sent unchanged as the body's country.
        country = getCountryName(user.country)
        hasPersonnumer = user.country == "SE"
        isAmerica = user.country == "US"
        // Default the birth date to the latest date that still makes the user an adult
        val cal = Calendar.getInstance()
        // Subtracting 18 years from now makes the default birth date the latest day that still
        // passes the adult check. The user can only move the date earlier and stay valid.
        cal.add(Calendar.YEAR, -18)
        val adultBirthYear = cal.time
        birthDate = adultBirthYear
        phoneVerified = user.phoneVerified
        loadPhoneNumber(user.phone, countries)
    }

    private fun loadPhoneNumber(userPhone: String, countries: List<Country>) {
        // A blank stored phone leaves every phone field at its SIM-based default.
        if (userPhone.isBlank()) return
        val phone: Phonenumber.PhoneNumber? = try {
            // With a null default region, libphonenumber only accepts numbers in international
            // form with a leading "+". Anything else throws, is logged, and leaves the phone
            // fields untouched.
            phoneNumberUtil.parse(userPhone, null)
        } catch (e: Exception) {
            Timber.d(e)
            return
        }
        phone ?: return
        // The raw stored string is kept for submission even if no matching country is found. In
        // that case formattedNumber stays blank, so isPhoneNumberValid still fails.
        dataPhoneNumber = userPhone
        // Example: "+12025550123" has country code 1, which maps to region "US". If "US" is in the
        // list, the flag, dialing code and ISO code are set, and formattedNumber becomes "(202)
        // 555-0123".
        val regionCode = phoneNumberUtil.getRegionCodeForCountryCode(phone.countryCode)
        countries.firstOrNull { it.code == regionCode }?.let {
            phoneFlagEmoji = getCountryFlagEmoji(it.code)
            phoneNumberCountryDialingCode = it.dialCode
            isoCountryCode = it.code
            formattedNumber = phoneNumberUtil.format(phone, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
        }
    }

    fun createHyperWalletUser() {
        val body = HyperwalletUserBody(
            firstName = firstName,
            middleName = middleName.valueOrNullIfBlank(),
            lastName = lastName,
            email = email,
            dob = apiDateFormatter.format(birthDate!!),
            governmentId = if (hasPersonnumer) personnumer else null,
            address = address1,
            address2 = address2.valueOrNullIfBlank(),
            city = city,
            stateProvince = if (isAmerica) americanState?.code.orEmpty() else state,
            postalCode = zipCode,
            country = country,
            phone = dataPhoneNumber
        )

        // onSubscribe, onSuccess and onError are passed to applySingleSchedulers alongside the
        // scheduling. The subscriber itself only forwards the ApiResult to handleResult.
        createPayee.execute(body)
            .compose(applySingleSchedulers(onSubscribe, onSuccess, onError))
            .subscribe(object : BaseSingleObserver<ApiResult<HyperwalletPayee>>() {
                override fun onSuccess(result: ApiResult<HyperwalletPayee>) {
                    handleResult(result)
                }
            })
    }

    private fun handleResult(result: ApiResult<HyperwalletPayee>) {
        // A success with LOCKED status posts a separate "created but locked" event. Any other
        // status, including missing data, counts as a plain creation. A result that is neither
        // success nor error posts nothing.
        if (result.isSuccess()) {
            when (result.data?.status) {
                HyperwalletPayeeStatus.LOCKED -> {
                    // postValue can be called from any thread and delivers the event on the main
                    // thread.
                    _eventHandler.postValue(HyperwalletLocalEvent.OnHyperwalletUserCreatedButLocked)
                }
                else -> {
                    _eventHandler.postValue(HyperwalletLocalEvent.OnHyperwalletUserCreated)
                }
            }
        } else if (result.isError()) {
            _eventHandler.postValue(HyperwalletLocalEvent.OnHyperwalletCreatePayeeFailed(result.error!!))
        }
    }

    fun setBirthDate(timeStamp: Long) {
        birthDate = Date(timeStamp)
        // The birthDate observer has already set this string. Clearing the error right after means
        // a newly picked date is shown as valid until isBirthDateValid runs again.
        birthDateFormatted = uiDateFormatter.format(birthDate!!)
        birthDateError = ""
    }

    fun isDataValid(): Boolean {
        // The && chain stops at the first failing check. Only the fields up to and including that
        // failure get their error text refreshed in one call, and later fields keep their previous
        // errors.
        return isPhoneNumberValid() && isBirthDateValid() && isPersonNummerValid() && isCountryValid() && isAmericanStateValid() && isStateValid() && isAddressValid() && isCityValid() && isZipCodeValid()
    }

    fun isPersonNummerValid(): Boolean {
        // Users without a personnumer always pass this check, and any old personnumerError is left
        // unchanged.
        if (!hasPersonnumer) return true
        if (personnumer.isNotBlank()) personnumerError =
            "" else personnumerError =
            getResString(R.string.core_input_error_field_empty)
        return personnumerError.isBlank()
    }

    fun isBirthDateValid(): Boolean {
        if (birthDate == null) birthDateError =
            getResString(R.string.core_input_error_field_empty)
        else if (!isUserAdult(birthDate = birthDate)) birthDateError =
            getResString(R.string.hyperwallet_payout_profile_error_birth_date)
        else birthDateError = ""
        return birthDateError.isBlank()
    }

    fun isCountryValid(): Boolean {
        if (country.isNotBlank()) countryError =
            "" else countryError = getResString(R.string.core_input_error_field_empty)
        return countryError.isBlank()
    }

    fun isAmericanStateValid(): Boolean {
        // This check and isStateValid exclude each other through isAmerica. Exactly one of them
        // does real validation for a given user.
        if (!isAmerica) return true
        if (americanState != null) americanStateError =
            "" else americanStateError =
            getResString(R.string.core_input_error_field_empty)
        return americanStateError.isBlank()
    }

    fun isStateValid(): Boolean {
        if (isAmerica) return true
        if (state.isNotBlank()) stateError =
            "" else stateError = getResString(R.string.core_input_error_field_empty)
        return stateError.isBlank()
    }

    fun isAddressValid(): Boolean {
        if (address1.isNotBlank()) address1Error =
            "" else address1Error = getResString(R.string.core_input_error_field_empty)
        return address1Error.isBlank()
    }

    fun isCityValid(): Boolean {
        if (city.isNotBlank()) cityError =
            "" else cityError = getResString(R.string.core_input_error_field_empty)
        return cityError.isBlank()
    }

    fun isZipCodeValid(): Boolean {
        if (zipCode.isNotBlank()) zipCodeError =
            "" else zipCodeError = getResString(R.string.core_input_error_field_empty)
        return zipCodeError.isBlank()
    }

    fun isPhoneNumberValid(): Boolean {
        // An unverified phone fails here without setting phoneError, so no phone error is shown
        // for this case.
        if (!phoneVerified) {
            return false
        }
        val phoneNumberIsNotBlank =
            dataPhoneNumber.isNotBlank() && formattedNumber.isNotBlank()
        // Both the raw and the formatted number must be present, and isValidPhoneNumber must be
        // true. phoneError is always set to the opposite of the result.
        val result =
            phoneNumberIsNotBlank && isValidPhoneNumber
        phoneError = !result
        return result
    }

    fun invalidateAmericanState(state: AmericanState) {
        // Choosing a state clears its error at once, without running isAmericanStateValid.
        americanState = state
        americanStateError = ""
    }

    private fun getDefaultPhoneCountryCode(): Int {
        val countryCode = getSimCountryCode(getApplication())
        // This runs during property initialization and relies on phoneNumberUtil being assigned
        // earlier in the class body.
        return phoneNumberUtil.getCountryCodeForRegion(countryCode)
    }

    private fun getDefaultCountryFlagEmoji(): String {
        val countryCode = getSimCountryCode(getApplication())
        return getCountryFlagEmoji(countryCode)
    }
}
