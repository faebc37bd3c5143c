/*
 * Binds the Spotify-link signup screen to a RegisterArtistSpotifyLinkViewModel. Each view-model
 * property change sets a bit in mDirtyFlags, and executeBindings later reads those bits to refresh
 * only the affected views. Text typed into artistNameEdit flows back through an inverse listener
 * into setSpotifyUrl. Taps on the tutorial heading and on the chevron both route through
 * _internalCallbackOnClick to toggle the expanded state. setViewModel registers the view model as
 * the single observed field, so its property notifications arrive in onChangeViewModel. Bit 0x20
 * marks a full rebind, and only that pass attaches the text watcher and click listeners.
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

public class SignupRegisterArtistSpotifyLinkFragmentBindingImpl
    extends SignupRegisterArtistSpotifyLinkFragmentBinding
    implements OnClickListener.Listener {

  /**
   * No included layouts, so mapBindings has no nested bindings to create for this screen.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Views with no bound expressions, located by id into binding slots 7 to 11 rather than by tag.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txtRegisterProfileTitle, 7);
    sViewsWithIds.put(R.id.txtRegisterProfileDescription, 8);
    sViewsWithIds.put(R.id.txtSpotifyTutorialSteps1to3, 9);
    sViewsWithIds.put(R.id.imgSpotifyTutorial, 10);
    sViewsWithIds.put(R.id.txtSpotifyTutorialStep4, 11);
  }

  // views
  @NonNull
  private final android.widget.ScrollView scrollView;
  @NonNull
  private final androidx.constraintlayout.helper.widget.Flow flowLayout;
  // listeners
  @NonNull
  private final android.view.View.OnClickListener headingClickCallback;
  @Nullable
  private final android.view.View.OnClickListener chevronClickCallback;
  /**
   * Inverse binding for artistNameEdit: copies the edit's current text into
   * viewModel.setSpotifyUrl, and drops the change when no view model is set. It is attached only
   * during the full-rebind pass.
   */
  private androidx.databinding.InverseBindingListener artistNameEditvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.spotifyUrl()
      //         is viewModel.setSpotifyUrl((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.getTextString(artistNameEdit);
      // localize variables for thread safety
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      io.amuse.android.presentation.screens.createArtist.spotify.link.RegisterArtistSpotifyLinkViewModel viewModel = mViewModel;
      // viewModel != null
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




        viewModel.setSpotifyUrl(((java.lang.String) (callbackArg_0)));
      }
    }
  };

  public SignupRegisterArtistSpotifyLinkFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots cover indices 0 to 11: the bound views at 0 to 6 and the id-mapped views at 7
    // to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private SignupRegisterArtistSpotifyLinkFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields; slot 0 is the view model, which matches
    // updateRegistration(0, …) and the case 0 in onFieldChange.
    super(bindingComponent, root, 1
        , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[1]
        , (android.widget.Button) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ProgressBar) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[9]
        );
    // The tags that mapBindings used to locate the bound views are cleared once the views are held
    // in fields.
    this.artistNameEdit.setTag(null);
    this.btnNext.setTag(null);
    this.imgChevron.setTag(null);
    this.scrollView = (android.widget.ScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.flowLayout = (androidx.constraintlayout.helper.widget.Flow) bindings[5];
    this.flowLayout.setTag(null);
    this.progressBar.setTag(null);
    this.txtSpotifyLinkTutorialHeading.setTag(null);
    setRootTag(root);
    // listeners
    this.headingClickCallback = new OnClickListener(this, 1);
    this.chevronClickCallback = new OnClickListener(this, 2);
    invalidateAll();
  }

  /**
   * Replaces any pending bits with 0x20 alone. Every group mask includes 0x20, so the next pass
   * re-reads every property and reattaches the listeners.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  /**
   * True while any dirty bit is still waiting for executeBindings.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Accepts only BR.viewModel and returns false for any other id, so callers can tell the variable
   * is not part of this layout.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((io.amuse.android.presentation.screens.createArtist.spotify.link.RegisterArtistSpotifyLinkViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable io.amuse.android.presentation.screens.createArtist.spotify.link.RegisterArtistSpotifyLinkViewModel ViewModel) {
    // Moves the property-change observer from the previous view model to this one; with null, no
    // model is observed.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 is part of every group mask, so a new view model refreshes all bound views on the
      // next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((io.amuse.android.presentation.screens.createArtist.spotify.link.RegisterArtistSpotifyLinkViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Maps each notified property to its own bit and returns true to request a rebind. Unknown
   * property ids return false and cause no update.
   */
  private boolean onChangeViewModel(io.amuse.android.presentation.screens.createArtist.spotify.link.RegisterArtistSpotifyLinkViewModel ViewModel, int fieldId) {
    // BR._all means any property may have changed, so it is handled like a new view model.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.errorMessage) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.spotifyUrl) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.loadInProgress) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BR.expanded) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  /**
   * Applies pending updates. Each group mask combines one property bit with 0x1 (new model) and
   * 0x20 (full rebind); for example, 0x31 = expanded 0x10 | 0x20 | 0x1.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock means notifications that arrive during this
    // pass set fresh bits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelSpotifyUrl = null;
    java.lang.String viewModelErrorMessage = null;
    boolean viewModelChevronRotation = false;
    boolean viewModelGetLoadInProgress = false;
    android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableImgChevronContextViewModelExpandedBooleanTrueImgChevronContextGetDrawableIdChevronUpIconImgChevronContextGetDrawableIdChevronDownIcon = null;
    boolean viewModelGetLoadInProgressVmGetLoadInProgressBoolean0 = false;
    io.amuse.android.presentation.screens.createArtist.spotify.link.RegisterArtistSpotifyLinkViewModel viewModel = mViewModel;

    // 0x3f covers all six bits. With a null view model every value keeps its default: null text
    // and false flags.
    if ((dirtyFlags & 0x3fL) != 0) {



        if (((dirtyFlags & 0x25L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.spotifyUrl
                    viewModelSpotifyUrl = viewModel.getSpotifyUrl();
                }
        }
        // The next button is enabled only while no load is running, so the negated flag is derived
        // here alongside the raw one.
        if (((dirtyFlags & 0x29L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.loadInProgress
                    viewModelGetLoadInProgress = viewModel.getLoadInProgress();
                }


                // read !viewModel.loadInProgress
                viewModelGetLoadInProgressVmGetLoadInProgressBoolean0 = !viewModelGetLoadInProgress;
        }
        // For example, expanded true picks chevron_up_icon, while false or a null view model picks
        // chevron_down_icon, loaded with imgChevron's context.
        if (((dirtyFlags & 0x31L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.expanded
                    viewModelChevronRotation = viewModel.getExpanded();
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelChevronRotation) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read viewModel.expanded ? @drawable/chevron_up_icon : @drawable/chevron_down_icon
                androidxAppcompatResourcesGetDrawableImgChevronContextViewModelExpandedBooleanTrueImgChevronContextGetDrawableIdChevronUpIconImgChevronContextGetDrawableIdChevronDownIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(imgChevron.getContext(), viewModelChevronRotation ? R.drawable.chevron_up_icon : R.drawable.chevron_down_icon);
        }
        if (((dirtyFlags & 0x23L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.errorMessage
                    viewModelErrorMessage = viewModel.getErrorMessage();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x23L) != 0) {

        // The error text is pushed only when errorMessage (0x2), the model (0x1) or a full rebind
        // (0x20) is flagged; a change to expanded alone leaves it untouched.
        io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setErrorMessage(this.artistNameEdit, viewModelErrorMessage);
    }
    if ((dirtyFlags & 0x25L) != 0) {

        io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.artistNameEdit, viewModelSpotifyUrl);
    }
    // Only the full-rebind bit attaches the text watcher and click listeners, so they are set once
    // per invalidateAll rather than on every property change.
    if ((dirtyFlags & 0x20L) != 0) {

        // artistNameEditvalueAttrChanged is passed as the last argument, so edits reach
        // setSpotifyUrl.
        io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.artistNameEdit, null, null, null, artistNameEditvalueAttrChanged);
        this.imgChevron.setOnClickListener(this.chevronClickCallback);
        this.txtSpotifyLinkTutorialHeading.setOnClickListener(this.headingClickCallback);
    }
    if ((dirtyFlags & 0x29L) != 0) {

        // While loading, next is disabled and the progress bar is shown; when loadInProgress turns
        // false, the reverse holds.
        this.btnNext.setEnabled(viewModelGetLoadInProgressVmGetLoadInProgressBoolean0);
        io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt.bindVisibility(this.progressBar, viewModelGetLoadInProgress);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgChevron, androidxAppcompatResourcesGetDrawableImgChevronContextViewModelExpandedBooleanTrueImgChevronContextGetDrawableIdChevronUpIconImgChevronContextGetDrawableIdChevronDownIcon);
        // flowLayout is cross-faded in when expanded and out when collapsed, in step with the
        // chevron icon chosen above.
        io.amuse.android.util.databinding.binders.AnimationBindersKt.crossFadeShowHide(this.flowLayout, viewModelChevronRotation);
    }
  }
  /**
   * Dispatches clicks by source id: 1 is the tutorial heading and 2 is the chevron. Both toggle
   * changeExpandedState, and a click while no view model is set does nothing.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // viewModel
        io.amuse.android.presentation.screens.createArtist.spotify.link.RegisterArtistSpotifyLinkViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.changeExpandedState();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel
        io.amuse.android.presentation.screens.createArtist.spotify.link.RegisterArtistSpotifyLinkViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.changeExpandedState();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
