/*
 * Binds the track details screen: the coordinator root, a RecyclerView, the collapsing toolbar
 * layout and the toolbar fill a four-slot array, and the RecyclerView's adapter comes from the
 * view model. setVariable routes the callback and viewModel ids to their setters. setViewModel
 * registers the model as local field 0, so its change events come back through onFieldChange. Each
 * change sets a dirty bit and requests a rebind. executeBindings then reads and clears the bits
 * under the object lock and sets the adapter when bit 0x1 or 0x4 is on.
 */
package io.amuse.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.amuse.android.BR;
import io.amuse.android.R;
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.TrackDetailsCallback;
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.TrackDetailsViewModel;
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.adapter.TrackDetailsAdapter;

public class TrackDetailsActivityBindingImpl extends TrackDetailsActivityBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the two toolbar views have id entries; the constructor reads slots 0 and 1 as the
    // coordinator layout and the RecyclerView.
    sViewsWithIds.put(R.id.collapsing_toolbar_layout, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
  }

  // views
  private final RecyclerView mboundView1;

  // dirty flag
  private long mDirtyFlags = -1L;

  public TrackDetailsActivityBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private TrackDetailsActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count, which gives the single observable slot that setViewModel
    // registers into as index 0.
    super(bindingComponent, root, 1, (CollapsingToolbarLayout) bindings[2],
        (CoordinatorLayout) bindings[0], (Toolbar) bindings[3]);
    this.coordinatorLayout.setTag(null);
    this.mboundView1 = (RecyclerView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x4 marks a full refresh. executeBindings tests the mask 0x5 (0x1 | 0x4), so the
      // adapter is applied even when no view model has been set.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any id other than callback or viewModel returns false, so the caller can tell that the
    // variable was not used here.
    if (BR.callback == variableId) {
      setCallback((TrackDetailsCallback) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((TrackDetailsViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(TrackDetailsViewModel ViewModel) {
    // Registering the model as local field 0 routes its change events to onFieldChange under that
    // id.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  public void setCallback(TrackDetailsCallback Callback) {
    // Only stored: it sets no dirty bit and requests no rebind, because no binding here reads it.
    this.mCallback = Callback;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModel((TrackDetailsViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(TrackDetailsViewModel ViewModel, int fieldId) {
    // Only an all-properties change marks the view model dirty; a change to any single field
    // returns false and leaves the views as they are.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // The copy and reset happen under the lock, so a setter that runs during the pass sets fresh
      // bits for a later pass and its change is not lost.
      mDirtyFlags = 0;
    }
    TrackDetailsAdapter viewModelAdapter = null;
    TrackDetailsViewModel viewModel = mViewModel;

    // Example: after setViewModel, dirtyFlags is 0x1, and 0x1 & 0x5 is nonzero, so the adapter is
    // read. A null view model leaves viewModelAdapter null, and the RecyclerView then gets a null
    // adapter.
    if ((dirtyFlags & 0x5L) != 0) {

      if (viewModel != null) {
        // read viewModel.adapter
        viewModelAdapter = viewModel.getAdapter();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      this.mboundView1.setAdapter(viewModelAdapter);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
