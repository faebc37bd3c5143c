/*
 * Writes a version label into a single TextView that is also the layout root, for an
 * AccountItem.VersionItem set through setItem or setVariable. Setting the item, or a whole-object
 * change on it, sets bit 0x1, and invalidateAll sets 0x2. On either bit, executeBindings formats
 * the account_personal_lbl_version_prefix string and writes it to txtVersion.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.amuse.android.R;
import io.amuse.android.presentation.screens.account.view.items.AccountItem;

public class AccountVersionItemBindingImpl extends AccountVersionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public AccountVersionItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot because the root is the only bound view; with sViewsWithIds null, no view is
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AccountVersionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, for the item.
        super(bindingComponent, root, 1
                , (TextView) bindings[0]
        );
        // Resets the tag of the root TextView once it has been stored.
        this.txtVersion.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, which falls inside mask 0x3 and forces the label to be rewritten.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item id is accepted; other ids return false.
        if (BR.item == variableId) {
            setItem((AccountItem.VersionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable AccountItem.VersionItem Item) {
        // Registers the new item in slot 0 so its change notifications come back through
        // onFieldChange.
        updateRegistration(0, Item);
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeItem((AccountItem.VersionItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(AccountItem.VersionItem Item, int fieldId) {
        // Only field id 0, a change to the whole item, marks bit 0x1; changes to single properties
        // return false and trigger nothing.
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
            // Bits are copied and cleared together under the lock, so requests made during the
            // pass start another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringFormatResourcesStringAccountPersonalLblVersionPrefixItemVersion = null;

        if ((dirtyFlags & 0x3L) != 0) {

                    // read @string/account_personal_lbl_version_prefix and fill it with fixed values;
                    // nothing is read from the item
                    javaLangStringFormatResourcesStringAccountPersonalLblVersionPrefixItemVersion = java.lang.String.format(this.txtVersion.getResources().getString(R.string.account_personal_lbl_version_prefix), null, Integer.valueOf(0)
);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Text is set only on a pass where mask 0x3 matched, the same condition under which it
            // was formatted.
            TextViewBindingAdapter.setText(this.txtVersion, javaLangStringFormatResourcesStringAccountPersonalLblVersionPrefixItemVersion);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
