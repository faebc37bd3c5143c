/*
 * Binds one track-details row. The TrackDetailsItem's track fills a title, an artist line and five
 * FieldViews, and a click on the ISRC field is forwarded to a TrackDetailsCallback. Setters and
 * the observer hook set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and writes only the affected values. Bit 0x1 means the item changed, 0x2 the
 * callback, and 0x4 a full invalidation. The constructor forces 0x4 so the first pass binds the
 * track and attaches the click listener. Clicks read mItem and mCallback at click time rather than
 * from a bound copy.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.amuse.android.domain.model.genre.Genre;
import io.amuse.android.domain.model.track.Track;
import io.amuse.android.domain.model.track.TrackOrigin;
import io.amuse.android.generated.callback.OnClickListener;
import io.amuse.android.presentation.custom.views.FieldView;
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.TrackDetailsCallback;
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.items.TrackDetailsItem;
import io.amuse.android.util.databinding.binders.FieldViewBindingAdapterKt;

/**
 * Implementing OnClickListener.Listener lets the shared listener object call back into
 * _internalCallbackOnClick with the source id it was created with.
 */
public class TrackDetailsItemBindingImpl extends TrackDetailsItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any binding pass runs; any non-zero value means a pass is pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final TextView titleView;

    @NonNull
    private final TextView artistView;

    @NonNull
    private final FieldView filenameField;

    @NonNull
    private final FieldView originField;

    @NonNull
    private final FieldView recordingYearField;

    @NonNull
    private final FieldView isrcField;

    @NonNull
    private final FieldView genreField;

    /**
     * Created once in the constructor with source id 1, and attached to isrcField only on
     * full-invalidate passes because it never changes afterwards.
     */
    @Nullable
    private final View.OnClickListener isrcClickListener;

    public TrackDetailsItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 8 views, the root plus seven children, into the array that the
        // private constructor reads by index; with sIncludes and sViewsWithIds both null, no
        // included layouts or id lookups are involved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TrackDetailsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, slot 0, which setItem uses to observe the item.
        super(bindingComponent, root, 1);

        rootLayout = (LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been taken from bindings, and the same is
        // done for every view below.
        rootLayout.setTag(null);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        artistView = (TextView) bindings[2];
        artistView.setTag(null);
        filenameField = (FieldView) bindings[3];
        filenameField.setTag(null);
        originField = (FieldView) bindings[4];
        originField.setTag(null);
        recordingYearField = (FieldView) bindings[5];
        recordingYearField.setTag(null);
        isrcField = (FieldView) bindings[6];
        isrcField.setTag(null);
        genreField = (FieldView) bindings[7];
        genreField.setTag(null);
        setRootTag(root);
        // Source id 1 is the only id in use, so _internalCallbackOnClick does not branch on
        // sourceId.
        isrcClickListener = new OnClickListener(this, 1);
        // Forces the first executeBindings to bind all track fields and the click listener, even
        // if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: 0x4 alone passes both the 0x5 and the 0x4 tests in
            // executeBindings, so older bits are not needed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a callback-only 0x2 from setCallback.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare, so a caller can tell the variable
        // was not accepted.
        if (BR.item == variableId) {
            setItem((TrackDetailsItem) variable);
        } else if (BR.callback == variableId) {
            setCallback((TrackDetailsCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable TrackDetailsItem Item) {
        // Observing the item in slot 0 routes its change notifications to onFieldChange with
        // localFieldId 0; the previous item, if any, stops being observed.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            // Marks the item bit; executeBindings re-reads the whole track whenever 0x1 or 0x4 is
            // set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    public void setCallback(@Nullable TrackDetailsCallback Callback) {
        this.mCallback = Callback;
        // 0x2 falls outside both masks tested in executeBindings, so a new callback changes no
        // view; the click path reads mCallback directly.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 is the only registered slot, so every other localFieldId reports no
                // change.
                return onChangeItem((TrackDetailsItem) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeItem(TrackDetailsItem Item, int fieldId) {
        // Only fieldId 0, the id that signals all properties changed, marks the item dirty; a
        // notification for any single property returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // item
        TrackDetailsItem item = mItem;
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        TrackDetailsCallback callback = mCallback;
        // callback != null && item != null
        boolean callbackJavaLangObjectNullItemJavaLangObjectNull = false;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.track != null
        boolean itemTrackJavaLangObjectNull = false;
        // item.track
        Track itemTrack = null;
        // item.track.isrc
        java.lang.String itemTrackIsrc = null;

        // The click is dropped unless callback, item and item.track are all non-null; the ISRC
        // itself may be null and is still passed on.
        callbackJavaLangObjectNull = (callback) != (null);
        itemJavaLangObjectNull = (item) != (null);
        callbackJavaLangObjectNullItemJavaLangObjectNull = (callbackJavaLangObjectNull) && (itemJavaLangObjectNull);
        if (callbackJavaLangObjectNullItemJavaLangObjectNull) {
            itemTrack = item.getTrack();
            itemTrackJavaLangObjectNull = (itemTrack) != (null);
            if (itemTrackJavaLangObjectNull) {
                itemTrackIsrc = itemTrack.getIsrc();
                callback.onIsrcClicked(itemTrackIsrc);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change that arrives while views
            // are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTrackNameAndVersion = null;
        java.lang.String itemTrackRecordingYearToString = null;
        java.lang.String itemTrackGenre = null;
        java.lang.String itemTrackFilename = null;
        java.lang.String itemTrackOriginToReadable = null;
        java.lang.String itemTrackPrimaryAndFeaturedReadable = null;
        java.lang.String itemTrackIsrc = null;

        // localize variables for thread safety
        // item
        TrackDetailsItem item = mItem;
        // item.track
        Track itemTrack = null;
        // item.track.origin
        TrackOrigin itemTrackOrigin = null;
        // item.track.recordingYear
        java.lang.Integer itemTrackRecordingYear = null;
        // item.track.genre
        Genre itemTrackGenre1 = null;

        // 0x5 covers the item bit and the invalidate-all bit: after setItem the flags are 0x1 and
        // 0x1 & 0x5 is non-zero, so the track is re-read; a callback-only 0x2 gives 0x2 & 0x5 == 0
        // and the pass does nothing.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.track
                    itemTrack = item.getTrack();
                }

                // With a null item or a null track every local stays null, so the views below
                // receive null text and null field values.
                if (itemTrack != null) {
                    // read item.track.origin
                    itemTrackOrigin = itemTrack.getOrigin();
                    // read item.track.filename
                    itemTrackFilename = itemTrack.getFilename();
                    // read item.track.primaryAndFeaturedReadable
                    itemTrackPrimaryAndFeaturedReadable = itemTrack.getPrimaryAndFeaturedReadable();
                    // read item.track.recordingYear
                    itemTrackRecordingYear = itemTrack.getRecordingYear();
                    // read item.track.genre
                    itemTrackGenre1 = itemTrack.getGenre();
                    // read item.track.nameAndVersion
                    itemTrackNameAndVersion = itemTrack.getNameAndVersion();
                    // read item.track.isrc
                    itemTrackIsrc = itemTrack.getIsrc();
                }
                // read item.track.origin != null ? item.track.origin.toReadable() : null
                itemTrackOriginToReadable = (itemTrackOrigin != null) ? (itemTrackOrigin.toReadable()) : (null);
                // read item.track.recordingYear != null ? item.track.recordingYear.toString() : null
                itemTrackRecordingYearToString = (itemTrackRecordingYear != null) ? (itemTrackRecordingYear.toString()) : (null);
                // read item.track.genre != null ? item.track.genre.name : null
                itemTrackGenre = (itemTrackGenre1 != null) ? (itemTrackGenre1.getName()) : (null);
        }
        // Same mask as above, so the views are written exactly when the values were just computed.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.artistView, itemTrackPrimaryAndFeaturedReadable);
            // Each FieldView gets the string computed above through the FieldView adapter; origin
            // arrives as its toReadable() text, the recording year as its decimal string, and
            // genre as its name.
            FieldViewBindingAdapterKt.setEnabled(this.filenameField, itemTrackFilename);
            FieldViewBindingAdapterKt.setEnabled(this.genreField, itemTrackGenre);
            FieldViewBindingAdapterKt.setEnabled(this.isrcField, itemTrackIsrc);
            FieldViewBindingAdapterKt.setEnabled(this.originField, itemTrackOriginToReadable);
            FieldViewBindingAdapterKt.setEnabled(this.recordingYearField, itemTrackRecordingYearToString);
            TextViewBindingAdapter.setText(this.titleView, itemTrackNameAndVersion);
        }
        // Only a full invalidation reattaches the listener, because the listener object never
        // changes after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.isrcField.setOnClickListener(this.isrcClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): callback
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
