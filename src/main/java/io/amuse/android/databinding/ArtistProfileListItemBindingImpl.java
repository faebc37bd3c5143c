/*
 * Binds a row whose root view is itself a RecyclerView to an ArtistProfileListItem, taking the
 * adapter and the item animator from the item. setItem stores the item, sets dirty bit 0x1 and
 * schedules a rebind, while invalidateAll sets bit 0x2. executeBindings then reads both values
 * from the item and hands them to the RecyclerView. No listeners are attached, so both bits lead
 * to the same work.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.screens.navigation.tabs.artist.items.ArtistProfileListItem;

public class ArtistProfileListItemBindingImpl extends ArtistProfileListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * One slot is enough, because the RecyclerView root is the only mapped view; with no ids to
     * look up, sViewsWithIds is null.
     */
    public ArtistProfileListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ArtistProfileListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable field, the item, which is registered under local id 0.
        super(bindingComponent, root, 1
            );
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright and drops any pending 0x1, since executeBindings treats
                // either bit alike.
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
            setItem((io.amuse.android.presentation.screens.navigation.tabs.artist.items.ArtistProfileListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ArtistProfileListItem Item) {
        // Swaps the change observer to the new item before storing it, so only the current item's
        // notifications reach onFieldChange.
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
                return onChangeItem((ArtistProfileListItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(ArtistProfileListItem Item, int fieldId) {
        // Only field id 0, the catch-all for the whole object, marks the item dirty;
        // single-property notifications return false.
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
        // Copy and clear the mask under the lock, so changes that arrive during this pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.amuse.android.util.NoFadeItemAnimator itemItemAnimatorGet = null;
        io.amuse.android.presentation.screens.navigation.tabs.artist.items.ArtistProfileListItem item = mItem;
        io.amuse.android.presentation.screens.navigation.tabs.artist.adapter.ArtistProfilesAdapter itemAdapterGet = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both values null, so the RecyclerView is given a null adapter
                // and a null animator.
                if (item != null) {
                    // read item.adapter
                    itemAdapterGet = item.getAdapter();
                    // read item.itemAnimator
                    itemItemAnimatorGet = item.getItemAnimator();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both values are set on every pass, whichever bit was dirty.
            this.recyclerView.setAdapter(itemAdapterGet);
            io.amuse.android.util.databinding.binders.RecyclerViewBindAdaptersKt.itemAnimator(this.recyclerView, itemItemAnimatorGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
