/*
 * Binds a track row. Two text views show the track's name with version and its primary and
 * featured artists, and a click on the root row calls callback.onTrackClicked with the item's
 * track. The item is observed at slot 0, so its whole-object notifications set a dirty bit and
 * rebind the texts. The callback is not read during binding; the click handler reads the current
 * mCallback and mItem at click time.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.view.View;

/**
 * The row's click listener calls back into this binding through _internalCallbackOnClick.
 */
public class ReleaseDetailsTrackItemBindingImpl extends ReleaseDetailsTrackItemBinding implements io.amuse.android.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Text views for the track's name with version and for its primary and featured artists.
     */
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback20;

    public ReleaseDetailsTrackItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three binding slots, all tagged views: the root row and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ReleaseDetailsTrackItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, used for the item.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new io.amuse.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks the initial pass; it is the only bit that attaches the click listener,
                // and it also triggers the text update through mask 0x5.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // item
        if (BR.item == variableId) {
            setItem((io.amuse.android.presentation.screens.navigation.tabs.releases.details.items.TrackItem) variable);
        }
        // callback
        else if (BR.callback == variableId) {
            setCallback((io.amuse.android.presentation.screens.navigation.tabs.releases.details.ReleaseDetailsCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(io.amuse.android.presentation.screens.navigation.tabs.releases.details.items.TrackItem Item) {
        // Observes the new item at slot 0 so its whole-object notifications reach onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Only stores the callback; no view reads it, so a new callback takes effect on the next click
     * without any view update.
     */
    public void setCallback(io.amuse.android.presentation.screens.navigation.tabs.releases.details.ReleaseDetailsCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((io.amuse.android.presentation.screens.navigation.tabs.releases.details.items.TrackItem) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object notifications (fieldId 0) mark the item dirty; single-property
     * notifications return false and cause no rebind.
     */
    private boolean onChangeItem(io.amuse.android.presentation.screens.navigation.tabs.releases.details.items.TrackItem Item, int fieldId) {
        // whole item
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
        io.amuse.android.data.network.model.track.TrackDto itemTrack = null;
        java.lang.String itemTrackPrimaryAndFeaturedReadable = null;
        io.amuse.android.presentation.screens.navigation.tabs.releases.details.items.TrackItem item = mItem;
        java.lang.String itemTrackNameAndVersion = null;

        // Runs for a new or notified item or the initial pass; a null item or null track leaves
        // both strings null, which clears both text views.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.track
                    itemTrack = item.getTrack();
                }

                if (itemTrack != null) {
                    // read item.track.nameAndVersion
                    itemTrackNameAndVersion = itemTrack.getNameAndVersion();
                    // read item.track.primaryAndFeaturedReadable
                    itemTrackPrimaryAndFeaturedReadable = itemTrack.getPrimaryAndFeaturedReadable();
                }
        }

        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTrackNameAndVersion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTrackPrimaryAndFeaturedReadable);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        io.amuse.android.presentation.screens.navigation.tabs.releases.details.items.TrackItem item = mItem;
        // callback
        io.amuse.android.presentation.screens.navigation.tabs.releases.details.ReleaseDetailsCallback callback = mCallback;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // callback != null
        boolean callbackJavaLangObjectNull = false;

        // The click is dropped unless both callback and item are set; the track is passed as
        // getTrack returns it.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                callback.onTrackClicked(item.getTrack());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): callback
    flag mapping end*/
}
