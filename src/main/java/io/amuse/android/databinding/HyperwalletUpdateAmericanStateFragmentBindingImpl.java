/*
 * Binds the US-state screen to UpdateAmericanStateViewModel. Setting the view model registers it
 * as observed field 0. Property changes then set bits in dirtyFlags: 0x2 for country, 0x4 for
 * stateError, 0x8 for americanState and 0x10 for loadInProgress, while 0x1 marks the whole object
 * and 0x20 the initial pass. executeBindings reads only the properties whose bits are set, and
 * pushes them into the inputs, the continue button and the progress bar. Edits typed into the
 * country input flow back through an inverse listener.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import io.amuse.android.R;
import io.amuse.android.util.databinding.binders.CustomViewBindersKt;
import io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt;
import io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt;

public class HyperwalletUpdateAmericanStateFragmentBindingImpl extends HyperwalletUpdateAmericanStateFragmentBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Only the two labels are found by id, in slots 5 and 6. Slots 0 to 4 come from layout tags.
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.txtTitle, 5);
    sViewsWithIds.put(R.id.txtHeader, 6);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  private final ProgressBar progressBar;

  // Inverse Binding Event Handlers
  private InverseBindingListener countryInverseListener = new InverseBindingListener() {
      // Reads the country input's current text and hands it to setCountry. If no view model is set
      // yet, the text is dropped.
      @Override
      public void onChange() {
          // pushes the country text back via viewModel.setCountry(callbackArg_0)
          java.lang.String callbackArg_0 = InputUpdatedBindingAdapterKt.getTextString(country);
          io.amuse.android.presentation.screens.wallet.hyperwallet.createUser.updateAmericanState.UpdateAmericanStateViewModel viewModel = mViewModel;
          boolean viewModelJavaLangObjectNull = false;

          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {
              viewModel.setCountry(((java.lang.String) (callbackArg_0)));
          }
      }
  };

  // dirty flag
  private  long dirtyFlags = -1L;

  public HyperwalletUpdateAmericanStateFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots, 0 to 6: root, country, state, button, progress bar, title and header.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private HyperwalletUpdateAmericanStateFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A count of 1 means one observed local field, slot 0, the view model. Slot 2 is the state
    // input, 3 the button, 1 the country input, 6 the header and 5 the title.
    super(bindingComponent, root, 1
        , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[2]
        , (android.widget.Button) bindings[3]
        , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    // Tags on the bound views are cleared before setRootTag attaches the binding to the root.
    this.americanState.setTag(null);
    this.btnContinue.setTag(null);
    this.country.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressBar = (android.widget.ProgressBar) bindings[4];
    this.progressBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 lies inside every mask in executeBindings (0x25, 0x29, 0x35, 0x23 and 0x31), so a
      // full invalidation refreshes every view. It also triggers the one-time country setup.
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((io.amuse.android.presentation.screens.wallet.hyperwallet.createUser.updateAmericanState.UpdateAmericanStateViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(@Nullable io.amuse.android.presentation.screens.wallet.hyperwallet.createUser.updateAmericanState.UpdateAmericanStateViewModel ViewModel) {
    // Registers the new object in slot 0 so that its property changes reach onFieldChange.
    // Registration must precede the assignment and the rebind.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x1 is in every mask as well, so swapping the view model re-reads all its properties.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    // Schedules a bind pass rather than running executeBindings directly.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((io.amuse.android.presentation.screens.wallet.hyperwallet.createUser.updateAmericanState.UpdateAmericanStateViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(io.amuse.android.presentation.screens.wallet.hyperwallet.createUser.updateAmericanState.UpdateAmericanStateViewModel ViewModel, int fieldId) {
    // Maps each property id to its own bit, so a later bind reads only what changed. An unknown
    // property id returns false and triggers no rebind.
    if (fieldId == io.amuse.android.BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.country) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.stateError) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.americanState) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BR.loadInProgress) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Takes a snapshot of the flags and clears them inside one lock. A change that arrives during
    // this pass sets fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String viewModelStateError = null;
    java.lang.String viewModelAmericanStateName = null;
    boolean viewModelLoadInProgress = false;
    java.lang.String viewModelCountry = null;
    io.amuse.android.domain.model.americanState.AmericanState viewModelAmericanState = null;
    io.amuse.android.presentation.screens.wallet.hyperwallet.createUser.updateAmericanState.UpdateAmericanStateViewModel viewModel = mViewModel;
    boolean actionsEnabledViewModelLoadInProgressViewModelStateErrorViewModelLoadInProgress = false;
    boolean viewModelStateErrorIsEmpty = false;

    // 0x3f covers bits 0 to 5. The two branch bits 0x40 and 0x80 are only added inside this block.
    if ((dirtyFlags & 0x3fL) != 0) {

            // Bits 0x1, 0x4 or 0x20, meaning a new view model, a stateError change or the initial
            // pass.
            if ((dirtyFlags & 0x25L) != 0) {
        if (viewModel != null) {
          // read viewModel.stateError
          viewModelStateError = viewModel.getStateError();
        }
      }
            if ((dirtyFlags & 0x29L) != 0) {
        if (viewModel != null) {
          // read viewModel.americanState
          viewModelAmericanState = viewModel.getAmericanState();
        }


        // A null state leaves the name null, and the state input's text is set from null.
        if (viewModelAmericanState != null) {
          // read viewModel.americanState.name
          viewModelAmericanStateName = viewModelAmericanState.getName();
        }
      }
            if ((dirtyFlags & 0x35L) != 0) {
        if (viewModel != null) {
          // read viewModel.loadInProgress
          viewModelLoadInProgress = viewModel.getLoadInProgress();
        }


        // Chooses a branch bit for the button expression. If not loading, 0x80 is added so that
        // stateError is read below. If loading, 0x40 is added and stateError is not needed,
        // because the result is false either way.
        if((dirtyFlags & 0x35L) != 0) {
          if(!viewModelLoadInProgress) {
                  dirtyFlags |= 0x80L;
          }
          else {
                  dirtyFlags |= 0x40L;
          }
        }


        // read !viewModel.loadInProgress
        actionsEnabledViewModelLoadInProgressViewModelStateErrorViewModelLoadInProgress = !viewModelLoadInProgress;
      }
            if ((dirtyFlags & 0x23L) != 0) {
        if (viewModel != null) {
          // read viewModel.country
          viewModelCountry = viewModel.getCountry();
        }
      }
    }

        // stateError is read again here because the 0x25 check may have skipped it. For example,
        // with dirtyFlags 0x10 and loadInProgress false, 0x35 matches and adds 0x80, but 0x25 does
        // not match.
        if ((dirtyFlags & 0x80L) != 0) {

                if (viewModel != null) {
          // read viewModel.stateError
          viewModelStateError = viewModel.getStateError();
        }


        // A null stateError leaves viewModelStateErrorIsEmpty false, so the button stays disabled.
        if (viewModelStateError != null) {
          // read viewModel.stateError.isEmpty()
          viewModelStateErrorIsEmpty = viewModelStateError.isEmpty();
        }
    }

        // The button is enabled only when not loading and stateError is non-null and empty. For
        // instance, loading false with stateError "" gives true, stateError null gives false, and
        // loading true gives false.
        if ((dirtyFlags & 0x35L) != 0) {
        if (actionsEnabledViewModelLoadInProgressViewModelStateErrorViewModelLoadInProgress) {
                    actionsEnabledViewModelLoadInProgressViewModelStateErrorViewModelLoadInProgress = viewModelStateErrorIsEmpty;
        }
        else {
                    actionsEnabledViewModelLoadInProgressViewModelStateErrorViewModelLoadInProgress = false;
        }
    }

        if ((dirtyFlags & 0x25L) != 0) {
        InputUpdatedBindingAdapterKt.setErrorMessage(this.americanState, viewModelStateError);
    }
        if ((dirtyFlags & 0x29L) != 0) {
        InputUpdatedBindingAdapterKt.setText(this.americanState, viewModelAmericanStateName);
    }
        if ((dirtyFlags & 0x35L) != 0) {
        CustomViewBindersKt.actionsEnabled(this.btnContinue, actionsEnabledViewModelLoadInProgressViewModelStateErrorViewModelLoadInProgress);
    }
        if ((dirtyFlags & 0x23L) != 0) {
        InputUpdatedBindingAdapterKt.setText(this.country, viewModelCountry);
    }
        // Runs only when 0x20 is set, that is, after invalidateAll. It locks the country input and
        // attaches the listener that feeds typed text back to setCountry.
        if ((dirtyFlags & 0x20L) != 0) {
        io.amuse.android.presentation.custom.binders.InputUpdatedBindingAdapterKt.setLockedState(this.country, true, true);
                InputUpdatedBindingAdapterKt.setTextWatcher(this.country, null, null, null,
                        countryInverseListener);
    }
        // Bits 0x1, 0x10 or 0x20. With no view model, loadInProgress stays false and that value is
        // passed to bindVisibility.
        if ((dirtyFlags & 0x31L) != 0) {
        ViewBindingAdaptersKt.bindVisibility(this.progressBar, viewModelLoadInProgress);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.country
      flag 2 (0x4L): viewModel.stateError
      flag 3 (0x8L): viewModel.americanState
      flag 4 (0x10L): viewModel.loadInProgress
      flag 5 (0x20L): null
      flag 6 (0x40L): !viewModel.loadInProgress ? viewModel.stateError.isEmpty() : false (false branch)
      flag 7 (0x80L): !viewModel.loadInProgress ? viewModel.stateError.isEmpty() : false (true branch)
    flag mapping end*/
}
