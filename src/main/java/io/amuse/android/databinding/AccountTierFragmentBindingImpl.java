/*
 * Concrete binding for the account tier screen that finds the layout's views, observes the
 * assigned view model and drives the progress bar from the model's load-in-progress flag.
 * setViewModel registers the model and sets a dirty bit, and onFieldChange sets bits when the
 * observed model reports a change. executeBindings takes the bits under the lock and pushes the
 * current state into the views. mDirtyFlags is the state all of these share; every change path
 * sets a bit and then asks for a rebind.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;
import io.amuse.android.presentation.screens.account.tier.view.AccountTierViewModel;

public class AccountTierFragmentBindingImpl extends AccountTierFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each id maps to a slot in the array that mapBindings fills; slots 2 to 4 must match the
    // casts in the private constructor.
    sViewsWithIds.put(R.id.viewPager, 2);
    sViewsWithIds.put(R.id.tabLayout, 3);
    sViewsWithIds.put(R.id.txtTerms, 4);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final android.widget.ProgressBar mboundView1;

  public AccountTierFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array length 5 covers slots 0 to 4, all of which the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AccountTierFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count: one observed object, the view model, tracked as local field
    // 0.
    super(bindingComponent, root, 1
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (io.amuse.android.presentation.custom.views.TermsTextView) bindings[4]
        , (androidx.viewpager2.widget.ViewPager2) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ProgressBar) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Forces a first full bind even before any view model has been assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the bit with no source property; any nonzero value is enough for executeBindings
        // to pass its 0x7 mask check and bind the views.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((io.amuse.android.presentation.screens.account.tier.view.AccountTierViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable AccountTierViewModel ViewModel) {
    // Registering the model as local field 0 routes its change notices to onFieldChange case 0,
    // which is why the switch there handles only that case.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(84);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((io.amuse.android.presentation.screens.account.tier.view.AccountTierViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(AccountTierViewModel ViewModel, int fieldId) {
    // all properties
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // loadInProgress
    else if (fieldId == 46) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    // Only the all-properties id 0 and the loadInProgress id 46 mark the binding dirty; any other
    // property change returns false and triggers no rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags inside the lock means a change that arrives during the bind
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelLoadInProgress = false;
    io.amuse.android.presentation.screens.account.tier.view.AccountTierViewModel viewModel = mViewModel;

    // With a null view model the flag keeps its default false, and the progress bar is still bound
    // with that value.
    if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadInProgress
                    viewModelLoadInProgress = viewModel.getLoadInProgress();
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt.bindVisibility(this.mboundView1, viewModelLoadInProgress);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.loadInProgress
      flag 2 (0x4L): null
    flag mapping end*/
}
