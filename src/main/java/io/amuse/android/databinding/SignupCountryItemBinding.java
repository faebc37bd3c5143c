/*
 * Base binding for a country list row: it exposes the flag, country-name and dial-code TextViews,
 * and it keeps the bound PickerItem in mItem for a subclass to fill in and read when binding.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class SignupCountryItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final TextView flagEmoji;
    @NonNull
    public final TextView txtCountryName;
    @NonNull
    public final TextView txtPhoneCode;
    /**
     * Protected so the implementing subclass can read the item during its binding pass and its
     * click callback.
     */
    @Bindable
    protected io.amuse.android.presentation.screens.authentication.signup.picker.PickerItem mItem;
    protected SignupCountryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView flagEmoji
        , TextView txtCountryName
        , TextView txtPhoneCode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flagEmoji = flagEmoji;
        this.txtCountryName = txtCountryName;
        this.txtPhoneCode = txtPhoneCode;
    }
}
