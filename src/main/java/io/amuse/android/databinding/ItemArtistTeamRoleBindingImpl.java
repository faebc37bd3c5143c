/*
 * Binds an artist team role row to a TeamRoleItem through one dirty-bit word. setItem and change
 * callbacks on the registered item set bit 0x1, invalidateAll sets 0x2, and each asks for a
 * rebind; executeBindings later reads and clears the word and writes to the views. Every pass
 * writes fixed values: false to bindVisibility on the remove button, nulls for the artist photo
 * and both texts. Clicks on the row root and on the remove button both come back through
 * _internalCallbackOnClick, told apart by source ids 1 and 2.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import io.amuse.android.R;
import io.amuse.android.generated.callback.OnClickListener;
import io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt;

public class ItemArtistTeamRoleBindingImpl extends ItemArtistTeamRoleBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.verticalFlow, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // listeners
  private final View.OnClickListener mCallback5;
  private final View.OnClickListener mCallback6;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public ItemArtistTeamRoleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 is the root ConstraintLayout, 1 to 4 the image, two texts and remove button, 5
    // the Flow.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemArtistTeamRoleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // An observed-field count of 1 reserves slot 0, which setItem fills through
    // updateRegistration.
    super(bindingComponent, root, 1
        ,(androidx.appcompat.widget.AppCompatImageView) bindings[4]
        ,(android.widget.ImageView) bindings[1]
        ,(android.widget.TextView) bindings[2]
        ,(android.widget.TextView) bindings[3]
        ,(androidx.constraintlayout.helper.widget.Flow) bindings[5]
        );
    // Clears the layout tags that were used to find these views, so their tag property is free
    // again.
    this.btnRemove.setTag(null);
    this.imgArtist.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvFullName.setTag(null);
    this.tvType.setTag(null);
    // Attaches this binding to the root view, so the binding can later be looked up from that
    // view.
    setRootTag(root);
    // listeners
    mCallback5 = new OnClickListener(this, 1);
    mCallback6 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Assigns rather than ORs: 0x2 passes both the 0x3 and the 0x2 masks in executeBindings, so a
    // full invalidation redoes every view.
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a pass is still owed, whether from setItem, a change on the item or
        // invalidateAll.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Any id other than BR.item returns false, telling the caller this layout declares no such
      // variable.
      if (BR.item == variableId) {
         setItem((io.amuse.android.presentation.screens.navigation.tabs.artist.items.team.TeamRoleItem) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  public void setItem(@Nullable io.amuse.android.presentation.screens.navigation.tabs.artist.items.team.TeamRoleItem Item) {
    // Slot 0 now observes this item, so its later changes reach onFieldChange with localFieldId 0.
    updateRegistration(0, Item);
    synchronized(this) {
      // Example: with only setItem since the last pass the word is 0x1; 0x1 & 0x3 is nonzero so
      // the view block runs, and 0x1 & 0x2 is zero so the listener is not reattached.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeItem((io.amuse.android.presentation.screens.navigation.tabs.artist.items.team.TeamRoleItem) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(io.amuse.android.presentation.screens.navigation.tabs.artist.items.team.TeamRoleItem Item, int fieldId) {
    // fieldId 0 is data binding's all-properties id; a change to one named property returns false
    // and schedules no rebind.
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
    // Snapshot and clear under the lock; a bit set by another thread during this pass stays for
    // the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        ViewBindingAdaptersKt.bindVisibility(this.btnRemove, false);
        io.amuse.android.util.databinding.binders.ImageViewBindAdaptersKt.bindArtistPhoto(this.imgArtist, null, null, null, null);
        // The false argument leaves the row root not clickable while it still holds mCallback5.
        ViewBindingAdapter.setOnClick(this.mboundView0, mCallback5, false);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFullName, null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, null);
    }
    // The remove button's listener never changes, so only a full invalidation (0x2) sets it again.
    if ((dirtyFlags & 0x2L) != 0) {
            this.btnRemove.setOnClickListener(mCallback6);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Clicks on the row and on the remove button are ignored.
  }
}
