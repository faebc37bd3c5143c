/*
 * Binds the contributors section: the root LinearLayout, the contributors RecyclerView and the
 * title fill slots 0 to 2, and only the title is found by id. setItem registers the item as
 * observable field 0 and sets dirty bit 0x1, so both a new item and an all-properties change on
 * the current item lead to executeBindings. That pass reads the item's adapter and its
 * hasContributors result and applies them to the RecyclerView and to the root's visibility.
 */
package io.amuse.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.amuse.android.BR;
import io.amuse.android.R;
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.TrackDetailsCallback;
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.adapter.TrackContributorsAdapter;
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.items.contributors.TrackContributorsListItem;
import io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt;

public class TrackDetailsContributorListItemBindingImpl extends TrackDetailsContributorListItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the title is listed, at slot 2; the constructor's casts read slots 0 and 1 as the root
    // and the RecyclerView.
    sViewsWithIds.put(R.id.txtContributorsTitle, 2);
  }

  // views
  private final LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public TrackDetailsContributorListItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TrackDetailsContributorListItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // A local field count of 1 reserves the slot that setItem registers the item into.
    super(bindingComponent, root, 1, (RecyclerView) bindings[1], (TextView) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recyclerViewContributors.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    if (BR.item == variableId) {
      setItem((TrackContributorsListItem) variable);
    } else if (BR.callback == variableId) {
      setCallback((TrackDetailsCallback) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(TrackContributorsListItem Item) {
    // Registering the item as local field 0 sends its change events to onFieldChange, which passes
    // them on to onChangeItem.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  public void setCallback(TrackDetailsCallback Callback) {
    // Stored only; the callback sets no dirty bit because no binding reads it.
    this.mCallback = Callback;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeItem((TrackContributorsListItem) object, fieldId);
    }
    return false;
  }

  private boolean onChangeItem(TrackContributorsListItem Item, int fieldId) {
    // Only an all-properties change marks the item dirty; a change to a single field returns false
    // and leaves the section unchanged.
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
      // Resetting under the lock keeps bits that a setter sets during the pass for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // With no item, both values stay at their defaults: false goes to bindVisibility for the root,
    // and the list gets a null adapter.
    boolean itemHasContributors = false;
    TrackContributorsAdapter itemAdapter = null;
    TrackContributorsListItem item = mItem;

    if ((dirtyFlags & 0x5L) != 0) {

      if (item != null) {
        // read item.adapter
        itemAdapter = item.getAdapter();
        // read item.hasContributors()
        itemHasContributors = item.hasContributors();
      }
    }
    // The 0x5 mask joins the item bit 0x1 and the full-refresh bit 0x4 that invalidateAll sets, so
    // the first pass always applies visibility and the adapter.
    if ((dirtyFlags & 0x5L) != 0) {
      ViewBindingAdaptersKt.bindVisibility(this.mboundView0,
          itemHasContributors);
      this.recyclerViewContributors.setAdapter(itemAdapter);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 2 (0x4L): null
    flag mapping end*/
}
