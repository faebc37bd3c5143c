/*
 * Keeps the add-team-member screen and its view model in step in both directions. First name, last
 * name, email and artist role flow from observable fields into three input views and a radio
 * group, and edits in those views flow back through inverse listeners. Every change only sets a
 * bit in mDirtyFlags and requests a rebind; executeBindings later takes and clears the bits under
 * the object lock and refreshes only the views whose bits are set. Bits 0x1, 0x2, 0x4 and 0x8
 * track the four fields, 0x10 tracks the view model itself, and 0x20 marks a full invalidation,
 * which alone attaches the change listeners.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.amuse.android.R;

public class ActivityAddTeamMemberBindingImpl extends ActivityAddTeamMemberBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array. Slots 0 to 4 (root, first name, last name,
    // email and role group) are absent because mapBindings finds those views by their layout tags,
    // which the constructor then clears.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.scrollView, 6);
    sViewsWithIds.put(R.id.inputPhoneNumber, 7);
    sViewsWithIds.put(R.id.radioGroupArtistRoleErrorView, 8);
    sViewsWithIds.put(R.id.btnAdmin, 9);
    sViewsWithIds.put(R.id.btnMember, 10);
    sViewsWithIds.put(R.id.btnSpectator, 11);
    sViewsWithIds.put(R.id.tvRolesDescription, 12);
    sViewsWithIds.put(R.id.spaceBottom, 13);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * mapBindings walks root and fills an array of 14 slots, one per indexed view, which the private
   * constructor unpacks.
   */
  public ActivityAddTeamMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivityAddTeamMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 is the number of observable slots, matching registration ids 0 to 4 used by
    // updateRegistration and onFieldChange; each cast must match its slot's view type, or
    // construction fails with ClassCastException.
    super(bindingComponent, root, 5
        , (android.widget.RadioButton) bindings[9]
        , (android.widget.RadioButton) bindings[10]
        , (android.widget.RadioButton) bindings[11]
        , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[3]
        , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[1]
        , (io.amuse.android.presentation.custom.views.InputTextUpdatedView) bindings[2]
        , (io.amuse.android.presentation.custom.views.phoneView.PhoneView) bindings[7]
        , (android.widget.RadioGroup) bindings[4]
        , (io.amuse.android.presentation.custom.views.ErrorView) bindings[8]
        , (io.amuse.android.presentation.custom.views.SafeNestedScrollView) bindings[6]
        , (android.widget.Space) bindings[13]
        , (androidx.appcompat.widget.Toolbar) bindings[5]
        , (android.widget.TextView) bindings[12]
        );
    // The tags on the bound views served only to locate them during mapping, so they are reset to
    // null here.
    this.inputEmail.setTag(null);
    this.inputFirstName.setTag(null);
    this.inputLastName.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.radioGroupArtistRole.setTag(null);
    // Links this binding to the root view so the library can find it from the view later.
    setRootTag(root);
    // Instance initializers have already set mDirtyFlags to all ones; this narrows it to 0x20 so
    // that the first pass reads every field and attaches the listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces rather than ORs the flags: 0x20 alone is enough, because every mask tested in
      // executeBindings (0x3f, 0x31, 0x32, 0x34, 0x38, 0x20) includes it.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit, including the 0x20 left by construction, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the viewModel variable is accepted; any other id returns false and leaves the binding
    // unchanged.
    if (BR.viewModel == variableId) {
      setViewModel((io.amuse.android.presentation.screens.addMember.AddTeamMemberViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable io.amuse.android.presentation.screens.addMember.AddTeamMemberViewModel ViewModel) {
    // Slot 4 watches the view model itself and replaces any listener on the previous one; a null
    // argument leaves the slot empty.
    updateRegistration(4, ViewModel);
    this.mViewModel = ViewModel;
    synchronized (this) {
      // Bit 0x10 is part of masks 0x31, 0x32, 0x34 and 0x38, so the next pass re-reads all four
      // fields from the new view model.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration: 0 last name, 1 first name, 2 email, 3
    // artist role, 4 view model. Any other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLastName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelFirstName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelArtistRole((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
      case 4 :
        return onChangeViewModel((io.amuse.android.presentation.screens.addMember.AddTeamMemberViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLastName(androidx.databinding.ObservableField<java.lang.String> ViewModelLastName, int fieldId) {
    // Only fieldId 0 marks the field dirty; any other property id returns false, so no rebind
    // follows.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelFirstName(androidx.databinding.ObservableField<java.lang.String> ViewModelFirstName, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelArtistRole(androidx.databinding.ObservableField<java.lang.Integer> ViewModelArtistRole, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(io.amuse.android.presentation.screens.addMember.AddTeamMemberViewModel ViewModel, int fieldId) {
    // For the view model, fieldId 0 sets 0x10 and so refreshes all four fields on the next pass.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copies and clears the flags under the lock, so a change that arrives while views are being
      // updated sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    io.amuse.android.presentation.screens.addMember.AddTeamMemberViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.Integer> viewModelArtistRole = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelFirstName = null;
    int viewModelArtistRoleGet = 0;
    java.lang.String viewModelLastNameGet = null;
    java.lang.String viewModelFirstNameGet = null;
    java.lang.String viewModelEmailGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelLastName = null;

    // 0x3f covers all six bits, so any pending change enters the read phase. With a null viewModel
    // every read is skipped, and the views receive null text and role 0.
    if ((dirtyFlags & 0x3fL) != 0) {
      // Example: after a last-name edit only 0x1 is set; 0x31 matches but 0x32, 0x34 and 0x38 do
      // not, so only the last name is read and only inputLastName is updated below.
      if ((dirtyFlags & 0x31L) != 0) {
        if (viewModel != null) {
          // read viewModel.lastName
          viewModelLastName = viewModel.getLastName();
        }
        // Registering even when the field is null moves slot 0 to the current field object, so an
        // ObservableField that has been replaced no longer sets 0x1.
        updateRegistration(0, viewModelLastName);

        if (viewModelLastName != null) {
          // read viewModel.lastName.get()
          viewModelLastNameGet = viewModelLastName.get();
        }
      }
      if ((dirtyFlags & 0x32L) != 0) {
        if (viewModel != null) {
          // read viewModel.firstName
          viewModelFirstName = viewModel.getFirstName();
        }
        updateRegistration(1, viewModelFirstName);

        if (viewModelFirstName != null) {
          // read viewModel.firstName.get()
          viewModelFirstNameGet = viewModelFirstName.get();
        }
      }
      if ((dirtyFlags & 0x34L) != 0) {
        if (viewModel != null) {
          // read viewModel.email
          viewModelEmail = viewModel.getEmail();
        }
        updateRegistration(2, viewModelEmail);

        if (viewModelEmail != null) {
          // read viewModel.email.get()
          viewModelEmailGet = viewModelEmail.get();
        }
      }
      if ((dirtyFlags & 0x38L) != 0) {
        if (viewModel != null) {
          // read viewModel.artistRole
          viewModelArtistRole = viewModel.getArtistRole();
        }
        updateRegistration(3, viewModelArtistRole);

        if (viewModelArtistRole != null) {
          // read viewModel.artistRole.get(), null counts as 0
          viewModelArtistRoleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelArtistRole.get());
        }
      }
    }
    // Writes run after all reads, each under the same mask as its read, so a view is touched only
    // when its value was re-read in this pass.
    if ((dirtyFlags & 0x34L) != 0) {
      io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.inputEmail, viewModelEmailGet);
    }
    // Only a full invalidation (0x20) attaches the text watchers and the radio listener;
    // setViewModel and field changes leave the listeners from the first pass in place.
    if ((dirtyFlags & 0x20L) != 0) {
      io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.inputEmail, null, null, null, inputEmailvalueAttrChanged);
      io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.inputFirstName, null, null, null, inputFirstNamevalueAttrChanged);
      io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setTextWatcher(this.inputLastName, null, null, null, inputLastNamevalueAttrChanged);
      androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.radioGroupArtistRole, null, radioGroupArtistRoleandroidCheckedButtonAttrChanged);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.inputFirstName, viewModelFirstNameGet);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.setText(this.inputLastName, viewModelLastNameGet);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      // artistRole holds a RadioButton view id, because the inverse listener stores
      // getCheckedRadioButtonId(); here it selects the matching button.
      androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.radioGroupArtistRole, viewModelArtistRoleGet);
    }
  }
  // Inverse Binding Event Handlers
  private androidx.databinding.InverseBindingListener inputEmailvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
    // Runs when inputEmail's text changes and copies that text into viewModel.email. With a null
    // view model or a null email field, the edit is not stored.
    @Override
    public void onChange() {
      // Inverse of viewModel.email.get()
      //         is viewModel.email.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.getTextString(inputEmail);
      // localize variables for thread safety
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.email != null
      boolean viewModelEmailJavaLangObjectNull = false;
      // viewModel.email
      androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
      // viewModel
      io.amuse.android.presentation.screens.addMember.AddTeamMemberViewModel viewModel = mViewModel;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelEmail = viewModel.getEmail();

        viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
        if (viewModelEmailJavaLangObjectNull) {
          viewModelEmail.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Same pattern for inputFirstName writing into viewModel.firstName; nothing is written when the
   * view model or its field is null.
   */
  private androidx.databinding.InverseBindingListener inputFirstNamevalueAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.firstName.get()
      //         is viewModel.firstName.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.getTextString(inputFirstName);
      // localize variables for thread safety
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.firstName != null
      boolean viewModelFirstNameJavaLangObjectNull = false;
      // viewModel.firstName
      androidx.databinding.ObservableField<java.lang.String> viewModelFirstName = null;
      // viewModel
      io.amuse.android.presentation.screens.addMember.AddTeamMemberViewModel viewModel = mViewModel;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelFirstName = viewModel.getFirstName();

        viewModelFirstNameJavaLangObjectNull = (viewModelFirstName) != (null);
        if (viewModelFirstNameJavaLangObjectNull) {
          viewModelFirstName.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Same pattern for inputLastName writing into viewModel.lastName, with the same two null checks.
   */
  private androidx.databinding.InverseBindingListener inputLastNamevalueAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.lastName.get()
      //         is viewModel.lastName.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = io.amuse.android.util.databinding.binders.InputUpdatedBindingAdapterKt.getTextString(inputLastName);
      // localize variables for thread safety
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.lastName
      androidx.databinding.ObservableField<java.lang.String> viewModelLastName = null;
      // viewModel.lastName != null
      boolean viewModelLastNameJavaLangObjectNull = false;
      // viewModel
      io.amuse.android.presentation.screens.addMember.AddTeamMemberViewModel viewModel = mViewModel;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelLastName = viewModel.getLastName();

        viewModelLastNameJavaLangObjectNull = (viewModelLastName) != (null);
        if (viewModelLastNameJavaLangObjectNull) {
          viewModelLastName.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Copies the checked button's view id into viewModel.artistRole. When no button is checked,
   * Android's RadioGroup reports -1, which is stored as is. The first flag holds the view-model
   * null check and is then reused for the field check.
   */
  private androidx.databinding.InverseBindingListener radioGroupArtistRoleandroidCheckedButtonAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.artistRole.get()
      //         is viewModel.artistRole.set((int) callbackArg_0)
      int callbackArg_0 = radioGroupArtistRole.getCheckedRadioButtonId();
      // localize variables for thread safety
      // viewModel.artistRole != null
      boolean viewModelArtistRoleJavaLangObjectNull = false;
      // viewModel.artistRole
      androidx.databinding.ObservableField<java.lang.Integer> viewModelArtistRole = null;
      // viewModel
      io.amuse.android.presentation.screens.addMember.AddTeamMemberViewModel viewModel = mViewModel;

      viewModelArtistRoleJavaLangObjectNull = (viewModel) != (null);
      if (viewModelArtistRoleJavaLangObjectNull) {

        viewModelArtistRole = viewModel.getArtistRole();

        viewModelArtistRoleJavaLangObjectNull = (viewModelArtistRole) != (null);
        if (viewModelArtistRoleJavaLangObjectNull) {
          viewModelArtistRole.set(((int) (callbackArg_0)));
        }
      }
    }
  };
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
