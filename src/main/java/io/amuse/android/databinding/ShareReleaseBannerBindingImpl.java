/*
 * Binds a share-release banner to a NavigationViewModel and shows the cover image of its current
 * share release status. One dirty word serves two observed slots: slot 0 watches the view model
 * (bit 0x1), slot 1 its shareReleaseStatus LiveData (bit 0x2), and invalidateAll sets 0x4.
 * executeBindings reads and clears the word, points slot 1 at the current view model's LiveData,
 * then follows view model, LiveData, value and image URL, stopping at the first null. The URL,
 * null if any link was missing, goes to bindImageFromUrl for the cover.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;

public class ShareReleaseBannerBindingImpl extends ShareReleaseBannerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The title and both buttons are found by id into slots 2 to 4; slot 1 holds the cover and
    // slot 0 the root.
    sViewsWithIds.put(R.id.share_release_title, 2);
    sViewsWithIds.put(R.id.shareBtn, 3);
    sViewsWithIds.put(R.id.laterBtn, 4);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public ShareReleaseBannerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots cover the root, cover image, title and the two buttons.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ShareReleaseBannerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observed slots: 0 for the view model and 1 for its shareReleaseStatus LiveData.
    super(bindingComponent, root, 2
        ,(com.google.android.material.imageview.ShapeableImageView) bindings[1]
        ,(com.google.android.material.button.MaterialButton) bindings[4]
        ,(com.google.android.material.button.MaterialButton) bindings[3]
        ,(android.widget.TextView) bindings[2]
        );
    // Only the cover and root need their tags cleared; the other views were found by id.
    this.imgCover.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 falls inside the 0x7 mask, so a full invalidation redoes the cover image.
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
         setViewModel((io.amuse.android.presentation.screens.navigation.NavigationViewModel) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable io.amuse.android.presentation.screens.navigation.NavigationViewModel ViewModel) {
    updateRegistration(0, ViewModel);
    // executeBindings reads the view model from this field, so it must be stored before the rebind
    // is requested.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModel((io.amuse.android.presentation.screens.navigation.NavigationViewModel) object, fieldId);
        // Slot 1 is registered in executeBindings, not here, and points at the LiveData of
        // whichever view model was current at that pass.
        case 1 :
            return onChangeViewModelShareReleaseStatus((androidx.lifecycle.MutableLiveData<io.amuse.android.data.network.model.release.share.ShareReleaseStatus>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(io.amuse.android.presentation.screens.navigation.NavigationViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShareReleaseStatus(androidx.lifecycle.MutableLiveData<io.amuse.android.data.network.model.release.share.ShareReleaseStatus> ViewModelShareReleaseStatus, int fieldId) {
    // A new LiveData value is reported with fieldId 0, so each emission sets 0x2 and triggers a
    // rebind.
    if (fieldId == 0) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each local starts null, so any missing link in the chain leaves the URL null.
    java.lang.String viewModelShareReleaseStatusImageUrl = null;
    // Read once so the whole pass uses one view model even if setViewModel runs meanwhile.
    io.amuse.android.presentation.screens.navigation.NavigationViewModel viewModel = mViewModel;
    io.amuse.android.data.network.model.release.share.ShareReleaseStatus viewModelShareReleaseStatusValue = null;
    androidx.lifecycle.MutableLiveData<io.amuse.android.data.network.model.release.share.ShareReleaseStatus> viewModelShareReleaseStatus = null;

    // Example: a LiveData emission leaves the word at 0x2, and 0x2 & 0x7 is nonzero, so the value
    // and URL are read again.
    if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.shareReleaseStatus
                    viewModelShareReleaseStatus = viewModel.getShareReleaseStatus();
                }
                // Called even when there is no view model: with null, slot 1 stops observing the
                // old LiveData instead of following a stale view model.
                updateLiveDataRegistration(1, viewModelShareReleaseStatus);


                if (viewModelShareReleaseStatus != null) {
                    // read viewModel.shareReleaseStatus.getValue()
                    viewModelShareReleaseStatusValue = viewModelShareReleaseStatus.getValue();
                }


                if (viewModelShareReleaseStatusValue != null) {
                    // read viewModel.shareReleaseStatus.getValue().getImageUrl()
                    viewModelShareReleaseStatusImageUrl = viewModelShareReleaseStatusValue.getImageUrl();
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // The cover is rebound on every pass, including with a null URL when status or view model
        // is absent.
        io.amuse.android.util.databinding.binders.ImageViewBindAdaptersKt.bindImageFromUrl(this.imgCover, viewModelShareReleaseStatusImageUrl);
    }
  }
}
