/*
 * Connects an InfoItem to an artist info row, but every value written is fixed. setItem keeps no
 * reference to the item and only sets bit 0x1, and invalidateAll sets bit 0x2. Whenever either bit
 * is set, executeBindings passes 0L and nulls to the photo binder, clears the name, and formats
 * the releases label with 0 and null. A new item, a whole-object change and invalidateAll
 * therefore all produce the same writes.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;

public class ArtistInfoItemBindingImpl extends ArtistInfoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ArtistInfoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 is the root ConstraintLayout, then the photo, the name and the
        // release count in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ArtistInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.imgArtistPhoto.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtArtistName.setTag(null);
        this.txtReleasesCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 7: item
        if (BR.item == variableId) {
            setItem((io.amuse.android.presentation.screens.navigation.tabs.artist.items.InfoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable io.amuse.android.presentation.screens.navigation.tabs.artist.items.InfoItem Item) {
        // Registers the item in observer slot 0 so its whole-object notifications reach
        // onChangeItem. No field in this class holds the item.
        updateRegistration(0, Item);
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
                return onChangeItem((io.amuse.android.presentation.screens.navigation.tabs.artist.items.InfoItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(io.amuse.android.presentation.screens.navigation.tabs.artist.items.InfoItem Item, int fieldId) {
        // Only fieldId 0, meaning the whole object changed, marks the row dirty. Any other
        // property returns false.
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
            // Takes the snapshot and clears the flags in one locked step, so changes made while
            // views are being written wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String StringFormatArtistTeamLblReleasesItemReleaseCount = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // Formats the releases text resource with the arguments 0 and null. It runs whenever
            // bit 0x1 or 0x2 is set, so the result does not depend on which item was assigned.
            StringFormatArtistTeamLblReleasesItemReleaseCount = java.lang.String.format(txtReleasesCount.getResources().getString(R.string.artist_team_lbl_releases), 0, (java.lang.Object)null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes 0L and three nulls to bindArtistPhoto, and null text to the name view.
            io.amuse.android.util.databinding.binders.ImageViewBindAdaptersKt.bindArtistPhoto(this.imgArtistPhoto, 0L, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtArtistName, (java.lang.CharSequence)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtReleasesCount, StringFormatArtistTeamLblReleasesItemReleaseCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
