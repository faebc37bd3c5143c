/*
 * Binds a TrackSplitsListItem into the splits section. It installs the item's adapter on the
 * RecyclerView and switches the two titles' visibility from hasSplits and the track splits'
 * unavailable flag. setItem observes the item, sets bit 0x1 and requests a rebind. The
 * constructor's invalidateAll sets 0x4 so the first pass runs. executeBindings takes and clears
 * the bits and rewrites all three views when either bit is set. The callback is only stored.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.amuse.android.domain.model.releaseSplit.TrackSplits;
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.TrackDetailsCallback;
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.adapter.TrackSplitsAdapter;
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.items.splits.TrackSplitsListItem;
import io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt;

public class TrackDetailsSplitListItemBindingImpl extends TrackDetailsSplitListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public TrackDetailsSplitListItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views; index 0 is the root layout, and indexes 3, 2 and 1 become
        // the RecyclerView, the empty title and the title in the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TrackDetailsSplitListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1

            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // The three public views are cleared through the inherited fields that the base
        // constructor assigned.
        recyclerViewSplits.setTag(null);
        txtSplitsEmptyTitle.setTag(null);
        txtSplitsTitle.setTag(null);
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
            setItem((TrackSplitsListItem) variable);
        } else if (BR.callback == variableId) {
            setCallback((TrackDetailsCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable TrackSplitsListItem Item) {
        // Slot 0 observes the item; a whole-object change notification arrives at onChangeItem and
        // sets bit 0x1 again.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    public void setCallback(@Nullable TrackDetailsCallback Callback) {
        // Only stores the callback; nothing is marked dirty and the binding pass does not read it.
        this.mCallback = Callback;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeItem((TrackSplitsListItem) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeItem(TrackSplitsListItem Item, int fieldId) {
        // fieldId 0 is the all-properties id; single-property notifications return false and
        // trigger no rebind.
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
            // The bits are cleared under the lock so changes made during this pass are bound on
            // the next one.
            mDirtyFlags = 0;
        }
        TrackSplitsAdapter itemAdapter = null;
        boolean itemHasSplits = false;
        boolean safeUnboxItemTrackSplitsSplitsUnavailable = false;

        // localize variables for thread safety
        // item
        TrackSplitsListItem item = mItem;
        // item.trackSplits
        TrackSplits itemTrackSplits = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null item leaves the adapter null, hasSplits false and trackSplits null.
                if (item != null) {
                        // read item.hasSplits
                        itemHasSplits = item.hasSplits();
                        // read item.adapter
                        itemAdapter = item.getAdapter();
                        // read item.trackSplits
                        itemTrackSplits = item.getTrackSplits();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemHasSplits) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read item.trackSplits != null ? item.trackSplits.getSplitsUnavailable() : null
                safeUnboxItemTrackSplitsSplitsUnavailable = ViewDataBinding.safeUnbox((itemTrackSplits != null) ? (itemTrackSplits.getSplitsUnavailable()) : (null));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The adapter is replaced on every item change; with a null item the RecyclerView is
            // given a null adapter.
            this.recyclerViewSplits.setAdapter(itemAdapter);
            ViewBindingAdaptersKt.bindVisibility(this.txtSplitsEmptyTitle, safeUnboxItemTrackSplitsSplitsUnavailable);
            // The title gets true when there are splits or they are unavailable. For example,
            // hasSplits false with unavailable null gives false for both titles, while hasSplits
            // false with unavailable true gives true for both.
            ViewBindingAdaptersKt.bindVisibility(this.txtSplitsTitle, (((itemHasSplits) || (safeUnboxItemTrackSplitsSplitsUnavailable))) ? true : false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): callback
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
