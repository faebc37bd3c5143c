/*
 * Keeps the email field and the SignupOptionsViewModel in step through a bitmask of dirty flags.
 * setViewModel registers the model as observed field 0, so its property changes arrive in
 * onFieldChange and raise bit 0x1, 0x2 or 0x4, while invalidateAll raises 0x8. executeBindings
 * takes the bits under the lock and reads only the properties whose masks match. It attaches the
 * text watcher on a full invalidate and pushes the email and error into the input, while edits
 * travel back through the inverse listener into setEmail.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;
import io.amuse.android.presentation.custom.binders.InputUpdatedBindingAdapterKt;
import io.amuse.android.presentation.custom.views.InputTextUpdatedView;
import io.amuse.android.presentation.screens.authentication.signup.options.SignupOptionsViewModel;

/**
 * Binds the email input of the sign-up options to the view model in both directions and shows its
 * email error; the buttons and terms text are only looked up.
 */
public class SignupOptionsFragmentBindingImpl extends SignupOptionsFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnSignUp, 2);
    sViewsWithIds.put(R.id.btnFacebook, 3);
    sViewsWithIds.put(R.id.btnGoogle, 4);
    // Slot 1 is absent from the id map: mapBindings fills it with the email input found by its
    // binding tag, which the constructor then clears.
    sViewsWithIds.put(R.id.termsConditionsPrivacy, 5);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * The text watcher calls this on each edit: the current text is written back with setEmail, and
   * it is dropped when no view model is set.
   */
  private InverseBindingListener emailInputvalueAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String emailInputValue = InputUpdatedBindingAdapterKt.getTextString(emailInput);
      SignupOptionsViewModel viewModel = mViewModel;
      boolean viewModelJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModel.setEmail(((java.lang.String) emailInputValue));
      }
    }
  };

  public SignupOptionsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SignupOptionsFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 local field is slot 0, the view model registered in setViewModel.
    super(bindingComponent, root, 1
        , (Button) bindings[3]
        , (Button) bindings[4]
        , (Button) bindings[2]
        , (InputTextUpdatedView) bindings[1]
        , (TextView) bindings[5]
        );
    this.emailInput.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x8 is raised, but masks 0xb and 0xd both contain it, so a full pass re-reads the
        // email and the error and also attaches the text watcher.
        mDirtyFlags = 0x8L;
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
      setViewModel((SignupOptionsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable SignupOptionsViewModel ViewModel) {
    // Registration comes before the assignment so that later property changes on the new model
    // reach onFieldChange as local field 0; passing null drops the observation of the previous
    // model.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding's viewModel property are told of the swap before the rebind is
    // scheduled.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((SignupOptionsViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(SignupOptionsViewModel ViewModel, int fieldId) {
    // A fieldId of 0 is the notification for all properties at once, and it marks the whole model
    // dirty.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    if (fieldId == BR.email) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    if (fieldId == BR.emailError) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // Other properties return false, so a change the layout does not use marks nothing dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelEmail = null;
    java.lang.String viewModelEmailError = null;
    SignupOptionsViewModel viewModel = mViewModel;
    // 0xb is 0x8, 0x2 and 0x1, so the email is re-read after a full invalidate, an email change or
    // a new model. For a lone email change, 0x2 & 0xb is 0x2, so the email is read, while 0x2 &
    // 0xd is 0, so the error is left alone.
    if ((dirtyFlags & 0xbL) != 0) {
        // With a null model the value stays null, and null is pushed to the input.
        if (viewModel != null) {
          viewModelEmail = viewModel.getEmail();
        }
    }
    // 0xd is 0x8, 0x4 and 0x1, which applies the same rule to emailError.
    if ((dirtyFlags & 0xdL) != 0) {
        if (viewModel != null) {
          viewModelEmailError = viewModel.getEmailError();
        }
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Only a full invalidate attaches the watcher, so it is not added again on each email or
      // error change.
      InputUpdatedBindingAdapterKt.setTextWatcher(this.emailInput, null, null, null, emailInputvalueAttrChanged);
    }
    if ((dirtyFlags & 0xbL) != 0) {
      InputUpdatedBindingAdapterKt.setText(this.emailInput, viewModelEmail);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      InputUpdatedBindingAdapterKt.setErrorMessage(this.emailInput, viewModelEmailError);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.email
      flag 2 (0x4L): viewModel.emailError
      flag 3 (0x8L): invalidate all
    flag mapping end*/
}
