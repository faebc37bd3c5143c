/*
 * Stores the views of a wallet balance row as public final fields, set once in the constructor,
 * together with the BalanceItem a subclass binds onto them. The subclass looks up each view and
 * passes it in; this class only keeps the references.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WalletBalanceItemBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatButton btnSetupAccount;
    public final android.widget.TextView btnTerms;
    public final androidx.appcompat.widget.AppCompatButton btnWithdraw;
    public final android.widget.TextView txtBalance;
    public final android.widget.TextView txtDescription;
    public final android.widget.TextView txtMethod;
    public final android.widget.TextView txtSubtitle;
    public final android.widget.TextView txtTitle;
    /**
     * Written by the subclass's setItem and read both when bindings run and when a button is
     * clicked.
     */
    protected io.amuse.android.presentation.screens.wallet.view.items.BalanceItem mItem;
    protected WalletBalanceItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,androidx.appcompat.widget.AppCompatButton btnSetupAccount
        ,android.widget.TextView btnTerms
        ,androidx.appcompat.widget.AppCompatButton btnWithdraw
        ,android.widget.TextView txtBalance
        ,android.widget.TextView txtDescription
        ,android.widget.TextView txtMethod
        ,android.widget.TextView txtSubtitle
        ,android.widget.TextView txtTitle
    ) {
        // _localFieldCount tells the base class how many observable slots the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSetupAccount = btnSetupAccount;
        this.btnTerms = btnTerms;
        this.btnWithdraw = btnWithdraw;
        this.txtBalance = txtBalance;
        this.txtDescription = txtDescription;
        this.txtMethod = txtMethod;
        this.txtSubtitle = txtSubtitle;
        this.txtTitle = txtTitle;
    }

}
