/*
 * Binds one row to a SpotifyArtistProfileItem. The artist name, follower text and image come from
 * item.spotifyArtist, and the radio button's checked state comes from item.selected. Bit 0x1 marks
 * a new item or an all-properties change, 0x2 a selected change, and 0x4 a full rebind. Taps on
 * the whole row and on the radio button both go through _internalCallbackOnClick to
 * item.onArtistClick.
 */
package io.amuse.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.BR;
import io.amuse.android.R;
import io.amuse.android.generated.callback.OnClickListener;

public class SpotifyArtistItemBindingImpl extends SpotifyArtistItemBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * linearLayout has no bound value, so it is found by id into slot 5.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linearLayout, 5);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  // listeners
  @NonNull
  private final android.view.View.OnClickListener mCallback1;
  @NonNull
  private final android.view.View.OnClickListener mCallback2;

  public SpotifyArtistItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root layout at 0, the bound views at 1 to 4, and linearLayout at 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private SpotifyArtistItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.RadioButton) bindings[4]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.btnRadio.setTag(null);
    this.imgLeft.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.txtSubtitle.setTag(null);
    this.txtTitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Drops other pending bits. 0x4 is in every mask, so the next pass rebinds all values and
        // attaches the click listeners.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((io.amuse.android.presentation.screens.authentication.signup.artist.name.SpotifyArtistProfileItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable io.amuse.android.presentation.screens.authentication.signup.artist.name.SpotifyArtistProfileItem Item) {
    // Moves observation from the previous item to this one, so its selected notifications reach
    // onChangeItem.
    updateRegistration(0, Item);
    this.mItem = Item;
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
        return onChangeItem((io.amuse.android.presentation.screens.authentication.signup.artist.name.SpotifyArtistProfileItem) object, fieldId);
    }
    return false;
  }
  /**
   * Returns true only for _all and selected. Other property ids are ignored, so a change to
   * spotifyArtist on the same item does not refresh the row until setItem or invalidateAll runs.
   */
  private boolean onChangeItem(io.amuse.android.presentation.screens.authentication.signup.artist.name.SpotifyArtistProfileItem Item, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.selected) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so notifications raised during binding are kept for the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    io.amuse.android.presentation.screens.authentication.signup.artist.name.SpotifyArtistProfileItem item = mItem;
    java.lang.String itemSpotifyArtistFollowers = null;
    boolean itemSelected = false;
    java.lang.String itemSpotifyArtistName = null;
    io.amuse.android.domain.model.spotifyArtist.SpotifyArtist itemSpotifyArtist = null;
    java.lang.String itemSpotifyArtistImageUrl = null;

    // selected is read whenever any of the three bits is set.
    if ((dirtyFlags & 0x7L) != 0) {
                if (item != null) {
                    // read item.selected
                    itemSelected = item.getSelected();
                }
        // Artist fields are read only for 0x5, so a selected change alone (0x2) re-checks the
        // radio button without reloading the image or text. A null item or a null spotifyArtist
        // leaves all three strings null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.spotifyArtist
                    itemSpotifyArtist = item.getSpotifyArtist();
                }


                if (itemSpotifyArtist != null) {
                    // read item.spotifyArtist.name
                    itemSpotifyArtistName = itemSpotifyArtist.getName();
                    // read item.spotifyArtist.imageUrl
                    itemSpotifyArtistImageUrl = itemSpotifyArtist.getImageUrl();
                    // read item.spotifyArtist.followers
                    itemSpotifyArtistFollowers = itemSpotifyArtist.getFollowers();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x5L) != 0) {

        io.amuse.android.util.databinding.binders.ImageViewBindAdaptersKt.bindImageFromUrl(this.imgLeft, itemSpotifyArtistImageUrl);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubtitle, itemSpotifyArtistFollowers);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, itemSpotifyArtistName);
    }
    // Click listeners are attached only during a full rebind.
    if ((dirtyFlags & 0x4L) != 0) {

        this.btnRadio.setOnClickListener(mCallback2);
        this.rootLayout.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnRadio, itemSelected);
    }
  }
  /**
   * Both sources call item.onArtistClick; a click while no item is set is ignored.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // item
        io.amuse.android.presentation.screens.authentication.signup.artist.name.SpotifyArtistProfileItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item != null
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onArtistClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // item
        io.amuse.android.presentation.screens.authentication.signup.artist.name.SpotifyArtistProfileItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item != null
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onArtistClick();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
