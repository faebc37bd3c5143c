/*
 * Binds one American-state row to its item and its selected flag. The two setters store a value,
 * set a dirty bit, and ask for a rebind. executeBindings then writes the state name to the text,
 * the flag to the radio button, and a click listener to the root. The listener passes clicks to
 * the item that is current at click time. Dirty bits: 0x1 for item, 0x2 for selected, 0x4 for a
 * full refresh.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import io.amuse.android.presentation.screens.wallet.hyperwallet.createUser.americanState.items.AmericanStateItem;

public class AmericanStateItemBindingImpl extends AmericanStateItemBinding implements io.amuse.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-only views, the binding array holds just the root and the two bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This single click listener carries source id 1 and sends clicks to _internalCallbackOnClick
     * on this binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public AmericanStateItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: 0 is the root ConstraintLayout, 1 the text, and 2 the radio
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AmericanStateItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 means nothing is observed. The item is stored but never registered, so
        // changes inside it show only after setItem is called again.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selection.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new io.amuse.android.generated.callback.OnClickListener(this, 1);
        // The first pass runs with only 0x4 set, which also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes all three masks (0x5, 0x6 and the 0x4 listener check), so a full
                // refresh rewrites everything.
                mDirtyFlags = 0x4L;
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
        // item
        if (BR.item == variableId) {
            // The cast fails with ClassCastException if the variable is not an AmericanStateItem.
            setItem((io.amuse.android.presentation.screens.wallet.hyperwallet.createUser.americanState.items.AmericanStateItem) variable);
        }
        // selected
        else if (BR.selected == variableId) {
            // The Boolean is unboxed to fit setSelected(boolean), so a null value throws
            // NullPointerException.
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable AmericanStateItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Setting 0x2 alone updates only the radio button. For example, after the first bind,
     * setSelected(true) leaves flags at 0x2: 0x2 & 0x6 is nonzero, while 0x2 & 0x5 and 0x2 & 0x4
     * are zero.
     */
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change event is handled and the result is
        // always false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so anything set while this pass
            // runs triggers another pass.
            mDirtyFlags = 0;
        }
        io.amuse.android.presentation.screens.wallet.hyperwallet.createUser.americanState.items.AmericanStateItem item = mItem;
        boolean selected = mSelected;
        java.lang.String itemStateName = null;
        io.amuse.android.domain.model.americanState.AmericanState itemState = null;

        // The text is worked out only when the item changed or everything was invalidated.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item or a null state leaves the name null, and the text view is then
                // cleared.
                if (item != null) {
                    // read item.state
                    itemState = item.getState();
                }


                if (itemState != null) {
                    // read item.state.name
                    itemStateName = itemState.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on a full refresh, since it does not depend on either
            // variable.
            this.mboundView0.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs for a selected change or a full refresh (mask 0x6).
            CompoundButtonBindingAdapter.setChecked(this.selection, selected);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, itemStateName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The item is read when the click happens, not when it was bound, so a recycled row calls
        // whichever item it was given last. A click with no item does nothing.
        AmericanStateItem item = mItem;
        if (item != null) {
            item.stateClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): selected
        flag 2 (0x4L): null
    flag mapping end*/
}
