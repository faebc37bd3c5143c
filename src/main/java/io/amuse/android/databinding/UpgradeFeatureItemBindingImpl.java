/*
 * Binds an upgrade feature item's image, title and description resource ids onto an image view and
 * two text views inside a constraint layout. setItem and invalidateAll set bits in mDirtyFlags and
 * request a rebind. A later executeBindings pass copies and clears those bits and, when either bit
 * is set, reads the three ids from the item and passes them to the image and text binding
 * adapters. The item is stored but never registered as an observable, so the views refresh only on
 * a new setItem or invalidateAll.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;

public class UpgradeFeatureItemBindingImpl extends UpgradeFeatureItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The guideline has no binding expression, so it is found by its id and placed at index 4
        // of the five-slot bindings array.
        sViewsWithIds.put(R.id.guideline, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UpgradeFeatureItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UpgradeFeatureItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing is registered for observation;
        // bindings[1] to [3] are the image and text views and bindings[4] is the guideline.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (io.amuse.android.presentation.custom.views.AdjustableHeightSquareImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tag that mapBindings used to locate the view.
        this.imgBackground.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtDescription.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings pass applies the item, even while it is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones starting value is replaced by just bit
                // 0x2.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the item variable is accepted; any other id returns false to tell the caller it was
        // not set here.
        if (BR.item == variableId) {
            setItem((io.amuse.android.presentation.screens.navigation.tabs.upgrade.UpgradeFeatureItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(io.amuse.android.presentation.screens.navigation.tabs.upgrade.UpgradeFeatureItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks a new item. For example, after setItem with nothing else pending,
            // executeBindings sees 0x1 & 0x3 = 0x1 and rebinds all three views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change made during binding sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        io.amuse.android.presentation.screens.navigation.tabs.upgrade.UpgradeFeatureItem item = mItem;
        // item.imageResId
        int itemImageResId = 0;
        // item.descriptionResId
        int itemDescriptionResId = 0;
        // item.titleResId
        int itemTitleResId = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item all three ids stay 0 and are still handed to the adapters.
            if (item != null) {
                // read item.imageResId
                itemImageResId = item.getImageResId();
                // read item.titleResId
                itemTitleResId = item.getTitleResId();
                // read item.descriptionResId
                itemDescriptionResId = item.getDescriptionResId();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            io.amuse.android.util.databinding.binders.ImageViewBindAdaptersKt.bindImageRes(this.imgBackground, itemImageResId);
            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindTextRes(this.txtDescription, itemDescriptionResId);
            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindTextRes(this.txtTitle, itemTitleResId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
