/*
 * Binds one TrackSplitItem into a split row, filling the artist photo, full name, status text,
 * percent text and a circular progress bar. setItem observes the item, sets dirty bit 0x1 and
 * requests a rebind. invalidateAll, which the constructor calls, sets 0x4 so the first pass binds
 * everything. executeBindings takes and clears the bits and refreshes all five views when either
 * bit is set. setCallback only stores the callback.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.amuse.android.domain.model.releaseSplit.ReleaseSplit;
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.TrackDetailsCallback;
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.items.splits.TrackSplitItem;
import com.dinuscxj.progressbar.CircleProgressBar;
import io.amuse.android.util.databinding.binders.CircleProgressViewBindAdaptersKt;
import io.amuse.android.util.databinding.binders.ImageViewBindAdaptersKt;

public class TrackDetailsSplitItemBindingImpl extends TrackDetailsSplitItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts all-ones; the constructor's invalidateAll replaces it with 0x4 before the first
     * binding pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final ImageView artistPhotoView;

    @NonNull
    private final TextView fullNameView;

    @NonNull
    private final TextView statusView;

    @NonNull
    private final TextView percentView;

    public TrackDetailsSplitItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 6 views; indexes 0 to 4 fill the private fields below, and index 5,
        // the progress bar, goes to the base class constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TrackDetailsSplitItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1

            , (CircleProgressBar) bindings[5]
            );

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        artistPhotoView = (ImageView) bindings[1];
        artistPhotoView.setTag(null);
        fullNameView = (TextView) bindings[2];
        fullNameView.setTag(null);
        statusView = (TextView) bindings[3];
        statusView.setTag(null);
        percentView = (TextView) bindings[4];
        percentView.setTag(null);
        // The progress bar is cleared through the inherited field, since the base constructor
        // already stored it.
        progress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((TrackSplitItem) variable);
        } else if (BR.callback == variableId) {
            setCallback((TrackDetailsCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable TrackSplitItem Item) {
        // Slot 0 observes the item, so a whole-object change notification reaches onChangeItem and
        // re-marks bit 0x1.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setCallback(@Nullable TrackDetailsCallback Callback) {
        // Only stores the callback: no dirty bit is set and no rebind is requested, and
        // executeBindings does not read mCallback.
        this.mCallback = Callback;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeItem((TrackSplitItem) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeItem(TrackSplitItem Item, int fieldId) {
        // Only fieldId 0, the all-properties id, marks the row dirty; any other property change
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The bits are read and cleared under the lock, so changes made during binding are
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        int itemPercent = 0;
        java.lang.String itemPercentString = null;
        java.lang.Long itemSplitUserId = null;
        java.lang.String itemStatus = null;
        java.lang.String itemSplitProfilePhoto = null;
        java.lang.String itemSplitFullName = null;

        // localize variables for thread safety
        // item
        TrackSplitItem item = mItem;
        // item.split
        ReleaseSplit itemSplit = null;

        // 0x5 selects the item bit 0x1 and the invalidate-all bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null item the percent stays 0 and every string stays null, so the
                // progress bar shows 0 and the text views are cleared.
                if (item != null) {
                    // read item.percent()
                    itemPercent = item.percent();
                    // read item.percentString
                    itemPercentString = item.getPercentString();
                    // read item.split
                    itemSplit = item.getSplit();
                    // read item.status
                    itemStatus = item.getStatus();
                }

                // A null split leaves the photo, user id and name null even when the item's own
                // percent and status are present.
                if (itemSplit != null) {
                    // read item.split.profilePhoto
                    itemSplitProfilePhoto = itemSplit.getProfilePhoto();
                    // read item.split.userId
                    itemSplitUserId = itemSplit.getUserId();
                    // read item.split.fullName
                    itemSplitFullName = itemSplit.getFullName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The photo adapter receives the user id, the full name and the photo value, with null
            // as its last argument.
            ImageViewBindAdaptersKt.bindArtistPhoto(this.artistPhotoView, itemSplitUserId, itemSplitFullName, itemSplitProfilePhoto, null);
            TextViewBindingAdapter.setText(this.fullNameView, itemSplitFullName);
            // The item's percent() is passed with a fixed 100 as the second argument; for example,
            // 40 is sent as 40 against 100.
            CircleProgressViewBindAdaptersKt.setProgress(this.progress, itemPercent, 100);
            TextViewBindingAdapter.setText(this.percentView, itemPercentString);
            TextViewBindingAdapter.setText(this.statusView, itemStatus);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): callback
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
