/*
 * Binds one AcountSplitItem to a row of six views: cover image, song name, name with ISRC, percent
 * text and a circular progress view. A long of dirty bits records what changed: bit value 1 for a
 * new or notified item, and 2 for a full invalidation. Setters and notifications set bits and
 * request a rebind. executeBindings later snapshots and clears the bits, reads the item and pushes
 * the values into the views.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.amuse.android.domain.model.split.Split;
import io.amuse.android.presentation.screens.account.splits.item.AcountSplitItem;
import com.dinuscxj.progressbar.CircleProgressBar;
import io.amuse.android.util.databinding.binders.CircleProgressViewBindAdaptersKt;
import io.amuse.android.util.databinding.binders.ImageViewBindAdaptersKt;

public class AccountSplitItemBindingImpl extends AccountSplitItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AppCompatImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final CircleProgressBar mboundView5;
    private long mDirtyFlags;

    public AccountSplitItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the root and the tagged child views into a six-slot array indexed
        // by their tags, which the private constructor then casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AccountSplitItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the item, observed in slot 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView5 = (CircleProgressBar) bindings[5];
        this.mboundView5.setTag((Object) null);
        setRootTag(root);
        // Schedules the first bind right away, so the views are filled even before any item is
        // set.
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 2 falls inside mask 3 used by executeBindings, so a full invalidation rebinds
            // every view just as an item change does.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, where setItem registers the item, is observed; any other slot reports no
        // change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItem((AcountSplitItem) object, fieldId);
    }

    private boolean onChangeItem(AcountSplitItem Item, int fieldId) {
        // Field id 0 is the whole-object notification, which sets bit 1. Notifications about
        // single properties of the item return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        String itemNameWithIsrc;
        String songName;
        int splitPercentAsInt;
        String splitPercentAsString;
        String coverArt = null;
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change arriving mid-bind sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AcountSplitItem Item = this.mItem;
        // A null item leaves every string null and the percent 0, and a null split leaves the song
        // name and cover art null, so the row is cleared rather than showing stale data.
        if ((dirtyFlags & 3) != 0) {
            Split split;
            if (Item != null) {
                itemNameWithIsrc = Item.getNameWithIsrc();
                split = Item.getSplit();
                splitPercentAsInt = Item.splitPercent();
                splitPercentAsString = Item.splitPercentString();
            } else {
                split = null;
                splitPercentAsString = null;
                splitPercentAsInt = 0;
                itemNameWithIsrc = null;
            }
            if (split != null) {
                songName = split.getSongName();
                coverArt = split.getCoverArt();
            } else {
                songName = null;
            }
        } else {
            itemNameWithIsrc = null;
            splitPercentAsString = null;
            splitPercentAsInt = 0;
            songName = null;
        }
        if ((dirtyFlags & 3) != 0) {
            // All five views are set together whenever either bit is set; there is no per-view
            // bit, so any item change refreshes the whole row.
            ImageViewBindAdaptersKt.bindImageFromUrl(this.mboundView1, coverArt);
            TextViewBindingAdapter.setText(this.mboundView2, songName);
            TextViewBindingAdapter.setText(this.mboundView3, itemNameWithIsrc);
            TextViewBindingAdapter.setText(this.mboundView4, splitPercentAsString);
            CircleProgressViewBindAdaptersKt.setProgress(this.mboundView5, splitPercentAsInt, 100);
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the item variable is accepted, the same id setItem notifies. Any other id returns
        // false.
        if (BR.item != variableId) {
            return false;
        }
        setItem((AcountSplitItem) variable);
        return true;
    }

    public void setItem(@Nullable AcountSplitItem Item) {
        // Moves the observer to the new item in slot 0 so its notifications reach onFieldChange;
        // passing null only drops the old registration.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        // requestRebind schedules executeBindings instead of running it, so several quick changes
        // end in one bind.
        super.requestRebind();
    }
}
