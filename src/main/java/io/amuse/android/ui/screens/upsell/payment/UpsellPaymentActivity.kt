/*
 * Runs the checkout screen for a subscription upsell. It shows the chosen plan, lets the user pick
 * a country, a payment method and a billing address, collects card details through an Adyen card
 * component, and drives redirect and 3DS2 actions through to completion. onCreate wires views,
 * then listeners, then view-model data and errors. LiveData observers redraw widgets, spinner
 * selections and the pay button feed the view model, and a changed result either refreshes the
 * user, hands an action to the matching Adyen component, or shows an error. exitSuccess reports
 * RESULT_OK and closes the screen.
 */
package io.amuse.android.ui.screens.upsell.payment

import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.adyen.checkout.adyen3ds2.Adyen3DS2Component
import com.adyen.checkout.base.model.paymentmethods.PaymentMethod
import com.adyen.checkout.card.CardComponent
import com.adyen.checkout.redirect.RedirectComponent
import com.sydalio.android.Sydalio
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.core.repository.api.model.PlaceModel
import io.amuse.android.core.repository.api.model.SubscriptionPlanModel
import io.amuse.android.core.repository.api.model.SupportedCountryModel
import io.amuse.android.core.repository.api.model.isRedirect
import io.amuse.android.core.repository.api.model.isThreeDS2Challenge
import io.amuse.android.core.repository.api.model.isThreeDS2Fingerprint
import io.amuse.android.databinding.ActivityUpsellPaymentBinding
import io.amuse.android.misc.addOnPropertyChanged
import io.amuse.android.misc.getResString
import io.amuse.android.misc.hideKeyboard
import io.amuse.android.misc.setOnSafeClickListener
import io.amuse.android.misc.setResultOK
import io.amuse.android.misc.setupToolbar
import io.amuse.android.misc.toast
import io.amuse.android.ui.base.BaseViewModelBindingActivity
import io.amuse.android.ui.custom.views.LinkSpannable
import io.amuse.android.ui.screens.account.terms.TermsActivity
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

/**
 * Serves as the item-selected listener for both spinners. onItemSelected tells them apart by the
 * type of the selected item, not by which view fired.
 */
class UpsellPaymentActivity : BaseViewModelBindingActivity<ActivityUpsellPaymentBinding, UpsellPaymentViewModel>(), AdapterView.OnItemSelectedListener {

    /**
     * Assigned in setupUI and observed in setupData, so setupUI must run first or the lateinit
     * access throws.
     */
    private lateinit var redirectComponent: RedirectComponent
    private lateinit var threeDSComponent: Adyen3DS2Component

    /**
     * Created on first use, which happens when setupUI builds placesAdapter.
     */
    private val placesClient by lazy { Places.createClient(this) }
    private val placesAdapter by lazy { UpsellPlaceAdapter(this, placesClient) }
    /**
     * Both spinner adapters start empty and are filled by the paymentData observer.
     */
    private val countriesAdapter by lazy { UpsellCountryAdapter(this, ArrayList()) }
    private val methodsAdapter by lazy { UpsellMethodAdapter(this, ArrayList()) }
    /**
     * Formats the trial expiry in the legal text as day, full month name and four-digit year,
     * using the device locale.
     */
    private val dateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): UpsellPaymentViewModel {
        return ViewModelProviders.of(this, viewModelFactory).get(UpsellPaymentViewModel::class.java)
    }

    override fun getBindingVariable(): Int {
        return 4
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_upsell_payment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupUI()
        setupListeners()
        // Runs after setupUI because it observes the Adyen components created there and relies on
        // the adapters being attached.
        setupData(savedInstanceState)
        setupErrors()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the view model write its own state, which setupData reads back through
        // restoreInstanceState after recreation.
        viewModel.onSavedInstanceState(outState)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Closes the screen directly instead of using the default up navigation.
        finish()
        return false
    }

    private fun setupUI() {
        setupToolbar(dataBinding.toolbar)

        // Both providers bind the component to this activity. The instances stay the same for the
        // activity's lifetime and are reused by handleRedirect and onNewIntent.
        redirectComponent = RedirectComponent.PROVIDER.get(this)
        threeDSComponent = Adyen3DS2Component.PROVIDER.get(this)

        // The map only needs to be initialised; the ready callback does nothing
        (supportFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment)?.getMapAsync { }

        dataBinding.autocompleteAddress.setAdapter(placesAdapter)
        dataBinding.countriesSpinner.adapter = countriesAdapter
        dataBinding.paymentMethodsSpinner.adapter = methodsAdapter
    }

    private fun setupListeners() {
        dataBinding.countriesSpinner.onItemSelectedListener = this
        dataBinding.paymentMethodsSpinner.onItemSelectedListener = this

        // Casts the chosen suggestion to PlaceModel, so the places adapter must only supply
        // PlaceModel items.
        dataBinding.autocompleteAddress.setOnItemClickListener { adapterView, _, i, _ ->
            invalidateAddress(adapterView.getItemAtPosition(i) as PlaceModel)
        }
        dataBinding.btnPay.setOnSafeClickListener {
            // Hides the keyboard first so error fields and the card view are visible. Failures
            // come back through validationErrors, and a submitted payment comes back through
            // result.
            hideKeyboard()
            viewModel.validate()
        }
    }

    private fun setupData(savedInstanceState: Bundle?) {
        // Saved state wins over the intent. On a fresh launch without extras, the
        // IllegalArgumentException ends the activity.
        if (savedInstanceState != null) {
            viewModel.restoreInstanceState(savedInstanceState)
        } else {
            viewModel.setupExtras(
                intent.extras
                    ?: throw IllegalArgumentException("Subscription extras are required.")
            )
        }

        // Every non-null plan emission reloads the payment methods for that plan and redraws the
        // plan, price, button and legal texts.
        viewModel.selectedSubscription.observe(this, Observer {
            if (it != null) {
                viewModel.loadPaymentMethods(it)

                invalidateSubscription(it)
            }
        })
        viewModel.cardData.observe(this, Observer {
            if (it != null) {
                // Builds a new CardComponent for each non-null card config, forwards its state to
                // the view model and attaches it to cardView.
                val paymentComponent =
                    CardComponent.PROVIDER.get(this, it.paymentMethod, it.config) as CardComponent
                paymentComponent.observe(this, Observer { cardComponentState ->
                    viewModel.setCardComponentState(cardComponentState)
                })

                dataBinding.cardView.attach(paymentComponent, this)
            }
        })
        // Each field is optional, and a null field leaves its widget untouched. Items are set
        // before selections so that positions refer to the new lists. If countries is null, the
        // country spinner is moved to index 0.
        viewModel.paymentData.observe(this, Observer { paymentData ->
            paymentData.subscription?.let { invalidateSubscription(it) }
            paymentData.countries?.let { countriesAdapter.setItems(it) }
            paymentData.country?.let { countryCode ->
                dataBinding.countriesSpinner.setSelection(
                    paymentData.countries?.indexOfFirst { it.code == countryCode } ?: 0
                )
            }
            paymentData.paymentMethods?.let { methodsAdapter.setItems(it) }
            paymentData.paymentMethod?.let { method ->
                dataBinding.paymentMethodsSpinner.setSelection(paymentData.paymentMethods?.indexOfFirst { it == method } ?: 0)
            }
        })
        // A preselected country code disables the picker, as described in invalidateCountryPicker.
        viewModel.preselectCountry.observe(this, Observer { countryCode ->
            invalidateCountryPicker(countryCode)
        })

        // Redirect and 3DS2 components report their outcome the same way, so both feed
        // completePayment. Null emissions are ignored.
        redirectComponent.observe(this, Observer { if (it != null) viewModel.completePayment(it) })
        threeDSComponent.observe(this, Observer { if (it != null) viewModel.completePayment(it) })

        // A complete result refreshes the user. A result with an action continues in
        // handleRedirect. Any other result only shows the generic error toast.
        addOnPropertyChanged(viewModel.result) { result ->
            result.get()?.let {
                if (it.isComplete()) {
                    viewModel.refreshUser()
                } else if (it.action != null) {
                    handleRedirect(it)
                } else {
                    toast(R.string_legacy.paywalls_error_generic)
                }
            }
        }

        viewModel.exitSuccess.observe(this, Observer { exitSuccess() })
    }

    private fun setupErrors() {
        // Typing in the address or zip field clears its stale error.
        addOnPropertyChanged(viewModel.address) { dataBinding.inputAddress.error = null }
        addOnPropertyChanged(viewModel.zipCode) { dataBinding.inputZipCode.error = null }
        // A null error list is treated as empty, which changes nothing on screen.
        addOnPropertyChanged(viewModel.validationErrors) { onValidationError(it.get() ?: emptyList()) }
    }

    /**
     * Shows only the first match, in the order card, address, zip. For example, a list holding
     * EMPTY_ADDRESS and INVALID_ZIP_CODE marks only the address field. The zip error appears once
     * the address is fixed and validation runs again.
     */
    private fun onValidationError(it: List<UpsellPaymentViewModel.ValidationError>) {
        if (it.contains(UpsellPaymentViewModel.ValidationError.INVALID_CARD_DETAILS)) {
            dataBinding.cardView.highlightValidationErrors()
            dataBinding.cardView.requestFocus()
        } else if (it.contains(UpsellPaymentViewModel.ValidationError.EMPTY_ADDRESS)) {
            dataBinding.inputAddress.error = getResString(R.string_legacy.pro_upsell_lbl_error_empty_address)
            dataBinding.inputAddress.requestFocus()
        } else if (it.contains(UpsellPaymentViewModel.ValidationError.INVALID_ZIP_CODE)) {
            dataBinding.inputZipCode.error = viewModel.zipCodeError
            dataBinding.inputZipCode.requestFocus()
        }
    }

    private fun invalidateSubscription(subscription: SubscriptionPlanModel) {
        // A trial plan shows the tier name together with its trial day count. Any other plan shows
        // the tier name alone.
        dataBinding.txtSubscription.setText(
            if (subscription.isTrial)
                getResString(
                    R.string_legacy.pro_upsell_lbl_checkout_trial_days,
                    subscription.tier.readableName(),
                    subscription.trialDays
                )
            else
                subscription.tier.readableName()
        )

        // Yearly plans show both the period price and the full price, and other plans show only
        // priceDisplay. Flag 0 is HtmlCompat's legacy parse mode.
        dataBinding.txtPrice.setText(
            if (subscription.isYearly)
                HtmlCompat.fromHtml(
                    getResString(
                        R.string_legacy.pro_upsell_lbl_billed_yearly,
                        subscription.periodPriceDisplay,
                        subscription.priceDisplay
                    ),
                    0
                )
            else
                HtmlCompat.fromHtml(
                    getResString(
                        R.string_legacy.pro_upsell_lbl_billed_monthly,
                        subscription.priceDisplay
                    ),
                    0
                )
        )

        // The label chosen here matches buttonTextId in invalidateLegalText, so the legal text
        // quotes the button the user actually sees.
        dataBinding.btnPay.setText(
            if (subscription.isTrial)
                getResString(R.string_legacy.paywalls_btn_start_trial)
            else
                getResString(R.string_legacy.paywalls_btn_pay)
        )

        invalidateLegalText(subscription)
    }

    private fun invalidateCountryPicker(countryCode: String?) {
        // The picker stays enabled only when no code is preselected, whether null or blank.
        // Otherwise it is disabled and the lock is dimmed to 0.3 alpha. Only a non-null code moves
        // the selection.
        val isEnabled = countryCode.isNullOrBlank()
        dataBinding.countriesSpinner.isEnabled = isEnabled
        dataBinding.countryLock.alpha = if (isEnabled) 1f else 0.3f

        countryCode?.let { dataBinding.countriesSpinner.setSelection(countriesAdapter.getCountryPosition(it)) }
    }

    private fun invalidateLegalText(subscription: SubscriptionPlanModel) {
        val isTrialing = subscription.isTrial
        // When the plan yields no expiry date, an empty string is used.
        val trialValidFormatted = subscription.calculateTrialExpirationDate()?.let { dateFormat.format(it) } ?: ""
        val buttonTextId = if (isTrialing) R.string_legacy.paywalls_btn_start_trial else R.string_legacy.paywalls_btn_pay
        // Cases are checked in order, so trials take the trial wording. A plan that is neither
        // yearly nor monthly gets no subscription paragraph, only the terms line.
        val subscriptionText = when {
            isTrialing && subscription.isYearly -> getResString(R.string_legacy.pro_upsell_lbl_legal_trial_yearly, trialValidFormatted)
            isTrialing && subscription.isMonthly -> getResString(R.string_legacy.pro_upsell_lbl_legal_trial_monthly, trialValidFormatted)
            subscription.isYearly -> getResString(R.string_legacy.pro_upsell_lbl_legal_yearly)
            subscription.isMonthly -> getResString(R.string_legacy.pro_upsell_lbl_legal_monthly)
            else -> ""
        }

        val linkText = getResString(R.string_legacy.pro_upsell_lbl_legal_pro_terms_1)
        // The second template receives the button label and the link text, so the link text
        // appears inside the combined text.
        val markdownText = String.format(getResString(R.string_legacy.pro_upsell_lbl_legal_pro_terms_2), getResString(buttonTextId), linkText)
        val spannable = SpannableStringBuilder()
            .append(subscriptionText)
            .append("\n\n")
            .append(markdownText)
        // The clickable span covers the first occurrence of the link text in the full string,
        // including the subscription paragraph.
        val linkIndex = spannable.indexOf(linkText)
        spannable.setSpan(object : LinkSpannable() {
            override fun onClick(widget: View) {
                // Opens the terms screen with the URL held in the terms-of-service string
                // resource.
                TermsActivity.start(this@UpsellPaymentActivity, getString(R.string_legacy.amuse_terms_of_service))
            }
        }, linkIndex, linkIndex + linkText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        dataBinding.txtLegalAgreement.setText(spannable, TextView.BufferType.SPANNABLE)
        // Without LinkMovementMethod, the span would be drawn but taps would not reach onClick.
        dataBinding.txtLegalAgreement.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun invalidateAddress(place: PlaceModel) {
        dataBinding.autocompleteAddress.setText(place.fullText)
        // Moves the cursor to the end of the filled-in address.
        dataBinding.autocompleteAddress.setSelection(dataBinding.autocompleteAddress.length())
        val placeFields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG)
        // Requests only ID, name and coordinates. placeId must be non-null, or the !! throws. Only
        // a successful fetch reaches the view model, together with a Geocoder built on this
        // activity.
        placesClient.fetchPlace(FetchPlaceRequest.newInstance(place.placeId!!, placeFields))
            .addOnSuccessListener { response -> viewModel.setPlace(Geocoder(this), response.place) }
    }

    private fun handleRedirect(result: UpsellPaymentViewModel.Result) {
        // The toast appears before the action is examined, even when nothing is handled.
        toast(R.string_legacy.paywalls_lbl_redirecting)
        try {
            // The return inside try exits quietly when there is no action. Action types other than
            // redirect and 3DS2 are skipped. Any throwable from the components turns into the
            // unknown-error toast.
            val action = result.action ?: return
            when {
                action.isRedirect() -> redirectComponent.handleAction(this, action)
                (action.isThreeDS2Fingerprint() || action.isThreeDS2Challenge()) -> threeDSComponent.handleAction(this, action)
            }
        } catch (throwable: Throwable) {
            toast(R.string_legacy.paywalls_error_unknown)
            throwable.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        val data = intent?.data
        // Only URIs with the adyencheckout scheme reach the redirect component. A null intent or
        // data makes the safe-call chain evaluate to false.
        if (data?.toString()?.startsWith("adyencheckout://") ?: false) {
            redirectComponent.handleRedirectResponse(data!!)
        }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // A country selection is paired with the payment method currently chosen in the other
        // spinner, and its code is passed to the places adapter. A payment method selection is
        // sent on its own.
        when (val item = parent?.getItemAtPosition(position)) {
            is SupportedCountryModel -> {
                val method = methodsAdapter.getItem(dataBinding.paymentMethodsSpinner.selectedItemPosition)
                viewModel.countryPublishSubject.onNext(item to method)
                placesAdapter.setCountryCode(item.code)
            }
            is PaymentMethod -> {
                viewModel.methodPublishSubject.onNext(item)
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // do nothing
    }

    private fun exitSuccess() {
        // Reports success to the caller before closing.
        setResultOK()
        finish()
    }

    /**
     * The base context is wrapped so string lookups go through Sydalio.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(Sydalio.wrap(newBase))
    }
}
