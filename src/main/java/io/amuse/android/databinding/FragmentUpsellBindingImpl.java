/*
 * Binds an upsell screen's views to an UpsellViewModel whose values mostly live in
 * ObservableFields. Setting the view model or changing one of its registered fields sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the mask, re-reads only
 * the values whose bits are set, and re-registers observers on the fields it read. It then pushes
 * the results to the views through binding adapters. Local field ids 0–6 map to bits 0x1–0x40 and
 * 0x80 means a full refresh. Bits 0x100 and 0x200 exist only inside one executeBindings pass, to
 * record which branch of the promotion expression was taken.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import io.amuse.android.R;

public class FragmentUpsellBindingImpl extends FragmentUpsellBinding  {

    /**
     * No included sub-layouts are resolved when the view hierarchy is mapped into the bindings
     * array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives views that are located by id their slots in the bindings array; here that is slots
     * 6–10, while slots 0–5 hold the views found through binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvSubscriptions, 6);
        sViewsWithIds.put(R.id.txtTerms, 7);
        sViewsWithIds.put(R.id.btnBack, 8);
        sViewsWithIds.put(R.id.btnUpgrade, 9);
        sViewsWithIds.put(R.id.connectivity, 10);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x80. All
     * reads and writes happen under synchronized(this), because observers may fire on other
     * threads.
     */
    private long mDirtyFlags = -1L;

    public FragmentUpsellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy into an 11-slot array (indices 0–10), which the
        // private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentUpsellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable fields, matching ids 0–6 handled in onFieldChange.
        // The casts pick slots from the bindings array; for example, slot 0 is the root
        // RelativeLayout and slot 6 is the RecyclerView.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.Button) bindings[9]
            , (io.amuse.android.presentation.views.ConnectivityView) bindings[10]
            , (io.amuse.android.presentation.custom.views.AdjustableHeightSquareImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (io.amuse.android.presentation.custom.views.TermsTextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views, so that code reading view
        // tags does not see the layout's binding markers.
        this.imgBackground.setTag(null);
        this.progress.setTag(null);
        this.promoTxt.setTag(null);
        this.root.setTag(null);
        this.txtDescription.setTag(null);
        this.txtTitle.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Makes the first executeBindings pass run every block, because 0x80 is part of every mask
        // it tests.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, because 0x80 is contained in every mask (0xc1, 0xc2, 0xc4, 0xc8,
     * 0xd0, 0xe0, 0xff). On the next pass each value is re-read and each view is rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still set. The layout has no included child bindings, so
     * only this binding's own mask is checked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.viewModel, which tells the caller that this layout
     * has no such variable. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((io.amuse.android.presentation.screens.upsell.UpsellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registering the view model as local field 6 routes its property-change notifications to
     * onChangeViewModel. Bit 0x40 is in every per-value mask, so swapping view models re-reads
     * every value. A null view model leaves each value at its default of 0, false or null.
     */
    public void setViewModel(@Nullable io.amuse.android.presentation.screens.upsell.UpsellViewModel ViewModel) {
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId says which registered observable fired. Each cast matches the type that
     * executeBindings registered under that id. Ids without a case return false, meaning no rebind
     * is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDescriptionRes((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelImageRes((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelTitleVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelTitleRes((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelIsHomeUpsellPromo((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModel((io.amuse.android.presentation.screens.upsell.UpsellViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object notification that an ObservableField sends when its value is
     * set. Any other id is ignored and returns false, so no rebind is requested.
     */
    private boolean onChangeViewModelDescriptionRes(androidx.databinding.ObservableField<java.lang.Integer> ViewModelDescriptionRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageRes(androidx.databinding.ObservableField<java.lang.Integer> ViewModelImageRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTitleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleRes(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTitleRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHomeUpsellPromo(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHomeUpsellPromo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notification (fieldId 0) on the view model marks it dirty. Notifications
     * naming a single property id return false here.
     */
    private boolean onChangeViewModel(io.amuse.android.presentation.screens.upsell.UpsellViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and zeroed under the lock. A change that arrives during the pass
     * therefore sets fresh bits and schedules another pass, instead of being wiped out.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or one of its fields is
        // null.
        java.lang.Integer viewModelDescriptionRes = null;
        java.lang.Integer viewModelImageRes = null;
        java.lang.Integer viewModelTitleVisibility = null;
        java.lang.Integer viewModelTitleRes = null;
        io.amuse.android.presentation.screens.upsell.UpsellViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelDescriptionRes1 = null;
        java.lang.Integer viewModelDescriptionResGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelImageRes1 = null;
        int viewModelImageResGetInt = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelTitleVisibility1 = null;
        int viewModelTitleVisibilityGetInt = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelTitleRes1 = null;
        int viewModelTitleResGetInt = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsHomeUpsellPromo = null;
        java.lang.Boolean viewModelIsHomeUpsellPromoGet = null;
        boolean isPromotionViewModel = false;
        boolean viewModelIsHomeUpsellPromoGet_1 = false;
        boolean viewModelPromotion = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.Boolean viewModelIsLoadingGet = null;
        boolean viewModelIsLoadingGet_1 = false;

        // 0xff covers bits 0–7. Bits 0x100 and 0x200 are never stored in mDirtyFlags, so this
        // block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is the value's own bit combined with the view model bit and the
            // full-refresh bit. For example, 0xc1 = 0x80 | 0x40 | 0x1, so the description is
            // re-read when its field fires, when the view model is replaced, or on invalidateAll.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descriptionRes
                        viewModelDescriptionRes1 = viewModel.getDescriptionRes();
                    }
                    // Registers the field instance that is current now, which after a view-model
                    // swap may be a different object. Later set() calls on it then reach
                    // onChangeViewModelDescriptionRes.
                    updateRegistration(0, viewModelDescriptionRes1);


                    if (viewModelDescriptionRes1 != null) {
                        // read viewModel.descriptionRes.get()
                        viewModelDescriptionResGet = viewModelDescriptionRes1.get();
                    }


                    // read safeUnbox(viewModel.descriptionRes.get())
                    viewModelDescriptionRes = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDescriptionResGet);
            }
            // Mask 0xc2 = 0x80 | 0x40 | 0x2. A null imageRes field or value unboxes to 0 before it
            // reaches bindImageRes.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageRes
                        viewModelImageRes1 = viewModel.getImageRes();
                    }
                    updateRegistration(1, viewModelImageRes1);


                    if (viewModelImageRes1 != null) {
                        // read viewModel.imageRes.get()
                        viewModelImageRes = viewModelImageRes1.get();
                    }


                    // read safeUnbox(viewModel.imageRes.get())
                    viewModelImageResGetInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelImageRes);
            }
            // Mask 0xc4 covers titleVisibility. A null value unboxes to 0, which is the value of
            // View.VISIBLE.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleVisibility
                        viewModelTitleVisibility1 = viewModel.getTitleVisibility();
                    }
                    updateRegistration(2, viewModelTitleVisibility1);


                    if (viewModelTitleVisibility1 != null) {
                        // read viewModel.titleVisibility.get()
                        viewModelTitleVisibility = viewModelTitleVisibility1.get();
                    }


                    // read safeUnbox(viewModel.titleVisibility.get())
                    viewModelTitleVisibilityGetInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitleVisibility);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleRes
                        viewModelTitleRes1 = viewModel.getTitleRes();
                    }
                    updateRegistration(3, viewModelTitleRes1);


                    if (viewModelTitleRes1 != null) {
                        // read viewModel.titleRes.get()
                        viewModelTitleRes = viewModelTitleRes1.get();
                    }


                    // read safeUnbox(viewModel.titleRes.get())
                    viewModelTitleResGetInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitleRes);
            }
            // Mask 0xd0 covers isHomeUpsellPromo. The value is negated here because promotion is
            // only consulted when the screen is not a home upsell promo.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHomeUpsellPromo
                        viewModelIsHomeUpsellPromo = viewModel.isHomeUpsellPromo();
                    }
                    updateRegistration(4, viewModelIsHomeUpsellPromo);


                    if (viewModelIsHomeUpsellPromo != null) {
                        // read viewModel.isHomeUpsellPromo.get()
                        viewModelIsHomeUpsellPromoGet = viewModelIsHomeUpsellPromo.get();
                    }


                    // read !safeUnbox(viewModel.isHomeUpsellPromo.get())
                    viewModelIsHomeUpsellPromoGet_1 = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsHomeUpsellPromoGet);
                // Records the branch in local bits: 0x200 when the negation is true, so
                // isPromotion must be read, and 0x100 otherwise. For example, isHomeUpsellPromo =
                // true gives Get_1 = false, so 0x100 is set, isPromotion is never read, and
                // promoTxt receives false.
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelIsHomeUpsellPromoGet_1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // Mask 0xe0 covers isLoading. A null field or value becomes false before it reaches
            // the progress bar.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateRegistration(5, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }


                    // read safeUnbox(viewModel.isLoading.get())
                    viewModelIsLoadingGet_1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGet);
            }
        }
        // isPromotion() is read only on the branch where isHomeUpsellPromo is false. It is a plain
        // getter rather than a registered field, so its changes surface only through a view-model
        // or full refresh.
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.promotion
                    isPromotionViewModel = viewModel.isPromotion();
                }
        }
        // promoTxt's flag works out to !isHomeUpsellPromo && isPromotion. When the home-promo
        // branch is taken it stays false.
        if ((dirtyFlags & 0xd0L) != 0) {

            if (viewModelIsHomeUpsellPromoGet_1) {
                viewModelPromotion = isPromotionViewModel;
            }
        }
        // View writes come after all the reads. Each write is guarded by the same mask as its
        // read, so a view is touched only when its source may have changed.
        if ((dirtyFlags & 0xc2L) != 0) {

            io.amuse.android.util.databinding.binders.ImageViewBindAdaptersKt.bindImageRes(this.imgBackground, viewModelImageResGetInt);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindVisibility(this.progress, viewModelIsLoadingGet_1);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindVisibility(this.promoTxt, viewModelPromotion);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // txtDescription receives a boxed Integer, whereas txtTitle's text further down is
            // given an int. Both were already passed through safeUnbox, so null has become 0.
            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindTextRes(this.txtDescription, viewModelDescriptionRes);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The raw int goes straight to setVisibility, so the field must hold View.VISIBLE,
            // INVISIBLE or GONE.
            this.txtTitle.setVisibility(viewModelTitleVisibilityGetInt);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The title's text and its visibility come from separate fields with separate bits, so
            // either one can update without the other.
            io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindTextRes(this.txtTitle, viewModelTitleResGetInt);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.descriptionRes
        flag 1 (0x2L): viewModel.imageRes
        flag 2 (0x4L): viewModel.titleVisibility
        flag 3 (0x8L): viewModel.titleRes
        flag 4 (0x10L): viewModel.isHomeUpsellPromo
        flag 5 (0x20L): viewModel.isLoading
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.promotion
        flag 9 (0x200L): viewModel.promotion
    flag mapping end*/
}
