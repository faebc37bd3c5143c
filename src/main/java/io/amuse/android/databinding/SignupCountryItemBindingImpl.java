/*
 * Binds a PickerItem to a country row. setItem watches the item and marks it dirty, and
 * executeBindings copies the flag emoji, country name and dial code into the text views, showing
 * the dial code only for phone-number pickers. A click anywhere on the row calls onItemClick on
 * the item that is current at that moment. The click listener is created once in the constructor
 * and attached only during a full invalidation. Bit 0x1 means the item changed and bit 0x2 means
 * full setup.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SignupCountryItemBindingImpl extends SignupCountryItemBinding implements io.amuse.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id-only views, mapBindings collects only the four views that
        // have bindings.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public SignupCountryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: the root RelativeLayout at 0 and the three text views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SignupCountryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observed field is the item, as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.flagEmoji.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCountryName.setTag(null);
        this.txtPhoneCode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new io.amuse.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask, so the first pass both sets the texts and
                // attaches the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((io.amuse.android.presentation.screens.authentication.signup.picker.PickerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable io.amuse.android.presentation.screens.authentication.signup.picker.PickerItem Item) {
        // Watching the item means a notice from it arrives in onFieldChange as field 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((io.amuse.android.presentation.screens.authentication.signup.picker.PickerItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(io.amuse.android.presentation.screens.authentication.signup.picker.PickerItem Item, int fieldId) {
        // Only the catch-all id 0 triggers a rebind; a notice for a single named property returns
        // false and leaves the row unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCountryCountryEmoji = null;
        java.lang.String itemCountryName = null;
        java.lang.String itemCountryDialCode = null;
        boolean itemPhoneNumberPicker = false;
        io.amuse.android.presentation.screens.authentication.signup.picker.PickerItem item = mItem;
        io.amuse.android.domain.model.country.Country itemCountry = null;

        // 0x3 covers both an item change and setup.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no item, every value keeps its default, so the texts are cleared and the
                // dial code is hidden.
                if (item != null) {
                    // read item.isPhoneNumberPicker
                    itemPhoneNumberPicker = item.isPhoneNumberPicker();
                    // read item.country
                    itemCountry = item.getCountry();
                    // read item.countryDialCode
                    itemCountryDialCode = item.getCountryDialCode();
                }


                // The country can be null even when the item is not; then the emoji and name stay
                // null while the dial code is still read from the item.
                if (itemCountry != null) {
                    // read item.country.countryEmoji
                    itemCountryCountryEmoji = itemCountry.getCountryEmoji();
                    // read item.country.name
                    itemCountryName = itemCountry.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flagEmoji, itemCountryCountryEmoji);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCountryName, itemCountryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPhoneCode, itemCountryDialCode);
            // The dial-code view is shown only for phone-number pickers; otherwise bindVisibility
            // receives false.
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.txtPhoneCode, itemPhoneNumberPicker);
        }
        // The same listener object serves for the binding's whole life, so it is attached only on
        // setup.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // mItem is read at click time, so the click reaches the item currently bound; a click
        // before any item is set does nothing.
        io.amuse.android.presentation.screens.authentication.signup.picker.PickerItem item = mItem;
        if (item != null) {
            item.onItemClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
