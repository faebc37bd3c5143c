/*
 * Abstract base for the wallet offer screen binding, holding the seven views callers reach by name
 * and the current OfferViewModel. The concrete subclass maps the layout, fills these fields
 * through the constructor and binds view model values onto them.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.screens.wallet.offer.OfferViewModel;

@SuppressWarnings("unused")
public abstract class WalletOfferFragmentBinding extends ViewDataBinding {

    public final AppCompatButton btnFaqs;
    public final AppCompatButton btnNext;
    public final AppCompatButton btnSetupAccount;
    public final TextView txtBalance;
    public final TextView txtDescription;
    public final TextView txtTerms;
    public final TextView txtTitle;
    /**
     * Protected so the subclass can set it and read it during each binding pass; null until a view
     * model is assigned.
     */
    protected OfferViewModel mViewModel;

    protected WalletOfferFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatButton btnFaqs
            , AppCompatButton btnNext
            , AppCompatButton btnSetupAccount
            , TextView txtBalance
            , TextView txtDescription
            , TextView txtTerms
            , TextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFaqs = btnFaqs;
        this.btnNext = btnNext;
        this.btnSetupAccount = btnSetupAccount;
        this.txtBalance = txtBalance;
        this.txtDescription = txtDescription;
        this.txtTerms = txtTerms;
        this.txtTitle = txtTitle;
    }
}
