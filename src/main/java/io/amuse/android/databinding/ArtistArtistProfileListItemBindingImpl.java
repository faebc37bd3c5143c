/*
 * Binds a row whose root is a RecyclerView to a list item that supplies the adapter and item
 * animator. Setting the item makes it the one observed object, marks it dirty and requests a
 * rebind. executeBindings then applies the item's animator and adapter to the RecyclerView, while
 * the callback setter only stores its value.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ArtistArtistProfileListItemBindingImpl extends ArtistArtistProfileListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id. The root RecyclerView is the only mapped view, so mapBindings
     * is asked for one slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView0;
    /**
     * Bit 0x1 marks an item change and 0x4 marks a full rebind. Starting with all bits set makes
     * hasPendingBindings true before invalidateAll runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ArtistArtistProfileListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ArtistArtistProfileListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the observed slot that the item uses.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.recyclerview.widget.RecyclerView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Any variable id other than item or callback returns false.
        if (BR.item == variableId) {
            setItem((io.amuse.android.presentation.screens.navigation.tabs.artist.items.ArtistProfileListItem) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((io.amuse.android.presentation.screens.navigation.tabs.artist.ArtistCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable io.amuse.android.presentation.screens.navigation.tabs.artist.items.ArtistProfileListItem Item) {
        // Moves observed slot 0 to the new item, so its change notifications come back through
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
                return onChangeItem((io.amuse.android.presentation.screens.navigation.tabs.artist.items.ArtistProfileListItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(io.amuse.android.presentation.screens.navigation.tabs.artist.items.ArtistProfileListItem Item, int fieldId) {
        // Only field id 0 sets the item bit. Other field ids return false and cause no rebind.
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
        // Copies and clears the flags under the lock, so updates made during the pass set new bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.amuse.android.util.NoFadeItemAnimator itemAnimatorAdapterItemAnimator = null;
        io.amuse.android.presentation.screens.navigation.tabs.artist.items.ArtistProfileListItem item = mItem;
        io.amuse.android.presentation.screens.navigation.tabs.artist.adapter.ArtistProfilesAdapter androidxRecyclerViewRecyclerViewAdapter = null;

        // Runs for an item change or a full rebind. A null item leaves both the adapter and the
        // animator null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.adapter
                    androidxRecyclerViewRecyclerViewAdapter = item.getAdapter();
                    // read item.itemAnimator
                    itemAnimatorAdapterItemAnimator = item.getItemAnimator();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null item, null is passed to both calls, and RecyclerView.setAdapter(null)
            // removes any adapter set earlier.
            io.amuse.android.util.databinding.binders.RecyclerViewBindAdaptersKt.itemAnimator(this.mboundView0, itemAnimatorAdapterItemAnimator);
            this.mboundView0.setAdapter(androidxRecyclerViewRecyclerViewAdapter);
        }
    }
}
