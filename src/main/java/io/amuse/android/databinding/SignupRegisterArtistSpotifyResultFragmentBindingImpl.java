/*
 * Binds the Spotify artist result screen to a RegisterArtistResultViewModel. It shows the artist's
 * image, name and follower count, and drives the confirm button and progress bar from
 * loadInProgress. Bit 0x1 marks a new view model or an all-properties change, 0x2 a loadInProgress
 * change, and 0x4 a full rebind. executeBindings applies each view group whose mask overlaps the
 * pending bits. Because only loadInProgress has its own bit, the artist fields refresh only when
 * the model is replaced or fully invalidated.
 */
package io.amuse.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.BR;
import io.amuse.android.R;

public class SignupRegisterArtistSpotifyResultFragmentBindingImpl extends SignupRegisterArtistSpotifyResultFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Only txtIsThisYou is located by id, into slot 6; it carries no bound value.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txtIsThisYou, 6);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public SignupRegisterArtistSpotifyResultFragmentBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root layout at 0, the bound views at 1 to 5, and txtIsThisYou at 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private SignupRegisterArtistSpotifyResultFragmentBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[4]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.ProgressBar) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        );
    this.btnThisIsMe.setTag(null);
    this.imgProfile.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressBar.setTag(null);
    this.txtArtistName.setTag(null);
    this.txtSpotifyFollowers.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Clears any other pending bits. 0x4 lies in both masks, 0x7 and 0x5, so the next pass
        // rebinds every view.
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
    if (BR.viewModel == variableId) {
      setViewModel((io.amuse.android.presentation.screens.createArtist.spotify.result.RegisterArtistResultViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable io.amuse.android.presentation.screens.createArtist.spotify.result.RegisterArtistResultViewModel ViewModel) {
    // Switches observation to the new view model; setting bit 0x1 then refreshes both view groups.
    updateRegistration(0, ViewModel);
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
        return onChangeViewModel((io.amuse.android.presentation.screens.createArtist.spotify.result.RegisterArtistResultViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Only _all and loadInProgress have bits. Notifications for any other property, such as
   * artistName, return false and leave the views as they are.
   */
  private boolean onChangeViewModel(io.amuse.android.presentation.screens.createArtist.spotify.result.RegisterArtistResultViewModel ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.loadInProgress) {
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
    // Snapshot and clear under the lock, so changes raised during binding set bits for the
    // following pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    io.amuse.android.presentation.screens.createArtist.spotify.result.RegisterArtistResultViewModel viewModel = mViewModel;
    java.lang.String viewModelArtistFollowerCountJavaLangObjectNull = null;
    java.lang.String stringFormatTxtSpotifyFollowersGetResourcesGetStringR_string_spotify_followersViewModelArtistFollowerCount = null;
    boolean viewModelGetLoadInProgress = false;
    boolean viewModelArtistFollowerCountIsEmpty = false;
    java.lang.String viewModelArtistName = null;
    java.lang.String viewModelArtistImageUrl = null;
    boolean viewModelGetLoadInProgressVmGetLoadInProgressBoolean0 = false;
    boolean viewModelArtistFollowerCountJavaLangObjectNull1 = false;

    // 0x7 = loadInProgress 0x2 | model 0x1 | full 0x4. The button is enabled only when no load is
    // running.
    if ((dirtyFlags & 0x7L) != 0) {



            if (viewModel != null) {
                // read viewModel.loadInProgress
                viewModelGetLoadInProgress = viewModel.getLoadInProgress();
            }


                // read !viewModel.loadInProgress
                viewModelGetLoadInProgressVmGetLoadInProgressBoolean0 = !viewModelGetLoadInProgress;
    }
    // Artist values are read only for 0x5 (model or full rebind); a loadInProgress change alone
    // (0x2) skips them.
    if ((dirtyFlags & 0x5L) != 0) {

            if (viewModel != null) {
                // read viewModel.artistFollowerCount
                viewModelArtistFollowerCountJavaLangObjectNull = viewModel.getArtistFollowerCount();
                // read viewModel.artistImageUrl
                viewModelArtistImageUrl = viewModel.getArtistImageUrl();
                // read viewModel.artistName
                viewModelArtistName = viewModel.getArtistName();
            }


                // read viewModel.artistFollowerCount != null
                viewModelArtistFollowerCountJavaLangObjectNull1 = (viewModelArtistFollowerCountJavaLangObjectNull) != (null);


                // read viewModel.artistFollowerCount.isEmpty ()
                viewModelArtistFollowerCountIsEmpty = false;
            // isEmpty is tested only on a non-null count, so a null count counts as non-empty. For
            // example, "" hides txtSpotifyFollowers, while null or "1,200" leaves it visible.
            if (viewModelArtistFollowerCountJavaLangObjectNull1) {


                viewModelArtistFollowerCountIsEmpty = viewModelArtistFollowerCountJavaLangObjectNull.isEmpty();
            }
        // The follower text is formatted from the spotify_followers string with the count as its
        // argument, even when the count is null.
        stringFormatTxtSpotifyFollowersGetResourcesGetStringR_string_spotify_followersViewModelArtistFollowerCount = java.lang.String.format(txtSpotifyFollowers.getResources().getString(R.string.spotify_followers), viewModelArtistFollowerCountJavaLangObjectNull);
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {

        // Loading disables btnThisIsMe and shows the progress bar.
        this.btnThisIsMe.setEnabled(viewModelGetLoadInProgressVmGetLoadInProgressBoolean0);
        io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.progressBar, viewModelGetLoadInProgress);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // With a null view model, the image url, the name and the follower count are all null
        // here.
        io.amuse.android.util.databinding.binders.ImageViewBindAdaptersKt.bindImageFromUrl(this.imgProfile, viewModelArtistImageUrl);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtArtistName, viewModelArtistName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSpotifyFollowers, stringFormatTxtSpotifyFollowersGetResourcesGetStringR_string_spotify_followersViewModelArtistFollowerCount);
        io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.txtSpotifyFollowers, !viewModelArtistFollowerCountIsEmpty);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
