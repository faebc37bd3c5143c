/*
 * Shows or hides five groups of three views on a scrolling screen from five boolean properties of
 * an AccountTierDisclaimerViewModel. setViewModel and the view model's change callbacks only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the object lock, reads just the properties whose groups are affected, and passes each
 * value to bindVisibility for that group's three views. The bit layout is listed in the flag
 * mapping at the end, and every read mask includes both the view-model bit and the invalidate-all
 * bit.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;
import io.amuse.android.presentation.custom.views.SafeNestedScrollView;
import io.amuse.android.presentation.screens.account.tier.disclaimer.AccountTierDisclaimerViewModel;
import io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt;

public class AccountTierDisclaimerFragmentBindingImpl extends AccountTierDisclaimerFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The downgrade button is the only view located by id. It lands in slot 16 of the bindings
        // array and goes to the superclass, while slots 0 to 15 are filled from tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnDowngrade, 16);
    }
    // views
    @NonNull
    private final SafeNestedScrollView mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final ImageView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;

    /**
     * Bit set of pending updates, read and written only inside synchronized(this). The starting -1
     * is replaced by 0x40 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AccountTierDisclaimerFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots cover the sixteen tagged views plus the button from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AccountTierDisclaimerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, which setViewModel fills with the view model.
        super(bindingComponent, root, 1
                , (Button) bindings[16]
        );
        this.mboundView0 = (SafeNestedScrollView) bindings[0];
        // Each view's tag is reset to null once the view has been stored in its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first pass so every group gets a value even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6 and is present in every group mask: 0x40 AND 0x43, 0x45, 0x49,
                // 0x51 and 0x61 are all non-zero, so all five groups are rewritten.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any update request until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((AccountTierDisclaimerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AccountTierDisclaimerViewModel ViewModel) {
        // Moves observation in local slot 0 to the new object, so its property notifications
        // arrive through onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in all five masks, so the next pass re-reads every group. With a null
            // view model each property stays false, and all fifteen views get false.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Slot 0 is the only observed field; any other slot returns false.
            return onChangeViewModel((AccountTierDisclaimerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AccountTierDisclaimerViewModel ViewModel, int fieldId) {
        // Field id 0 marks a change to the whole object and is treated like a new view model,
        // refreshing all groups.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.proFeaturesVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.storesVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.artistVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.splitsVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.youtubeVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Unknown property ids set no bit and report that nothing needs rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change arriving during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what every group receives when the view model is null.
        boolean viewModelSplitsVisibility = false;
        boolean viewModelProFeaturesVisibility = false;
        boolean viewModelStoresVisibility = false;
        boolean viewModelArtistVisibility = false;
        boolean viewModelYoutubeVisibility = false;
        AccountTierDisclaimerViewModel viewModel = mViewModel;

        // 0x7f spans all seven flags, so any pending bit enters the read block.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x51 is bits 0x1, 0x10 and 0x40: a new view model, a splitsVisibility change or a
            // full invalidation.
            if ((dirtyFlags & 0x51L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.splitsVisibility
                        viewModelSplitsVisibility = viewModel.getSplitsVisibility();
                    }
            }
            if ((dirtyFlags & 0x43L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.proFeaturesVisibility
                        viewModelProFeaturesVisibility = viewModel.getProFeaturesVisibility();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.storesVisibility
                        viewModelStoresVisibility = viewModel.getStoresVisibility();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.artistVisibility
                        viewModelArtistVisibility = viewModel.getArtistVisibility();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.youtubeVisibility
                        viewModelYoutubeVisibility = viewModel.getYoutubeVisibility();
                    }
            }
        }
        // Write masks equal the read masks, so a group is written only in a pass that read its
        // value. Views 1 to 3 follow proFeaturesVisibility through bit 0x2.
        if ((dirtyFlags & 0x43L) != 0) {

            ViewBindingAdaptersKt.bindVisibility(this.mboundView1, viewModelProFeaturesVisibility);
            ViewBindingAdaptersKt.bindVisibility(this.mboundView2, viewModelProFeaturesVisibility);
            ViewBindingAdaptersKt.bindVisibility(this.mboundView3, viewModelProFeaturesVisibility);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            ViewBindingAdaptersKt.bindVisibility(this.mboundView10, viewModelSplitsVisibility);
            ViewBindingAdaptersKt.bindVisibility(this.mboundView11, viewModelSplitsVisibility);
            ViewBindingAdaptersKt.bindVisibility(this.mboundView12, viewModelSplitsVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            ViewBindingAdaptersKt.bindVisibility(this.mboundView13, viewModelYoutubeVisibility);
            ViewBindingAdaptersKt.bindVisibility(this.mboundView14, viewModelYoutubeVisibility);
            ViewBindingAdaptersKt.bindVisibility(this.mboundView15, viewModelYoutubeVisibility);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            ViewBindingAdaptersKt.bindVisibility(this.mboundView4, viewModelStoresVisibility);
            ViewBindingAdaptersKt.bindVisibility(this.mboundView5, viewModelStoresVisibility);
            ViewBindingAdaptersKt.bindVisibility(this.mboundView6, viewModelStoresVisibility);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            ViewBindingAdaptersKt.bindVisibility(this.mboundView7, viewModelArtistVisibility);
            ViewBindingAdaptersKt.bindVisibility(this.mboundView8, viewModelArtistVisibility);
            ViewBindingAdaptersKt.bindVisibility(this.mboundView9, viewModelArtistVisibility);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.proFeaturesVisibility
        flag 2 (0x4L): viewModel.storesVisibility
        flag 3 (0x8L): viewModel.artistVisibility
        flag 4 (0x10L): viewModel.splitsVisibility
        flag 5 (0x20L): viewModel.youtubeVisibility
        flag 6 (0x40L): null
    flag mapping end*/
}
