/*
 * Fills an upgrade-feature item from an UpgradeFeatureModel, setting the background image, the
 * title and description resources, and two badge views. The model is not observed, so views update
 * only through setFeature or invalidateAll. Each path sets a dirty bit and requests a rebind.
 * Inside a pass, the pro flag is recorded as bit 0x8 (pro) or 0x4 (not pro). The first badge's
 * flag is computed only on the pro branch.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.amuse.android.presentation.screens.navigation.tabs.upgrade.UpgradeFeatureModel;

public class ListItemUpgradeFeatureBindingImpl extends ListItemUpgradeFeatureBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No view is looked up by id. All six slots of the bindings array come from binding tags.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    /**
     * Bound views without ids are kept as private fields and are not exposed on the base type.
     */
    private final android.widget.FrameLayout mboundView0;

    private final androidx.appcompat.widget.AppCompatImageView mboundView2;

    private final android.widget.TextView mboundView3;

    public ListItemUpgradeFeatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ListItemUpgradeFeatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (io.amuse.android.presentation.custom.views.AdjustableHeightSquareImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.imgBackground.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.txtDescription.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh and is contained in the 0x3 mask, so every view is
                // rewritten.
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
        // Any other id returns false, and a wrong-typed value fails at the cast.
        if (BR.feature == variableId) {
            setFeature((UpgradeFeatureModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeature(@Nullable UpgradeFeatureModel Feature) {
        this.mFeature = Feature;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding registers no observables.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isPromotionFeature = false;
        int featureTitleResId = 0;
        boolean isProFeatureNotPromotion = false;
        int featureDescriptionResId = 0;
        // A null feature leaves every resource id at 0 and both flags false, so both badges
        // receive false.
        io.amuse.android.presentation.screens.navigation.tabs.upgrade.UpgradeFeatureModel feature = mFeature;
        int featureImageResId = 0;
        boolean isProFeature = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (feature != null) {
                    // read feature.isPromotion
                    isPromotionFeature = feature.isPromotion();
                    // read feature.titleResId
                    featureTitleResId = feature.getTitleResId();
                    // read feature.descriptionResId
                    featureDescriptionResId = feature.getDescriptionResId();
                    // read feature.isPro
                    isProFeature = feature.isPro();
                    // read feature.imageResId
                    featureImageResId = feature.getImageResId();
                }
                // Records the pro branch for this pass: 0x8 when pro and 0x4 otherwise. These bits
                // never reach mDirtyFlags.
                if((dirtyFlags & 0x3L) != 0) {
                    if(isProFeature) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }
        // Gives the first badge's flag as isPro && !isPromotion. For example, pro = true and
        // promotion = false yields true. pro = true and promotion = true yields false, while the
        // second badge gets true.
        if ((dirtyFlags & 0x8L) != 0) {

                isProFeatureNotPromotion = !isPromotionFeature;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The first badge gets the pro-only flag and the second gets isPromotion, so a
            // promotional pro feature marks only the second badge.
            io.amuse.android.util.databinding.binders.ImageViewBindAdaptersKt.bindImageRes(this.imgBackground, featureImageResId);
            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindVisibility(this.mboundView2, isProFeatureNotPromotion);
            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindVisibility(this.mboundView3, isPromotionFeature);
            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindTextRes(this.txtDescription, featureDescriptionResId);
            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindTextRes(this.txtTitle, featureTitleResId);
        }
    }
    /* flag mapping
        flag 0 (0x1L): feature
        flag 1 (0x2L): null
        flag 2 (0x4L): feature.pro ? !feature.isPromotion : false
        flag 3 (0x8L): feature.pro ? !feature.isPromotion : false
    flag mapping end*/
}
