/*
 * Runs the payment step of an upsell flow: it holds a chosen subscription plan, loads supported
 * countries and payment methods for it, reacts to country and method picks pushed into two
 * PublishSubjects, validates card and billing input, then creates the subscription with card or
 * PayPal details and completes any follow-up 3DS step. The plan must be set through setupExtras or
 * restoreInstanceState before loadPaymentMethods or any payment call, since the getters for its id
 * and country throw otherwise. selectedSubscription, selectedCountry, selectedMethod and
 * cardComponentState are shared by the country, method, validation and payment paths.
 * createSubscription must succeed before completePayment, which reads the stored response;
 * refreshUser then signals the exit.
 */
package io.amuse.android.ui.screens.upsell.payment

import android.location.Geocoder
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.adyen.checkout.base.ActionComponentData
import com.adyen.checkout.base.model.PaymentMethodsApiResponse
import com.adyen.checkout.base.model.paymentmethods.PaymentMethod
import com.adyen.checkout.base.model.payments.request.CardPaymentMethod
import com.adyen.checkout.base.model.payments.response.Action
import com.adyen.checkout.card.CardComponentState
import com.adyen.checkout.card.CardConfiguration
import com.adyen.checkout.core.api.Environment
import com.adyen.checkout.redirect.RedirectComponent
import com.google.android.libraries.places.api.model.Place
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.amuse.android.App
import io.amuse.android.R
import io.amuse.android.core.repository.UserRepository
import io.amuse.android.core.repository.api.ApiService
import io.amuse.android.core.repository.api.HttpObserver
import io.amuse.android.core.repository.api.model.BillingAddressBodyModel
import io.amuse.android.core.repository.api.model.CardPaymentMethodBodyModel
import io.amuse.android.core.repository.api.model.PayPalPaymentMethodBodyModel
import io.amuse.android.core.repository.api.model.PaymentDetailsBody
import io.amuse.android.core.repository.api.model.SubscriptionBodyModel
import io.amuse.android.core.repository.api.model.SubscriptionPlanModel
import io.amuse.android.core.repository.api.model.SubscriptionResponseModel
import io.amuse.android.core.repository.api.model.SupportedCountriesModel
import io.amuse.android.core.repository.api.model.SupportedCountryModel
import io.amuse.android.core.repository.api.model.UserModel
import io.amuse.android.misc.exists
import io.amuse.android.misc.getResString
import io.amuse.android.misc.isCreditCard
import io.amuse.android.misc.isPayPal
import io.amuse.android.misc.setUpdate
import io.amuse.android.misc.toast
import io.amuse.android.misc.toastException
import io.amuse.android.ui.base.BaseViewModel
import io.amuse.android.util.Constants
import io.amuse.android.util.getFirstMessage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import okhttp3.ResponseBody

/**
 * Every network call runs on the io scheduler, delivers on the main thread, and hands its observer
 * to addSubscription; most of them also toggle isLoading around the request.
 */
class UpsellPaymentViewModel(
    private val apiService: ApiService,
    private val userRepository: UserRepository
) : BaseViewModel() {

    // In-state data
    val isLoading = ObservableField<Boolean>()
    /**
     * Set at most once by setupCardData, the first time a card method is chosen.
     */
    val cardData = MutableLiveData<CardData>()
    /**
     * Replaced wholesale by loadPaymentMethods and setCountry; the two fill different fields of
     * PaymentData.
     */
    val paymentData = MutableLiveData<PaymentData>()
    /**
     * Written only when validate finds errors, so an earlier list stays until the next failed
     * validation.
     */
    val validationErrors = ObservableField<List<ValidationError>>()
    /**
     * Published after each create or 3DS response, carrying the success flag and any follow-up
     * action.
     */
    val result = ObservableField<Result>()

    // Inner payment state
    private var geoIpSubscription: SubscriptionPlanModel? = null
    /**
     * Taken from the country the backend detected in loadPaymentMethods, and reused as the
     * preselected country for PayPal.
     */
    var geoIpCountry: String? = null
    /**
     * The pipeline sees only distinct pairs and drops the first one, then calls setCountry on the
     * main thread. Emitting (SE, null), (SE, null), (DE, card) drops the first as the skipped
     * emission and the second as a duplicate, so only DE reaches setCountry.
     */
    val countryPublishSubject: PublishSubject<Pair<SupportedCountryModel, PaymentMethod?>> =
        PublishSubject.create<Pair<SupportedCountryModel, PaymentMethod?>>().apply {
            distinctUntilChanged()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .skip(1) // Ignore the first emission
                .doOnNext { pair -> setCountry(pair.first, pair.second) }
                .subscribe()
        }
    /**
     * Holds the latest create or 3DS response; completePayment reads it, so it must have been set
     * by a successful createSubscription first.
     */
    private lateinit var subscriptionResponse: SubscriptionResponseModel

    // Public data
    val selectedSubscription = MutableLiveData<SubscriptionPlanModel>()
    /**
     * Unlike the country subject, nothing is skipped here: every method that differs from the
     * previous one reaches setPaymentMethod.
     */
    val methodPublishSubject: PublishSubject<PaymentMethod> =
        PublishSubject.create<PaymentMethod>().apply {
            distinctUntilChanged()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { paymentMethod -> setPaymentMethod(paymentMethod) }
                .subscribe()

        }
    /**
     * Assigned from outside; a null value counts as invalid card details, and payWithCreditCard
     * reads the encrypted fields from it.
     */
    var cardComponentState: CardComponentState? = null
    var selectedCountry: SupportedCountryModel? = null

    // Billing address data
    val address = ObservableField<String>()
    val zipCode = ObservableField<String>()
    val zipCodeHint = ObservableField<String>()

    /**
     * Filled by setPlace from the geocoder result and sent as part of the billing address.
     */
    private val city = ObservableField<String>()
    private val state = ObservableField<String>()
    private val country = ObservableField<String>()
    /**
     * Set by setPlace even if geocoding fails; isAddressValid requires it to be non-null.
     */
    private var selectedPlace: Place? = null

    // Visibility data
    val showCardView = ObservableField<Boolean>(false)
    val showBillingAddress = ObservableField<Boolean>(false)
    val showCurrencyChangedMsg = ObservableField<Boolean>(false)
    val showPaypalNotSupportedMsg = ObservableField<Boolean>(false)

    // Misc
    val preselectCountry = MutableLiveData<String?>()
    val exitSuccess = MutableLiveData<Boolean>()
    /**
     * Drives invalidateInputs and validate; also set by setCountry from the pair's second value,
     * which may be null.
     */
    private var selectedMethod: PaymentMethod? = null

    /**
     * Restore the instance state, or throw an exception
     *
     * @param savedInstanceState The previously saved instance state, must have a valid subscription
     * @throws IllegalArgumentException When there is no valid subscription
     */
    fun restoreInstanceState(savedInstanceState: Bundle) {
        // The JSON is parsed twice, so geoIpSubscription and selectedSubscription are separate
        // instances; PayPal selection later copies geoIpSubscription back into
        // selectedSubscription.
        savedInstanceState.getString("subscription")?.let { json ->
            geoIpSubscription = Gson().fromJson(json, SubscriptionPlanModel::class.java)
            selectedSubscription.value = Gson().fromJson(json, SubscriptionPlanModel::class.java)
        }
        // A missing key is accepted as long as a plan was already set; it throws only when no plan
        // is present at all.
        requireNotNull(selectedSubscription.value) { "A valid subscription is required" }
    }

    /**
     * Provide instance state
     *
     * @param savedInstanceState The savedInstanceState bundle to set its values
     */
    fun onSavedInstanceState(savedInstanceState: Bundle) {
        selectedSubscription.value?.let { subscription ->
            savedInstanceState.putString(
                "subscription",
                Gson().toJson(subscription, SubscriptionPlanModel::class.java)
            )
        }
    }

    /**
     * Setup subscription after initialization
     *
     * @param bundle A must-have bundle to setup the view model
     * @throws IllegalArgumentException When there is no valid subscription
     */
    fun setupExtras(bundle: Bundle) {
        // Same parsing as restoreInstanceState: two independent instances are created from the
        // same JSON.
        bundle.getString("subscription")?.let { json ->
            geoIpSubscription = Gson().fromJson(json, SubscriptionPlanModel::class.java)
            selectedSubscription.value = Gson().fromJson(json, SubscriptionPlanModel::class.java)
        }
        requireNotNull(selectedSubscription.value) { "A valid subscription is required" }
    }

    /**
     * You should have already set the subscription by now, so we can load payment methods
     *
     * @param subscription The selected subscription
     */
    fun loadPaymentMethods(subscription: SubscriptionPlanModel) {
        // zip emits only once both calls have answered, combining them into one PaymentData; an
        // error from either call ends the stream.
        val observer = HttpObserver<PaymentData>()
        Observable
            .zip<SupportedCountriesModel, JsonObject, PaymentData>(
                apiService.getPaymentSupportedCountries(), apiService.getSupportedPaymentMethods(
                    subscription.id, getSubscriptionCountry()
                ),
                BiFunction { countries, methods ->
                    PaymentData(
                        subscription = subscription,
                        countries = countries.availableCountries,
                        country = countries.detectedCountry,
                        paymentMethods = getPaymentMethods(methods)
                    )
                })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading.set(true) }
            .doOnTerminate { isLoading.set(false) }
            .doOnNext {
                paymentData.value = it
                geoIpCountry = it.country
                // Resolved by matching codes against the detected country; it stays null when
                // countries is null or no entry matches.
                selectedCountry = it.countries?.firstOrNull { country ->
                    country.code == geoIpCountry
                }
            }
            .subscribe(observer)
        addSubscription(observer)
    }

    /**
     * Set a country and reEmit the payment data
     *
     * @param countryModel The selected country
     * @param method The currently selected method, if there is one.
     */
    private fun setCountry(countryModel: SupportedCountryModel, method: PaymentMethod?) {
        selectedCountry = countryModel
        selectedMethod = method
        val observer = HttpObserver<PaymentData>()
        // Fetches the plans for the new country together with the methods for the current plan id
        // in that country; the resulting PaymentData has no countries list or detected country.
        Observable
            .zip<List<SubscriptionPlanModel>, JsonObject, PaymentData>(
                apiService.getSubscriptionPlansByCountry(countryModel.code),
                apiService.getSupportedPaymentMethods(getSubscriptionId(), countryModel.code),
                BiFunction { plans, methods ->
                    PaymentData(
                        subscription = getSubscriptionFromPlans(plans),
                        paymentMethods = getPaymentMethods(methods),
                        paymentMethod = method
                    )
                })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading.set(true) }
            .doOnTerminate { isLoading.set(false) }
            .doOnNext {
                // selectedSubscription is not replaced here; the plan for the new country lives
                // only in paymentData.
                paymentData.value = it
                // The message appears when the matched plan's currency differs from the current
                // one. For example, EUR versus SEK shows it. If no plan matched, subscription is
                // null, which also differs from any non-null currency.
                showCurrencyChangedMsg.set(it.subscription?.currency != selectedSubscription.value?.currency)
                val showPaypal = it.paymentMethods?.any { paymentMethod ->
                    isPayPal(paymentMethod)
                } ?: false
                // The message appears when no returned method is PayPal, including when the method
                // list is null.
                showPaypalNotSupportedMsg.set(!showPaypal)
                invalidateInputs()
            }
            .subscribe(observer)
        addSubscription(observer)
    }

    /**
     * Given a payment method, set the paymentMethod, setup card data if necessary and invalidate
     * inputs
     *
     * @param selectedMethod The payment method
     */
    private fun setPaymentMethod(selectedMethod: PaymentMethod) {
        // The field is updated before invalidateInputs so that the visibility flags reflect the
        // new method.
        this.selectedMethod = selectedMethod
        invalidateInputs()
        if (isCreditCard(selectedMethod)) {
            setupCardData(selectedMethod)
        } else if (isPayPal(selectedMethod)) {
            // Switching to PayPal resets the plan to the one originally passed in, undoing any
            // country-based plan.
            selectedSubscription.value = geoIpSubscription
        }
    }

    /**
     * Reset several input ObservableField given each time there is a payment method or country
     * change.
     */
    private fun invalidateInputs() {
        // With no method selected, the let yields null, so the flag is set to null rather than
        // false.
        showCardView.set(selectedMethod?.let { isCreditCard(it) })
        // The billing form is shown only for a card method in a country that needs a billing
        // address; otherwise the value is false.
        showBillingAddress.set(
            selectedMethod?.let {
                isCreditCard(it) && selectedCountry?.hasBillingAddress() == true
            } ?: false
        )
        // PayPal preselects the detected country, falling back to an empty string; every other
        // case, including no method, yields an empty string.
        preselectCountry.value = selectedMethod?.let {
            if (isPayPal(it)) geoIpCountry ?: "" else ""
        } ?: ""
        zipCodeHint.set(getZipCodeHintForCountry())
    }

    /**
     * Setup the card data once, for a card payment method.
     *
     * @param method The payment method
     */
    private fun setupCardData(method: PaymentMethod) {
        // Because of this early return, a later card method keeps the configuration built for the
        // first one.
        if (cardData.value != null) return
        val publicKey = getResString(R.string.adyen_public_key)
        // The prod flavor uses the EUROPE environment; every other flavor uses TEST.
        val environment = if (Constants.isFlavorProd()) Environment.EUROPE else Environment.TEST
        val shopperLocal = Locale.getDefault()
        cardData.value = CardData(
            CardConfiguration.Builder(
                shopperLocal,
                environment,
                publicKey
            )
                .setShowStorePaymentField(false)
                .build(),
            paymentMethod = method
        )
    }

    /**
     * Set the address data from the given place.
     *
     * @param geoCoder The system geoCoder that was already initialized
     * @param place The selected Google Place
     */
    fun setPlace(geoCoder: Geocoder, place: Place) {
        selectedPlace = place
        try {
            // If the place has no coordinates, nothing is looked up and the previous address
            // fields stay as they were.
            val coords = place.latLng ?: return
            val addresses = geoCoder.getFromLocation(
                coords.latitude, coords.longitude, 1
            )
            // Only the first geocoder match is used, and its featureName becomes the street; when
            // there is no match, the fields are left untouched.
            addresses.firstOrNull()?.let { address ->
                this.address.set(address.featureName)
                zipCode.set(address.postalCode)
                city.set(address.locality)
                state.set(address.adminArea)
                country.set(address.countryCode)
            }
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
    }

    /**
     * We validate once we have a payment method. If the method is a payment card, validate it,
     * otherwise process it.
     */
    fun validate() {
        // Does nothing when no method is chosen or the method is neither card nor PayPal. PayPal
        // skips validation entirely and goes straight to payment.
        selectedMethod?.let {
            if (isCreditCard(it)) {
                validateCreditCard().let { errors ->
                    if (errors.isNotEmpty()) {
                        validationErrors.set(errors)
                    } else {
                        payWithCreditCard()
                    }
                }
            } else if (isPayPal(it)) {
                payWithPaypal()
            }
        }
    }

    /**
     * Validate data given a payment card.
     */
    fun validateCreditCard(): List<ValidationError> {
        // The errors are collected in order, card first, then address, then zip.
        val errors = ArrayList<ValidationError>()
        // A missing card state and an invalid one both add INVALID_CARD_DETAILS.
        cardComponentState?.let {
            if (!it.isValid) {
                errors.add(ValidationError.INVALID_CARD_DETAILS)
            }
        } ?: errors.add(ValidationError.INVALID_CARD_DETAILS)
        // Address and zip are checked only when the selected country requires a billing address.
        // For example, a valid card with an empty address and a bad zip in such a country yields
        // [EMPTY_ADDRESS, INVALID_ZIP_CODE].
        selectedCountry?.let {
            if (it.hasBillingAddress()) {
                if (!isAddressValid()) {
                    errors.add(ValidationError.EMPTY_ADDRESS)
                }
                if (!isZipCodeValid()) {
                    errors.add(ValidationError.INVALID_ZIP_CODE)
                }
            }
        }
        return errors
    }

    /**
     * The typed text alone is not enough; a place must also have been picked through setPlace.
     */
    private fun isAddressValid() = address.get().exists() && selectedPlace != null

    /**
     * The country rules are delegated to UpsellZipCodeValidator, with the selected country and the
     * current zip text.
     */
    private fun isZipCodeValid() = UpsellZipCodeValidator.isZipCodeValid(
        selectedCountry, zipCode.get()
    )

    /**
     * If the data is valid, we should retrieve credit card data, billing address and create the
     * new subscription
     */
    private fun payWithCreditCard() {
        // All card fields stay null when there is no card state; the values are the encrypted
        // strings produced by the card component.
        val paymentMethod = cardComponentState?.data?.paymentMethod as CardPaymentMethod?
        val creditCard = CardPaymentMethodBodyModel(
            type = paymentMethod?.type,
            encryptedExpiryMonth = paymentMethod?.encryptedExpiryMonth,
            encryptedExpiryYear = paymentMethod?.encryptedExpiryYear,
            encryptedSecurityCode = paymentMethod?.encryptedSecurityCode,
            encryptedCardNumber = paymentMethod?.encryptedCardNumber,
            holderName = paymentMethod?.holderName
        )
        val billingAddress = BillingAddressBodyModel(
            street = address.get(),
            postalCode = zipCode.get(),
            city = city.get(),
            state = state.get(),
            country = selectedCountry?.code
        )
        // The billing address is attached only for countries that require it; otherwise it is
        // null.
        val paymentDetails = PaymentDetailsBody(
            paymentMethod = creditCard,
            billingAddress = billingAddress.takeIf { selectedCountry?.hasBillingAddress() == true }
        )
        // A selected country is a precondition: the !! throws when none is set.
        val subscriptionBody = SubscriptionBodyModel(
            country = selectedCountry?.code!!,
            subscriptionId = getSubscriptionId(),
            paymentDetails = paymentDetails,
            returnUrl = RedirectComponent.getReturnUrl(App.instance),
        )
        createSubscription(subscriptionBody)
    }

    /**
     * Process the PayPal payment
     */
    private fun payWithPaypal() {
        // Only the method type is sent for PayPal; no card or address data is included.
        val payPal = PayPalPaymentMethodBodyModel(type = selectedMethod?.type)
        val paymentDetails = PaymentDetailsBody(paymentMethod = payPal)
        val subscriptionBody = SubscriptionBodyModel(
            country = selectedCountry?.code!!,
            subscriptionId = getSubscriptionId(),
            paymentDetails = paymentDetails,
            returnUrl = RedirectComponent.getReturnUrl(App.instance),
        )
        createSubscription(subscriptionBody)
    }

    /**
     * Given a valid subscriptionBody, we just need to create a new subscription on the backend
     */
    private fun createSubscription(subscriptionBody: SubscriptionBodyModel) {
        // On success the response is kept for completePayment, and a Result is published. Failures
        // and exceptions are only shown as toasts, and result is left unchanged.
        val observer = object : HttpObserver<SubscriptionResponseModel>() {
            override fun onSuccess(response: SubscriptionResponseModel) {
                subscriptionResponse = response
                result.apply { setUpdate(Result(response.isSuccess, response.action)) }
            }

            override fun onFailure(code: Int, body: ResponseBody?) =
                toast("Error: ${body?.getFirstMessage()}")

            override fun onException(reason: ExceptionReason) = toastException(reason)
        }
        apiService.createSubscription(subscriptionBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading.set(true) }
            .doOnTerminate { isLoading.set(false) }
            .subscribe(observer)
        addSubscription(observer)
    }

    /**
     * Complete the 3DS payment
     */
    fun completePayment(data: ActionComponentData) {
        // Requires that createSubscription has already stored a response, since the lateinit field
        // is read here; nothing is sent when the response has no transaction id.
        subscriptionResponse.transactionId?.let { transactionId ->
            val object_ = Gson().fromJson(data.details.toString(), JsonObject::class.java)
            complete3DsPayment(transactionId, object_)
        }
    }

    /**
     * Send the provided JsonObject to complete the 3DS payment
     */
    private fun complete3DsPayment(transactionId: Long, requestBody: JsonObject) {
        // Replaces subscriptionResponse with the new response, so a further action can be
        // completed against its transaction id.
        val observer = object : HttpObserver<SubscriptionResponseModel>() {
            override fun onSuccess(response: SubscriptionResponseModel) {
                subscriptionResponse = response
                result.apply { setUpdate(Result(response.isSuccess, response.action)) }
            }

            override fun onFailure(code: Int, body: ResponseBody?) =
                toast("Error: ${body?.getFirstMessage()}")

            override fun onException(reason: ExceptionReason) = toastException(reason)
        }
        apiService.complete3DsPayment(transactionId, requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading.set(true) }
            .doOnTerminate { isLoading.set(false) }
            .subscribe(observer)
        addSubscription(observer)
    }

    /**
     *  Force refresh the user and exit payment flow
     */
    fun refreshUser() {
        // Each user emission sets exitSuccess to true; isLoading is not toggled for this call.
        val observer = HttpObserver<UserModel>()
        userRepository.remoteCurrentUser
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { exitSuccess.value = true }
            .subscribe(observer)
        addSubscription(observer)
    }

    /**
     * Picks the first plan with the same tier and period as the current one, or null when none
     * matches.
     */
    private fun getSubscriptionFromPlans(list: List<SubscriptionPlanModel>): SubscriptionPlanModel? {
        val current = selectedSubscription.value
        return list.firstOrNull {
            it.tier == current?.tier && it.period == current?.period
        }
    }

    private fun getPaymentMethods(obj: JsonObject): List<PaymentMethod> {
        val res = Gson().fromJson(obj.toString(), PaymentMethodsApiResponse::class.java)
        // Card methods move to the front because true sorts before false in descending order, and
        // the sort keeps the rest in order. For example, [PayPal, card, other] becomes [card,
        // PayPal, other]. A null list yields an empty list.
        return res.paymentMethods?.sortedByDescending { isCreditCard(it) } ?: listOf()
    }

    /**
     * Throws IllegalArgumentException when no plan is set; used when building requests.
     */
    private fun getSubscriptionId(): Long {
        return selectedSubscription.value?.id ?: throw IllegalArgumentException(
            "A valid subscription is required"
        )
    }

    /**
     * Used only by loadPaymentMethods to ask for the methods in the plan's own country.
     */
    private fun getSubscriptionCountry(): String {
        return selectedSubscription.value?.country ?: throw IllegalArgumentException(
            "A valid subscription is required"
        )
    }

    /**
     * GB uses postcode, CA uses postal code, and every other code, or no country, uses zip code.
     */
    private fun getZipCodeHintForCountry(): String {
        return when (selectedCountry?.code) {
            "GB" -> getResString(R.string.postcode)
            "CA" -> getResString(R.string.postal_code)
            else -> getResString(R.string.zip_code)
        }
    }

    /**
     * Error texts follow the same country mapping as getZipCodeHintForCountry.
     */
    fun getZipCodeError(): String {
        return when (selectedCountry?.code) {
            "GB" -> getResString(R.string.postcode_error)
            "CA" -> getResString(R.string.postal_code_error)
            else -> getResString(R.string.zip_code_error)
        }
    }

    /**
     * Produced by validateCreditCard, one entry for each failed check.
     */
    enum class ValidationError {
        INVALID_CARD_DETAILS,
        EMPTY_ADDRESS,
        INVALID_ZIP_CODE
    }

    /**
     * Card configuration paired with the card method it was built for.
     */
    data class CardData(val config: CardConfiguration, val paymentMethod: PaymentMethod)

    /**
     * loadPaymentMethods fills countries and country, while setCountry fills paymentMethod
     * instead; the other fields stay null.
     */
    data class PaymentData(
        var subscription: SubscriptionPlanModel? = null,
        val countries: List<SupportedCountryModel>? = null,
        var country: String? = null,
        val paymentMethods: List<PaymentMethod>? = null,
        val paymentMethod: PaymentMethod? = null
    )

    /**
     * Carries the response's success flag and any follow-up action, such as one that needs
     * completePayment.
     */
    data class Result(val isComplete: Boolean, val action: Action?)
}
