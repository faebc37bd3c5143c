/*
 * Binds a social list row, whose root is a RecyclerView, to a SocialListItem with one dirty-bit
 * word. setItem and changes on the registered item set bit 0x1, invalidateAll sets 0x2, and both
 * request a rebind. executeBindings reads and clears the word under the lock, and when any bit is
 * set it sets the RecyclerView's adapter to null.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ListItemArtistSocialBindingImpl extends ListItemArtistSocialBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // With no ids mapped, mapBindings fills its single slot with the root RecyclerView.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final RecyclerView mboundView0;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public ListItemArtistSocialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ListItemArtistSocialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Observed-field count 1 gives the item slot 0, which setItem registers.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (androidx.recyclerview.widget.RecyclerView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 lies inside the 0x3 mask, so the first pass after construction sets the adapter.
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
      // Returns false for every id other than BR.item.
      if (BR.item == variableId) {
         setItem((io.amuse.android.presentation.screens.navigation.tabs.artist.items.socials.SocialListItem) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  public void setItem(@Nullable io.amuse.android.presentation.screens.navigation.tabs.artist.items.socials.SocialListItem Item) {
    // Slot 0 now observes this item, so its changes come back as onFieldChange(0, ...).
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
            return onChangeItem((io.amuse.android.presentation.screens.navigation.tabs.artist.items.socials.SocialListItem) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(io.amuse.android.presentation.screens.navigation.tabs.artist.items.socials.SocialListItem Item, int fieldId) {
    // Only the all-properties id 0 marks the row dirty; other property ids return false.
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
    // Copy and reset in one locked step so a change that lands mid-pass is kept for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: a setItem gives 0x1 and an invalidation 0x2; either ANDed with 0x3 is nonzero, so
    // both reset the adapter.
    if ((dirtyFlags & 0x3L) != 0) {
        this.mboundView0.setAdapter(null);
    }
  }
}
