/*
 * Keeps the upsell payment screen's views in step with an UpsellPaymentViewModel. Seven observable
 * fields on the model drive the zip-code text and hint and the visibility flags of nine views, and
 * text typed into the zip-code field is written back into the model. setViewModel and
 * onFieldChange only OR a bit into mDirtyFlags and request a rebind. executeBindings later takes
 * those bits, re-reads and re-subscribes only the fields whose bits are set, and updates just the
 * views that depend on them, so many changes between frames collapse into one pass.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;
import io.amuse.android.ui.screens.upsell.payment.UpsellPaymentViewModel;

public class ActivityUpsellPaymentBindingImpl extends ActivityUpsellPaymentBinding  {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps plain view ids to slots 10-20 of the bindings array; slots 0-9 are found through
        // their binding tags, which is why the constructor clears a tag on exactly those ten
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_legacy, 10);
        sViewsWithIds.put(R.id.txtSubscription, 11);
        sViewsWithIds.put(R.id.txtPrice, 12);
        sViewsWithIds.put(R.id.stroke, 13);
        sViewsWithIds.put(R.id.bestdeal, 14);
        sViewsWithIds.put(R.id.countryLock, 15);
        sViewsWithIds.put(R.id.countriesSpinner, 16);
        sViewsWithIds.put(R.id.paymentMethodsSpinner, 17);
        sViewsWithIds.put(R.id.inputAddress, 18);
        sViewsWithIds.put(R.id.autocompleteAddress, 19);
        sViewsWithIds.put(R.id.txtLegalAgreement, 20);
    }
    /**
     * These four views are not handed to the superclass constructor, so they are kept privately
     * for executeBindings and the inverse listener.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout root;
    @NonNull
    private final android.widget.TextView txtCurrencyChangedMsg;
    @NonNull
    private final android.widget.LinearLayout billingAddressLayout;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText zipCodeInput;
    // Inverse Binding Event Handlers
    private InverseBindingListener zipCodeTextAttrChanged = new InverseBindingListener() {
        // Runs whenever zipCodeInput's text changes, through the watcher that executeBindings
        // attaches on a full rebind, and copies the current text into the model's zipCode field.
        @Override
        public void onChange() {
            // Inverse of viewModel.zipCode.get()
            //         is viewModel.zipCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(zipCodeInput);
            // viewModel.zipCode
            androidx.databinding.ObservableField<java.lang.String> viewModelZipCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.zipCode != null
            boolean viewModelZipCodeJavaLangObjectNull = false;
            // viewModel
            UpsellPaymentViewModel viewModel = mViewModel;



            // If either the view model or its zipCode field is null, the typed text is not stored
            // anywhere and the view simply keeps it.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelZipCode = viewModel.getZipCode();

                viewModelZipCodeJavaLangObjectNull = (viewModelZipCode) != (null);
                if (viewModelZipCodeJavaLangObjectNull) {




                    // set raises the field's change callback, which sets bit 0x1 and requests a
                    // rebind; TextViewBindingAdapter.setText then sees unchanged contents and
                    // leaves the edit text and its cursor alone, so the round trip does not loop.
                    viewModelZipCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Bits 0-6: the view model's observable fields, bit 7: viewModel, bit 8: full rebind
    private long mDirtyFlags = -1L;

    /**
     * 21 is the size of the bindings array, one slot for each index 0-20 used below and in
     * sViewsWithIds.
     */
    public ActivityUpsellPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityUpsellPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching cases 0-6 in onFieldChange and the ids
        // passed to updateRegistration; the casts must follow the superclass constructor's
        // parameter order.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Button) bindings[8]
            , (com.adyen.checkout.card.CardView) bindings[3]
            , (android.widget.Spinner) bindings[16]
            , (android.widget.FrameLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.Spinner) bindings[17]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[7]
            );
        // Clearing the tags that mapBindings used to locate these views leaves them free for other
        // uses.
        this.btnPay.setTag(null);
        this.cardView.setTag(null);
        this.inputZipCode.setTag(null);
        this.root = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        this.txtCurrencyChangedMsg = (android.widget.TextView) bindings[1];
        this.txtCurrencyChangedMsg.setTag(null);
        this.billingAddressLayout = (android.widget.LinearLayout) bindings[4];
        this.billingAddressLayout.setTag(null);
        this.zipCodeInput = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.zipCodeInput.setTag(null);
        this.progressBar.setTag(null);
        this.txtPaypalNotSupported.setTag(null);
        this.viewDivider.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full bind; without it no view would be filled until a field changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing is enough, because 0x100 is part of every mask in
                // executeBindings, so a full rebind re-reads every field anyway.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, whether from a field change, a new view model or a full
            // invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false so the caller knows this layout did not take it.
        if (BR.viewModel == variableId) {
            setViewModel((UpsellPaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 is in every read mask, so swapping the model re-reads all seven fields and moves
     * each subscription to the new model's fields. With a null model every field reads as null:
     * safeUnbox gives false, so btnPay gets true, progressBar false, cardView false and
     * viewDivider true.
     */
    public void setViewModel(@Nullable UpsellPaymentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings; returning true
     * tells the base class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelZipCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelZipCodeHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowPaypalNotSupportedMsg((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelShowBillingAddress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelShowCardView((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelShowCurrencyChangedMsg((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelZipCode(androidx.databinding.ObservableField<java.lang.String> ViewModelZipCode, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports; any other id is
        // ignored, and the six handlers below follow the same rule with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelZipCodeHint(androidx.databinding.ObservableField<java.lang.String> ViewModelZipCodeHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowPaypalNotSupportedMsg(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowPaypalNotSupportedMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowBillingAddress(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowBillingAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCardView(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowCardView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCurrencyChangedMsg(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowCurrencyChangedMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelZipCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelZipCode = null;
        java.lang.String viewModelZipCodeHintGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelZipCodeHint = null;
        boolean viewModelShowPaypalNotSupportedMsgGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowPaypalNotSupportedMsg = null;
        boolean viewModelShowBillingAddressGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowBillingAddress = null;
        boolean viewModelShowCardViewGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowCardView = null;
        // viewModel.showCardView.get() == false
        boolean viewModelShowCardViewGetFalse = false;
        boolean viewModelShowCurrencyChangedMsgGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowCurrencyChangedMsg = null;
        boolean viewModelIsLoadingGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLoading = null;
        // viewModel.isLoading.get() == false
        boolean viewModelIsLoadingGetFalse = false;
        // viewModel
        UpsellPaymentViewModel viewModel = mViewModel;

        // 0x1ff covers all nine bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x181 is the zip-code bit 0x1 plus the view-model bit 0x80 plus the full-rebind bit
            // 0x100; each block below uses its own field bit with those same two.
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    viewModelZipCode = viewModel.getZipCode();
                }
                // Subscribes slot 0 to the current zipCode field and drops the listener on any
                // earlier one; a null field just unregisters the slot.
                updateRegistration(0, viewModelZipCode);
                if (viewModelZipCode != null) {
                    viewModelZipCodeGet = viewModelZipCode.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    viewModelZipCodeHint = viewModel.getZipCodeHint();
                }
                updateRegistration(1, viewModelZipCodeHint);
                if (viewModelZipCodeHint != null) {
                    viewModelZipCodeHintGet = viewModelZipCodeHint.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    viewModelShowPaypalNotSupportedMsg = viewModel.getShowPaypalNotSupportedMsg();
                }
                updateRegistration(2, viewModelShowPaypalNotSupportedMsg);
                // safeUnbox turns a null Boolean into false, so a missing model, field or value
                // reads as false.
                viewModelShowPaypalNotSupportedMsgGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowPaypalNotSupportedMsg != null ? viewModelShowPaypalNotSupportedMsg.get() : null);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    viewModelShowBillingAddress = viewModel.getShowBillingAddress();
                }
                updateRegistration(3, viewModelShowBillingAddress);
                viewModelShowBillingAddressGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowBillingAddress != null ? viewModelShowBillingAddress.get() : null);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    viewModelShowCardView = viewModel.getShowCardView();
                }
                updateRegistration(4, viewModelShowCardView);
                viewModelShowCardViewGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowCardView != null ? viewModelShowCardView.get() : null);
                // Kept as a separate value so viewDivider always gets the opposite of cardView.
                viewModelShowCardViewGetFalse = !viewModelShowCardViewGet;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    viewModelShowCurrencyChangedMsg = viewModel.getShowCurrencyChangedMsg();
                }
                updateRegistration(5, viewModelShowCurrencyChangedMsg);
                viewModelShowCurrencyChangedMsgGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowCurrencyChangedMsg != null ? viewModelShowCurrencyChangedMsg.get() : null);
            }
            // 0x1c0 is isLoading's bit 0x40 plus 0x80 and 0x100.
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateRegistration(6, viewModelIsLoading);
                viewModelIsLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.get() : null);
                viewModelIsLoadingGetFalse = !viewModelIsLoadingGet;
            }
        }
        // Each view update uses the same mask as its read block, so the locals it passes were
        // refreshed in this pass; locals of unread fields keep their defaults but their views are
        // not touched.
        if ((dirtyFlags & 0x1c0L) != 0) {
            // btnPay and progressBar always receive opposite values: with isLoading true, btnPay
            // gets false and progressBar gets true.
            io.amuse.android.misc.BindAdaptersKt.setVisibility(this.btnPay, viewModelIsLoadingGetFalse);
            io.amuse.android.misc.BindAdaptersKt.setVisibility(this.progressBar, viewModelIsLoadingGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            io.amuse.android.misc.BindAdaptersKt.setVisibility(this.cardView, viewModelShowCardViewGet);
            io.amuse.android.misc.BindAdaptersKt.setVisibility(this.viewDivider, viewModelShowCardViewGetFalse);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // The hint goes to the TextInputLayout in slot 5, while the text below goes to the
            // edit text in slot 6.
            this.inputZipCode.setHint(viewModelZipCodeHintGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            io.amuse.android.misc.BindAdaptersKt.setVisibility(this.txtCurrencyChangedMsg, viewModelShowCurrencyChangedMsgGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            io.amuse.android.misc.BindAdaptersKt.setVisibility(this.billingAddressLayout, viewModelShowBillingAddressGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // setText skips the update when the contents are unchanged, which matters when the
            // value has just come from the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zipCodeInput, viewModelZipCodeGet);
        }
        // Only a full rebind sets 0x100, so the watcher that feeds zipCodeTextAttrChanged is
        // attached after invalidateAll; setViewModel does not set this bit and keeps the watcher,
        // which reads mViewModel each time the text changes.
        if ((dirtyFlags & 0x100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.zipCodeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, zipCodeTextAttrChanged);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // Only the PayPal notice's own bit, a new model or a full rebind reaches this update.
            io.amuse.android.misc.BindAdaptersKt.setVisibility(this.txtPaypalNotSupported, viewModelShowPaypalNotSupportedMsgGet);
        }
    }
}
