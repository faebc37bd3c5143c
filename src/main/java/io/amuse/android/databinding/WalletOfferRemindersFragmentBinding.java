/*
 * Abstract base binding for the offer reminders screen, exposing the confirm button, the age
 * checkbox and the current OfferRemindersViewModel, all supplied by a concrete subclass.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.screens.wallet.offer.reminders.OfferRemindersViewModel;

@SuppressWarnings("unused")
public abstract class WalletOfferRemindersFragmentBinding extends ViewDataBinding {

    public final AppCompatButton btnConfirm;
    public final CheckBox confirmAgeCheckBox;
    /**
     * Has no initializer, so it is null until a subclass assigns a view model; protected so
     * binding passes can read it.
     */
    protected OfferRemindersViewModel mViewModel;

    protected WalletOfferRemindersFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatButton btnConfirm
            , CheckBox confirmAgeCheckBox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.confirmAgeCheckBox = confirmAgeCheckBox;
    }
}
