/*
 * Holds typed references to the views of an upsell payment layout: a card input view,
 * payment-method and country spinners, address and zip-code inputs with an autocomplete address
 * field, a pay button, a progress bar, and price, subscription and legal texts. The constructor
 * hands the binding component, root and local field count to ViewDataBinding, then stores each
 * view it receives in a final field. mViewModel is the UpsellPaymentViewModel slot; nothing in
 * this class reads or writes it, so a subclass must supply it.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityUpsellPaymentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatAutoCompleteTextView autocompleteAddress;
    @NonNull
    public final android.widget.TextView bestdeal;
    @NonNull
    public final android.widget.Button btnPay;
    @NonNull
    public final com.adyen.checkout.card.CardView cardView;
    @NonNull
    public final android.widget.Spinner countriesSpinner;
    @NonNull
    public final android.widget.FrameLayout countryLock;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputAddress;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputZipCode;
    @NonNull
    public final android.widget.Spinner paymentMethodsSpinner;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.FrameLayout stroke;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView txtLegalAgreement;
    @NonNull
    public final android.widget.TextView txtPaypalNotSupported;
    @NonNull
    public final android.widget.TextView txtPrice;
    @NonNull
    public final android.widget.TextView txtSubscription;
    @NonNull
    public final android.view.View viewDivider;

    /**
     * Left null here; set through a subclass.
     */
    protected io.amuse.android.ui.screens.upsell.payment.UpsellPaymentViewModel mViewModel;

    /**
     * Views arrive by position in field order, and several share a type (five TextViews, two
     * Spinners, two FrameLayouts, two TextInputLayouts), so a subclass passing them in the wrong
     * order would compile yet store the wrong view in a field.
     */
    protected ActivityUpsellPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatAutoCompleteTextView autocompleteAddress
        , android.widget.TextView bestdeal
        , android.widget.Button btnPay
        , com.adyen.checkout.card.CardView cardView
        , android.widget.Spinner countriesSpinner
        , android.widget.FrameLayout countryLock
        , com.google.android.material.textfield.TextInputLayout inputAddress
        , com.google.android.material.textfield.TextInputLayout inputZipCode
        , android.widget.Spinner paymentMethodsSpinner
        , android.widget.ProgressBar progressBar
        , android.widget.FrameLayout stroke
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView txtLegalAgreement
        , android.widget.TextView txtPaypalNotSupported
        , android.widget.TextView txtPrice
        , android.widget.TextView txtSubscription
        , android.view.View viewDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autocompleteAddress = autocompleteAddress;
        this.bestdeal = bestdeal;
        this.btnPay = btnPay;
        this.cardView = cardView;
        this.countriesSpinner = countriesSpinner;
        this.countryLock = countryLock;
        this.inputAddress = inputAddress;
        this.inputZipCode = inputZipCode;
        this.paymentMethodsSpinner = paymentMethodsSpinner;
        this.progressBar = progressBar;
        this.stroke = stroke;
        this.toolbar = toolbar;
        this.txtLegalAgreement = txtLegalAgreement;
        this.txtPaypalNotSupported = txtPaypalNotSupported;
        this.txtPrice = txtPrice;
        this.txtSubscription = txtSubscription;
        this.viewDivider = viewDivider;
    }
}
