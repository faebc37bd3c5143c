/*
 * Backs a data-bound form that collects a user's payee details and submits them to create a
 * Hyperwallet payee. On construction, loadData fetches the current user and the country list in
 * parallel and prefills the name, email, country, default birth date and phone fields. The
 * observable properties each notify their own binding id on change, and the is…Valid methods write
 * error strings into the matching *Error properties. createHyperWalletUser builds the request from
 * those properties and hands the outcome to handleResult, which turns it into a
 * HyperwalletLocalEvent posted on walletEventHandler. Run isDataValid before submitting, because
 * submission assumes a non-null birthDate.
 */
package io.amuse.android.presentation.screens.wallet.hyperwallet.createUser

import android.app.Application

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.i18n.phonenumbers.PhoneNumberUtil

import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.data.network.requestBody.wallet.hyperwallet.HyperwalletUserBody
import io.amuse.android.domain.interactors.country.GetCountriesUseCase
import io.amuse.android.domain.interactors.user.GetCurrentUserUseCase
import io.amuse.android.domain.interactors.wallet.hyperwallet.CreatePayeeUseCase
import io.amuse.android.domain.model.ApiResult
import io.amuse.android.domain.model.americanState.AmericanState
import io.amuse.android.domain.model.country.Country
import io.amuse.android.domain.model.country.getCountryFlagEmoji
import io.amuse.android.domain.model.hyperwallet.payee.HyperwalletPayee
import io.amuse.android.domain.model.hyperwallet.payee.HyperwalletPayeeStatus
import io.amuse.android.domain.model.user.User
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.utils.valueOrNullIfBlank
import io.amuse.android.presentation.base.BaseViewModel
import io.amuse.android.presentation.screens.wallet.hyperwallet.HyperwalletLocalEvent
import io.amuse.android.util.getResString
import io.amuse.android.util.isUserAdult
import io.amuse.android.util.getSimCountryCode
import io.amuse.android.util.extension.applySchedulers
import io.amuse.android.util.extension.applySingleSchedulers
import io.amuse.android.util.extension.getCountryName
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.properties.Delegates

import org.reduxkotlin.TypedStore

import timber.log.Timber

class HyperwalletCreateUserViewModel(
    application: Application,
    private val store: TypedStore<AppState, Any>,
    private val currentUser: GetCurrentUserUseCase,
    private val getCountries: GetCountriesUseCase,
    private val createPayee: CreatePayeeUseCase
) : BaseViewModel(application) {

    /**
     * Display format for birthDateFormatted in the device locale, e.g. "5 Mar 2006" in an English
     * locale.
     */
    internal val uiDateFormatter = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
    /**
     * Wire format for the dob field, pinned to Locale.US so the digits stay ASCII whatever the
     * device locale, e.g. 2006-03-05.
     */
    private val apiDateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /**
     * Must be declared before the properties whose initializers call getDefaultPhoneCountryCode,
     * because Kotlin runs property initializers in declaration order and this would otherwise
     * still be null there.
     */
    private val phoneNumberUtil = PhoneNumberUtil.getInstance()

    @get:Bindable
    var firstName by Delegates.observable("") { _, _, v ->
        notifyPropertyChanged(BR.firstName)
    }

    @get:Bindable
    var middleName by Delegates.observable("") { _, _, v ->
        notifyPropertyChanged(BR.middleName)
    }

    @get:Bindable
    var lastName by Delegates.observable("") { _, _, v ->
        notifyPropertyChanged(BR.lastName)
    }

    @get:Bindable
    var email by Delegates.observable("") { _, _, v ->
        notifyPropertyChanged(BR.email)
    }

    /**
     * Starts from the SIM country; loadPhoneNumber overwrites it when the user's saved number maps
     * to a known country.
     */
    @get:Bindable
    var phoneFlagEmoji by Delegates.observable(getDefaultCountryFlagEmoji()) { _, _, v ->
        notifyPropertyChanged(BR.phoneFlagEmoji)
    }

    @get:Bindable
    var phoneNumberCountryDialingCode by Delegates.observable(getDefaultPhoneCountryCode()) { _, _, v ->
        notifyPropertyChanged(BR.phoneNumberCountryDialingCode)
    }

    @get:Bindable
    var formattedNumber by Delegates.observable("") { _, _, v ->
        notifyPropertyChanged(BR.formattedNumber)
    }

    /**
     * Holds the saved phone string exactly as received, and that string is what gets submitted;
     * formattedNumber is only for display.
     */
    @get:Bindable
    var dataPhoneNumber by Delegates.observable("") { _, _, v ->
        notifyPropertyChanged(BR.dataPhoneNumber)
    }

    @get:Bindable
    var isoCountryCode by Delegates.observable(getSimCountryCode(application)) { _, _, v ->
        notifyPropertyChanged(BR.isoCountryCode)
    }

    /**
     * Every assignment also reformats birthDateFormatted, so prefillUserData and setBirthDate both
     * get the display text by assigning here.
     */
    @get:Bindable
    var birthDate: Date? by Delegates.observable(null) { _, _, v ->
        notifyPropertyChanged(BR.birthDate)
        birthDateFormatted = uiDateFormatter.format(birthDate!!)
    }

    @get:Bindable
    var birthDateFormatted by Delegates.observable("") { _, _, v ->
        notifyPropertyChanged(BR.birthDateFormatted)
    }

    @get:Bindable
    var birthDateError by Delegates.observable("") { _, _, v ->
        notifyPropertyChanged(BR.birthDateError)
    }

    /**
     * True only for users whose country code is "SE"; it turns on the personnumer field, its
     * validation and its inclusion as governmentId.
     */
    @get:Bindable
    var hasPersonnumer by Delegates.observable(false) { _, _, v ->
        notifyPropertyChanged(BR.hasPersonnumer)
    }

    @get:Bindable
    var personnumer by Delegates.observable("") { _, _, v ->
        notifyPropertyChanged(BR.personnumer)
    }

    @get:Bindable
    var personnumerError by Delegates.observable("") { _, _, v ->
        notifyPropertyChanged(BR.personnumerError)
    }

    @get:Bindable
    var country by Delegates.observable("") { _, _, v ->
        notifyPropertyChanged(BR.country)
    }

    @get:Bindable
    var countryError by Delegates.observable("") { _, _, v ->
        notifyPropertyChanged(BR.countryError)
    }

    /**
     * Data binding drops the "is" prefix from a Boolean getter, so the generated id for isAmerica
     * is BR.america.
     */
    @get:Bindable
    var isAmerica by Delegates.observable(false) { _, _, v ->
        notifyPropertyChanged(BR.america)
    }

    @get:Bindable
    var americanState: AmericanState? by Delegates.observable(null) { _, _, v ->
        notifyPropertyChanged(BR.americanState)
    }

    @get:Bindable
    var americanStateError by Delegates.observable("") { _, _, v ->
        notifyPropertyChanged(BR.americanStateError)
    }

    @get:Bindable
    var state by Delegates.observable("") { _, _, v ->
        notifyPropertyChanged(BR.state)
    }

    @get:Bindable
    var stateError by Delegates.observable("") { _, _, v ->
        notifyPropertyChanged(BR.stateError)
    }

    @get:Bindable
    var address1 by Delegates.observable("") { _, _, v ->
        notifyPropertyChanged(BR.address1)
    }

    @get:Bindable
    var address1Error by Delegates.observable("") { _, _, v ->
        notifyPropertyChanged(BR.address1Error)
    }

    @get:Bindable
    var address2 by Delegates.observable("") { _, _, v ->
        notifyPropertyChanged(BR.address2)
    }

    @get:Bindable
    var city by Delegates.observable("") { _, _, v ->
        notifyPropertyChanged(BR.city)
    }

    @get:Bindable
    var cityError by Delegates.observable("") { _, _, v ->
        notifyPropertyChanged(BR.cityError)
    }

    @get:Bindable
    var zipCode by Delegates.observable("") { _, _, v ->
        notifyPropertyChanged(BR.zipCode)
    }

    @get:Bindable
    var zipCodeError by Delegates.observable("") { _, _, v ->
        notifyPropertyChanged(BR.zipCodeError)
    }

    /**
     * postValue lets the Rx callbacks deliver events from any thread; observers receive them on
     * the main thread, and if several posts land before dispatch only the last one is seen.
     */
    private val _walletEventHandler = MutableLiveData<HyperwalletLocalEvent>()
    val walletEventHandler: LiveData<HyperwalletLocalEvent> get() = _walletEventHandler

    /**
     * Placed after all property declarations so every backing field is initialised before loadData
     * can write to them.
     */
    init {
        loadData()
    }

    private fun getDefaultCountryFlagEmoji() =
        getCountryFlagEmoji(getSimCountryCode(getApplication()))

    /**
     * Maps the SIM region to its dialing prefix, e.g. "SE" gives 46.
     */
    private fun getDefaultPhoneCountryCode(): Int {
        val simCountryCode = getSimCountryCode(getApplication())
        return phoneNumberUtil.getCountryCodeForRegion(simCountryCode)
    }

    /**
     * A success with no payee, or with any status but LOCKED, counts as a plain creation; LOCKED
     * gets its own event, and an error passes result.error along. A result that is neither success
     * nor error posts nothing.
     */
    private fun handleResult(result: ApiResult<*>) {
        when {
            result.isSuccess() -> {
                when (val data = result.data as HyperwalletPayee?) {
                    null -> HyperwalletLocalEvent.OnHyperwalletUserCreated
                    else -> when (data.status) {
                        HyperwalletPayeeStatus.LOCKED -> HyperwalletLocalEvent.OnHyperwalletUserCreatedButLocked
                        else -> HyperwalletLocalEvent.OnHyperwalletUserCreated
                    }
                }.also { _walletEventHandler.postValue(it) }
            }
            result.isError() -> _walletEventHandler.postValue(
                HyperwalletLocalEvent.OnHyperwalletCreatePayeeFailed(
                    result.error!!
                )
            )
        }
    }

    private fun loadData() {
        // Precondition: the store must already hold a logged-in user id, otherwise this throws
        // during construction.
        val sessionUserId = store.state.userSessionState.userId!!

        val userObserver = currentUser.execute(sessionUserId).subscribeOn(Schedulers.io())
        val countryObserver = getCountries.execute(true).toObservable().subscribeOn(Schedulers.io())

        // zip waits until both sources have emitted and then pairs them, so prefilling happens
        // only once both the user and the countries are available, and any failure in either
        // source stops it.
        Observable.zip<User, List<Country>, Pair<User, List<Country>>>(
            userObserver,
            countryObserver,
            BiFunction { user, countries -> Pair(user, countries) })
            .compose(applySchedulers())
            .subscribe(object : BaseObserver<Pair<User, List<Country>>>() {
                override fun onNext(value: Pair<User, List<Country>>) {
                    prefillUserData(value.first, value.second)
                }
            })
    }

    /**
     * Parsing with a null default region only accepts numbers in international "+" form; anything
     * else throws, gets logged and leaves every phone field at its default.
     */
    private fun loadPhoneNumber(phoneNumber: String?, data: List<Country>) {
        if (phoneNumber.isNullOrBlank()) return

        val number = try {
            phoneNumberUtil.parse(phoneNumber, null)
        } catch (e: Exception) {
            Timber.d(e)
            null
        } ?: return

        // Set before the country lookup, so a number that parses but whose region is missing from
        // the list is still submitted, just without a flag, dial code or formatted display.
        dataPhoneNumber = phoneNumber

        // The dial code is turned back into a region, e.g. +46 701234567 gives 46, then "SE", and
        // then the national display form without the +46 prefix. Shared codes resolve to their
        // main region, so 1 gives "US".
        val isoCode = phoneNumberUtil.getRegionCodeForCountryCode(number.countryCode)
        val country = data.find { it.code == isoCode }
        if (country != null) {
            phoneFlagEmoji = getCountryFlagEmoji(country.code)
            phoneNumberCountryDialingCode = country.dialCode
            isoCountryCode = country.code
            formattedNumber = phoneNumberUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
        }
    }

    private fun prefillUserData(user: User, countries: List<Country>) {
        firstName = user.firstName
        lastName = user.lastName
        email = user.email

        // Stores the display name produced from the user's country code, not the code itself; this
        // is the value later submitted as country.
        country = getCountryName(user.country)

        hasPersonnumer = user.country == "SE"

        isAmerica = user.country == "US"

        //Minus 18 years
        Calendar.getInstance().apply {
            // Defaults the birth date to exactly 18 years before today. The assignment also fills
            // birthDateFormatted through the property observer.
            add(Calendar.YEAR, -18)
            birthDate = time
        }

        loadPhoneNumber(user.phone, countries)
    }

    fun createHyperWalletUser() {

        // Throws if birthDate is null, which is why isBirthDateValid has to pass first.
        val birthDateText = apiDateFormatter.format(birthDate!!)

        // The personnumer is only sent for Swedish users, so a value typed while hasPersonnumer is
        // false is dropped.
        val hwPersonalNumber = when (hasPersonnumer) {
            true -> personnumer
            false -> null
        }

        val birthMiddleNameText = middleName.valueOrNullIfBlank()
        val address2Text = address2.valueOrNullIfBlank()
        // US users send the selected state's code, or an empty string if none was picked; everyone
        // else sends the free-text state.
        val stateText = when (isAmerica) {
            true -> americanState?.code ?: ""
            false -> state
        }

        HyperwalletUserBody(
            firstName = firstName,
            middleName = birthMiddleNameText,
            lastName = lastName,
            email = email,
            dob = birthDateText,
            governmentId = hwPersonalNumber,
            address = address1,
            address2 = address2Text,
            city = city,
            stateProvince = stateText,
            postalCode = zipCode,
            country = country,
            phone = dataPhoneNumber
        ).also {
            createPayee.execute(it)
                .compose(
                    applySingleSchedulers(
                        onSubscribe,
                        onSuccess,
                        onError
                    )
                ).subscribe(object : BaseSingleObserver<ApiResult<*>>() {
                    override fun onSuccess(result: ApiResult<*>) {
                        // Whatever the result, it becomes a wallet event; the result is passed to
                        // handleResult rather than inspected here.
                        handleResult(result)
                    }
                })
        }
    }

    //Validation
    fun invalidateAmericanState(state: AmericanState) {
        // Stores the user's selection and clears any earlier error without re-running validation.
        americanState = state
        americanStateError = ""
    }

    fun isAddressValid(): Boolean {
        var valid = true
        if (address1.isBlank()) {
            address1Error = getResString(R.string.core_input_error_field_empty)
            valid = false
        } else {
            address1Error = ""
        }

        return valid
    }

    fun isAmericanStateValid(): Boolean {
        if (!isAmerica) {
            return true
        }
        var valid = true
        if (americanState == null) {
            americanStateError = getResString(R.string.core_input_error_field_empty)
            valid = false
        } else {
            americanStateError = ""
        }

        return valid
    }

    fun isBirthDateValid(): Boolean {
        var valid = true

        // A null date gets the empty-field message; a non-null date is checked with isUserAdult,
        // and a date that fails gets the birth-date-specific message.
        if (birthDate == null) {
            birthDateError = getResString(R.string.core_input_error_field_empty)
            valid = false
        } else {

            if (isUserAdult(birthDate = birthDate)) {
                birthDateError = ""
            } else {
                birthDateError = getResString(R.string.hyperwallet_payout_profile_error_birth_date)
                valid = false
            }
        }

        return valid
    }

    fun isCityValid(): Boolean {
        var valid = true

        if (city.isBlank()) {
            cityError = getResString(R.string.core_input_error_field_empty)
            valid = false
        } else {
            cityError = ""
        }

        return valid
    }

    fun isCountryValid(): Boolean {
        var valid = true

        if (country.isBlank()) {
            countryError = getResString(R.string.core_input_error_field_empty)
            valid = false
        } else {
            countryError = ""
        }

        return valid
    }

    fun isDataValid(): Boolean {
        // The && chain stops at the first failing check, so only that field's error text is
        // refreshed. Later fields keep whatever error they showed before until an earlier field
        // passes. Order: birth date, personnumer, country, US state, other state, address, city,
        // zip.
        return isBirthDateValid() && isPersonNummerValid() &&
                isCountryValid() &&
                isAmericanStateValid() && isStateValid() &&
                isAddressValid() && isCityValid() && isZipCodeValid()
    }

    fun isPersonNummerValid(): Boolean {
        // Non-Swedish users skip this check entirely, so a stale personnumerError is not cleared
        // here.
        if (!hasPersonnumer) {
            return true
        }

        var valid = true

        if (personnumer.isBlank()) {
            personnumerError = getResString(R.string.core_input_error_field_empty)
            valid = false
        } else {
            personnumerError = ""
        }

        return valid
    }

    fun isStateValid(): Boolean {
        // This is the mirror of isAmericanStateValid: exactly one of the two applies, depending on
        // isAmerica.
        if (isAmerica) {
            return true
        }
        var valid = true

        if (state.isBlank()) {
            stateError = getResString(R.string.core_input_error_field_empty)
            valid = false
        } else {
            stateError = ""
        }

        return valid
    }

    fun isZipCodeValid(): Boolean {
        var valid = true

        if (zipCode.isBlank()) {
            zipCodeError = getResString(R.string.core_input_error_field_empty)
            valid = false
        } else {
            zipCodeError = ""
        }

        return valid
    }

    /**
     * Takes epoch milliseconds as supplied by a date picker. Assigning birthDate already reformats
     * the text, so the explicit format below gives the same string, and clearing the error lets a
     * fresh choice remove an old message.
     */
    fun setBirthDate(millis: Long) {
        Date(millis).also {
            birthDate = it
            birthDateFormatted = uiDateFormatter.format(it)
            birthDateError = ""
        }
    }

}
