/*
 * Binds a section-header row to a SectionHeaderItem. The item's sectionLocked flag sets the lock
 * icon's visibility, and its sectionName resource id becomes the title text. Setting the item
 * observes it, marks it dirty and requests a rebind, while the callback is only stored.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ArtistSectionHeaderItemBindingImpl extends ArtistSectionHeaderItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids are mapped. The root, the title text and the lock icon sit in slots 0, 1 and 2, so
     * mapBindings is asked for 3 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * 0x1 marks an item change and 0x4 marks a full rebind. All bits start set, so the binding
     * counts as pending until the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ArtistSectionHeaderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ArtistSectionHeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot is reserved for the item, and slot 2 of the bindings array is the lock
        // icon.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.imgLock.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only the full-rebind bit; the 0x5 test in executeBindings covers it.
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than item or callback.
        if (BR.item == variableId) {
            setItem((io.amuse.android.presentation.screens.navigation.tabs.artist.items.SectionHeaderItem) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((io.amuse.android.presentation.screens.navigation.tabs.artist.ArtistCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable io.amuse.android.presentation.screens.navigation.tabs.artist.items.SectionHeaderItem Item) {
        // Points observed slot 0 at the new item, so its notifications are routed through
        // onFieldChange to onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setCallback(@Nullable io.amuse.android.presentation.screens.navigation.tabs.artist.ArtistCallback Callback) {
        this.mCallback = Callback;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((io.amuse.android.presentation.screens.navigation.tabs.artist.items.SectionHeaderItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(io.amuse.android.presentation.screens.navigation.tabs.artist.items.SectionHeaderItem Item, int fieldId) {
        // A notification with field id 0 marks the item dirty. Any other field id is ignored and
        // returns false.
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
        // The flags are copied and cleared under the lock, so changes that arrive mid-pass lead to
        // a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null item these stay false and 0, and both values are passed unchanged to the
        // view adapters.
        boolean itemIsSectionLocked = false;
        int itemSectionName = 0;
        io.amuse.android.presentation.screens.navigation.tabs.artist.items.SectionHeaderItem item = mItem;

        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.sectionLocked
                    itemIsSectionLocked = item.isSectionLocked();
                    // read item.sectionName
                    itemSectionName = item.getSectionName();
                }
        }
        // For example, an item with sectionLocked true and a section-name resource id passes true
        // for imgLock and passes that id to bindTextRes for the title.
        if ((dirtyFlags & 0x5L) != 0) {

            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindVisibility(this.imgLock, itemIsSectionLocked);
            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindTextRes(this.mboundView1, itemSectionName);
        }
    }
}
