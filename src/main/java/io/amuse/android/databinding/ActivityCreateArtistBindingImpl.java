/*
 * Concrete binding for the create-artist screen: it finds the root linear layout and the toolbar
 * and accepts a view model through setVariable, yet no view takes a value from it. invalidateAll
 * and onChangeViewModel set dirty bits, and hasPendingBindings reports them. executeBindings only
 * clears them, so a rebind writes nothing to the views.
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
import io.amuse.android.presentation.screens.create_artist.CreateArtistActivityViewModel;

public class ActivityCreateArtistBindingImpl extends ActivityCreateArtistBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The toolbar sits in slot 1 of the two-slot array; slot 0 is the root layout.
    sViewsWithIds.put(R.id.toolbar, 1);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityCreateArtistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityCreateArtistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves field 0 for the view model, the one case onFieldChange handles.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 has no source property; it only makes hasPendingBindings true until
        // executeBindings runs.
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
    // Any variable id other than the view model's is rejected with false.
    if (BR.viewModel == variableId) {
      setViewModel((io.amuse.android.presentation.screens.create_artist.CreateArtistActivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  // Nothing in the layout reads the view model.
  public void setViewModel(@Nullable CreateArtistActivityViewModel ViewModel) {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((io.amuse.android.presentation.screens.create_artist.CreateArtistActivityViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(CreateArtistActivityViewModel ViewModel, int fieldId) {
    // all properties
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // Only the all-properties notice, field id 0, sets a bit; any specific property id returns
    // false.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags under the lock is all a bind does; afterwards hasPendingBindings returns
    // false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
