/*
 * Binds the releases layout to a releases view model and a shared navigation view model. The
 * constructor maps the view tree into slots and casts the slots into the inherited view fields.
 * Changes are tracked through a long of dirty bits, guarded by the object's monitor. invalidateAll
 * and the change callbacks set bits. executeBindings clears the bits, and hasPendingBindings reads
 * them. No view reads either view model during a bind, so a bind pass only resets the flags.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.amuse.android.R;

public class FragmentReleaseDataBindingImpl extends FragmentReleaseDataBinding {

  /**
   * Null because this layout includes no other binding layouts.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to binding slots: rvReleases to 1, txtContributors to 2 and
    // rvContributedReleases to 3. The scroll view takes slot 0 without an id entry.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.rvReleases, 1);
    sViewsWithIds.put(R.id.txtContributors, 2);
    sViewsWithIds.put(R.id.rvContributedReleases, 3);
  }

  // views
  @NonNull
  private final io.amuse.android.presentation.custom.views.SafeNestedScrollView scrollView;

  // dirty flag
  private  long dirtyFlags = -1L;

  public FragmentReleaseDataBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots, 0 to 3, matching the entries above plus the scroll view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentReleaseDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count of 2 gives two observable local fields: 0 for viewModel and 1 for sharedViewModel,
    // matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (io.amuse.android.presentation.custom.views.ContributedReleaseRecyclerView) bindings[3]
        , (io.amuse.android.presentation.custom.views.ReleasesRecyclerView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.scrollView = (io.amuse.android.presentation.custom.views.SafeNestedScrollView) bindings[0];
    // Clears the scroll view's tag, and setRootTag then attaches this binding to the root.
    this.scrollView.setTag(null);
    setRootTag(root);
    // Runs last, once every field is assigned, so that the first rebind sees a fully built object.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the flag with no variable behind it. Any nonzero value makes hasPendingBindings
      // report true until executeBindings runs.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for an id this layout does not declare, so that the caller can tell the
    // variable was ignored.
    boolean variableSet = true;
    if (BR.sharedViewModel == variableId) {
      setSharedViewModel((io.amuse.android.presentation.screens.navigation.NavigationViewModel) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((io.amuse.android.presentation.screens.navigation.tabs.releases.ReleasesViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Only stores the reference. It neither changes dirtyFlags nor requests a rebind.
   */
  public void setSharedViewModel(@Nullable io.amuse.android.presentation.screens.navigation.NavigationViewModel SharedViewModel) {
    this.mSharedViewModel = SharedViewModel;
  }
  public void setViewModel(@Nullable io.amuse.android.presentation.screens.navigation.tabs.releases.ReleasesViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 carries the releases view model and slot 1 carries the shared one. Any other slot
    // returns false, meaning no rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((io.amuse.android.presentation.screens.navigation.tabs.releases.ReleasesViewModel) object, fieldId);
      case 1 :
        return onChangeSharedViewModel((io.amuse.android.presentation.screens.navigation.NavigationViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(io.amuse.android.presentation.screens.navigation.tabs.releases.ReleasesViewModel ViewModel, int fieldId) {
    // Only a whole-object change (BR._all) sets 0x1. A change to any single property returns
    // false, because no binding reads one.
    if (fieldId == io.amuse.android.BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSharedViewModel(io.amuse.android.presentation.screens.navigation.NavigationViewModel SharedViewModel, int fieldId) {
    if (fieldId == io.amuse.android.BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  @Override
  protected void executeBindings() {
    // Clears the flags under the lock, so that hasPendingBindings turns false. No view setters run
    // here.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): sharedViewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
