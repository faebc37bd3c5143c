/*
 * Binds one contributor row. The root LinearLayout, an artist photo ImageView, a name TextView and
 * the subtitle come from a four-slot array built with no id map. setItem stores the item and sets
 * dirty bit 0x1. When bit 0x1 or 0x4 is on, executeBindings reads the contributor's name and
 * artist id and the item's roles string, then pushes them to the photo, name and subtitle views.
 * The item is not registered for change events, so only a new setItem call or invalidateAll
 * refreshes the row.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.amuse.android.domain.model.track.contributor.Contributor;
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.TrackDetailsCallback;
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.track.items.contributors.TrackContributorItem;
import io.amuse.android.util.databinding.binders.ImageViewBindAdaptersKt;
import io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt;

public class TrackDetailsContributorItemBindingImpl extends TrackDetailsContributorItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No child ids are mapped; the constructor takes each view from its fixed slot in the bindings
   * array.
   */
  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final LinearLayout mboundView0;

  private final ImageView mboundView1;

  private final TextView mboundView2;

  // dirty flag
  private long mDirtyFlags = -1L;

  public TrackDetailsContributorItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private TrackDetailsContributorItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 means there are no observable fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0, (TextView) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.txtSubtitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x4 is the full-refresh bit, and the 0x5 mask in executeBindings includes it, so the
      // first pass binds the row even before any item is set.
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
      setItem((TrackContributorItem) variable);
    } else if (BR.callback == variableId) {
      setCallback((TrackDetailsCallback) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The item is not passed to updateRegistration, so changes inside it go unobserved; only another
   * call to this setter marks the row dirty.
   */
  public void setItem(TrackContributorItem Item) {
    this.mItem = Item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  public void setCallback(TrackDetailsCallback Callback) {
    // Stored only; no dirty bit is set, because no binding in this row reads the callback.
    this.mCallback = Callback;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and then zeroing under the lock keeps bits set by a concurrent setter for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults apply when the item or its contributor is null: artist id 0, null name and
    // roles, and a false visibility flag.
    long itemArtistId = 0;
    String itemContributorArtistName = null;
    String itemContributorRolesString = null;
    int itemContributorRolesStringLength = 0;
    boolean itemContributorRolesStringLengthGt0 = false;
    Contributor itemContributor = null;
    TrackContributorItem item = mItem;

    if ((dirtyFlags & 0x5L) != 0) {

      if (item != null) {
        // read item.contributor
        itemContributor = item.getContributor();
        // read item.rolesString
        itemContributorRolesString = item.getRolesString();
      }
      // A null item leaves itemContributor null, so this check also covers the case where no item
      // was set.
      if (itemContributor != null) {
        // read item.contributor.artistName
        itemContributorArtistName = itemContributor.getArtistName();
        // read item.contributor.artistId
        itemArtistId = itemContributor.getArtistId();
      }

      // read item.rolesString.length(), treating a missing string as empty
      itemContributorRolesStringLength = itemContributorRolesString != null ? itemContributorRolesString.length() : 0;
      // Example: a roles string of "Producer" has length 8, so true goes to bindVisibility; a null
      // or empty string gives length 0 and false.
      itemContributorRolesStringLengthGt0 = itemContributorRolesStringLength > 0;
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // The photo is bound from the artist id and name, with null passed for the last two
      // arguments.
      ImageViewBindAdaptersKt.bindArtistPhoto(this.mboundView1,
          itemArtistId,
          itemContributorArtistName,
          null,
          null);
      TextViewBindingAdapter.setText(this.mboundView2, itemContributorArtistName);
      // The subtitle text and its visibility flag both come from the same roles string, so they
      // always agree.
      TextViewBindingAdapter.setText(this.txtSubtitle, itemContributorRolesString);
      ViewBindingAdaptersKt.bindVisibility(this.txtSubtitle,
          itemContributorRolesStringLengthGt0);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 2 (0x4L): null
    flag mapping end*/
}
