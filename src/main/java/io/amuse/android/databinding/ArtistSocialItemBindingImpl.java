/*
 * Binds a social row to a SocialItem under the same dirty-mask scheme as the other rows: bit 0x1
 * after setItem or an item change, and bit 0x2 after invalidateAll. executeBindings passes fixed
 * values to the row's views: resource id 0 for both images and the text, one visibility flag
 * derived from TextUtils.isEmpty(null) and its negation, false for one text and true for another.
 * A single listener with source id 1 is set on the root.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;
import io.amuse.android.generated.callback.OnClickListener;
import io.amuse.android.presentation.screens.navigation.tabs.artist.items.socials.SocialItem;

public class ArtistSocialItemBindingImpl extends ArtistSocialItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // imgSocial and txtSocial take slots 6 and 7 by id; slots 0 to 5 hold the views that get
        // values in executeBindings.
        sViewsWithIds.put(R.id.imgSocial, 6);
        sViewsWithIds.put(R.id.txtSocial, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback10;

    /**
     * Eight slots cover view indexes 0 to 7.
     */
    public ArtistSocialItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ArtistSocialItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the one observable field, the item at local id 0; the two id-mapped views go to
        // the base constructor.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 1);
        // invalidateAll comes after every view and the listener are assigned, so the first pass
        // finds them set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 and replaces any pending bit; executeBindings treats both bits
                // alike.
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
            setItem((io.amuse.android.presentation.screens.navigation.tabs.artist.items.socials.SocialItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable SocialItem Item) {
        // Subscribes to this item in place of the previous one, so its notifications reach
        // onFieldChange and set bit 0x1.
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
                return onChangeItem((SocialItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(SocialItem Item, int fieldId) {
        // Only field id 0, the catch-all for the whole object, counts; other ids return false and
        // schedule nothing.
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
        // Copy and clear the mask under the lock, so bits set during this pass are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidKotlinTextIsNotEmptyItemIconResGet = false;
        boolean androidKotlinTextIsEmptyItemIconResGet = false;
        boolean mboundView5Visible = false;

        // the item is not read; the views get fixed default values
        if ((dirtyFlags & 0x3L) != 0) {
            // TextUtils.isEmpty returns true for null, so this flag is true and its negation is
            // false. In the visibility calls below, mboundView1 gets false and mboundView2 gets
            // true.
            androidKotlinTextIsEmptyItemIconResGet = android.text.TextUtils.isEmpty(null);
            androidKotlinTextIsNotEmptyItemIconResGet = !(androidKotlinTextIsEmptyItemIconResGet);
            mboundView5Visible = true;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The listener with source id 1 goes on the root, with false passed as the clickable
            // argument.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView0, mCallback10, false);
            // Both images and mboundView3 receive resource id 0 on every pass.
            io.amuse.android.util.databinding.binders.ImageViewBindAdaptersKt.bindImageRes(this.mboundView1, 0);
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.mboundView1, androidKotlinTextIsNotEmptyItemIconResGet);
            io.amuse.android.util.databinding.binders.ImageViewBindAdaptersKt.bindImageRes(this.mboundView2, 0);
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.mboundView2, androidKotlinTextIsEmptyItemIconResGet);
            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindTextRes(this.mboundView3, 0);
            // mboundView4 always gets false and mboundView5 always gets true.
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.mboundView4, false);
            io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.mboundView5, mboundView5Visible);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clicks are not forwarded to the item
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
