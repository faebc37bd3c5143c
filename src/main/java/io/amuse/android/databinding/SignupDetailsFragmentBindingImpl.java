/*
 * Keeps a signup-details form and a SignupDetailsViewModel in sync in both directions. Changes
 * reported by the view model set bits in mDirtyFlags through onFieldChange and onChangeViewModel,
 * and setViewModel sets the bit for a whole new model. Each pass of executeBindings snapshots and
 * clears those bits, calls only the getters whose bits are set and pushes the values into the
 * matching views. In the other direction, six inverse listeners, attached once on the first full
 * pass, copy user edits from the text inputs and check boxes back into the view model setters.
 * Every read and update of mDirtyFlags happens under the binding's own lock.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import io.amuse.android.R;
import io.amuse.android.presentation.custom.binders.InputUpdatedBindingAdapterKt;
import io.amuse.android.presentation.custom.views.InputTextUpdatedView;
import io.amuse.android.presentation.screens.authentication.signup.details.SignupDetailsViewModel;
import io.amuse.android.presentation.views.PhoneInputView;
import io.amuse.android.util.databinding.binders.PhoneNumberBindingAdaptersKt;
import io.amuse.android.util.databinding.binders.TextViewBindAdaptersKt;
import io.amuse.android.util.databinding.binders.ViewBindingAdaptersKt;

public class SignupDetailsFragmentBindingImpl extends SignupDetailsFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Only the barrier is located by its resource id, into slot 11 of the bindings array; the other
   * views are located by their binding tags into slots 0 to 10. sIncludes is null because the
   * layout brings in no included bindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.barrier, 11);
  }

  // views
  @NonNull
  private final ScrollView mboundView0;

  // listeners
  private InverseBindingListener confirmAgeCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
    // Runs when the age check box changes state: it reads the new state from the view and stores
    // it through setAgeConfirmed. It reads mViewModel at change time, so it follows whatever model
    // setViewModel installed last, and it does nothing while no model is set.
    @Override
    public void onChange() {
      // Inverse of viewModel.ageConfirmed
      boolean ageConfirmedCheckBox = confirmAgeCheckBox.isChecked();
      // viewModel
      SignupDetailsViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




        viewModel.setAgeConfirmed(((boolean) ageConfirmedCheckBox));
      }
    }
  };
  /**
   * Copies the email input's text, read through getTextString, into the view model. It is skipped
   * when no view model is bound, so edits made before setViewModel are not stored anywhere.
   */
  private InverseBindingListener emailInputvalueAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.email
      String emailInputValue = InputUpdatedBindingAdapterKt.getTextString(emailInput);
      // viewModel
      SignupDetailsViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




        viewModel.setEmail(((java.lang.String) emailInputValue));
      }
    }
  };
  /**
   * Same pattern as the email listener, for the first name input, writing through setFirstName.
   */
  private InverseBindingListener firstNamevalueAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.firstName
      String firstNameValue = InputUpdatedBindingAdapterKt.getTextString(firstName);
      // viewModel
      SignupDetailsViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




        viewModel.setFirstName(((java.lang.String) firstNameValue));
      }
    }
  };
  /**
   * Writes edits of the last name input through setLastName, only when a view model is present.
   */
  private InverseBindingListener lastNamevalueAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.lastName
      String lastNameValue = InputUpdatedBindingAdapterKt.getTextString(lastName);
      // viewModel
      SignupDetailsViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




        viewModel.setLastName(((java.lang.String) lastNameValue));
      }
    }
  };
  /**
   * Writes edits of the password input through setPassword, behind the same null check as the
   * other listeners.
   */
  private InverseBindingListener passwordvalueAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.password
      String passwordValue = InputUpdatedBindingAdapterKt.getTextString(password);
      // viewModel
      SignupDetailsViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




        viewModel.setPassword(((java.lang.String) passwordValue));
      }
    }
  };
  /**
   * Stores the newsletter check box state through setNewsLetterEnabled; this listener and the age
   * listener are the two that read a boolean with isChecked rather than text.
   */
  private InverseBindingListener sendUpdatesCheckboxandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.newsLetterEnabled
      boolean newsLetterEnabledCheckbox = sendUpdatesCheckbox.isChecked();
      // viewModel
      SignupDetailsViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




        viewModel.setNewsLetterEnabled(((boolean) newsLetterEnabledCheckbox));
      }
    }
  };


  /**
   * mapBindings walks the inflated view tree once and returns an array of 12 slots, one for each
   * view this binding keeps; the private constructor then casts the slots into typed fields.
   */
  public SignupDetailsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private SignupDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 1 reserves observer slot 0 for the view model. Each view's array
    // index decides which field it lands in: for example, slot 1 is the email input and slot 2 the
    // newsletter check box. This order must match the slots mapBindings filled.
    super(bindingComponent, root, 1
        , (Barrier) bindings[11]
        , (Button) bindings[9]
        , (CheckBox) bindings[8]
        , (InputTextUpdatedView) bindings[6]
        , (InputTextUpdatedView) bindings[1]
        , (InputTextUpdatedView) bindings[3]
        , (InputTextUpdatedView) bindings[4]
        , (InputTextUpdatedView) bindings[5]
        , (PhoneInputView) bindings[7]
        , (ProgressBar) bindings[10]
        , (CheckBox) bindings[2]
        );
    // The views' tags were needed only so mapBindings could find them; they are reset to null once
    // the views are held in fields.
    this.btnNext.setTag(null);
    this.confirmAgeCheckBox.setTag(null);
    this.country.setTag(null);
    this.emailInput.setTag(null);
    this.firstName.setTag(null);
    this.lastName.setTag(null);
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.password.setTag(null);
    this.phone.setTag(null);
    this.progressBar.setTag(null);
    this.sendUpdatesCheckbox.setTag(null);
    // Points the root's tag back at this binding, so the binding can later be looked up from the
    // root view.
    setRootTag(root);
    // Sets the invalidate-all bit, so the first pass writes every view value and attaches the
    // inverse listeners.
    invalidateAll();
  }

  /**
   * Replaces all pending bits, including the all-ones starting value of mDirtyFlags, with bit 21
   * alone. Every block in executeBindings tests a mask that contains 0x200000, so that one bit is
   * enough to refresh everything.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x200000L;
    }
    requestRebind();
  }

  /**
   * Any set bit means a pass is due; the lock keeps the read consistent with concurrent flag
   * updates.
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
   * Accepts only BR.viewModel. Any other id returns false, so a caller can tell the variable does
   * not belong to this layout; a value of the wrong type fails the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((io.amuse.android.presentation.screens.authentication.signup.details.SignupDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The registration comes before the field is stored, so the old model stops reporting and the
   * new one starts reporting into onFieldChange under slot 0. Bit 0 then forces every getter to be
   * read again, because every mask in executeBindings includes 0x1. Passing null is allowed and
   * leaves all views at the defaults set up in executeBindings.
   */
  public void setViewModel(@Nullable SignupDetailsViewModel ViewModel) {
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  /**
   * Slot 0 is the only registered observable, so any other slot is ignored and returns false,
   * which means no rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((io.amuse.android.presentation.screens.authentication.signup.details.SignupDetailsViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Turns a property id reported by the view model into the dirty bits listed in the flag mapping.
   * Returning true schedules a rebind; an id not handled here returns false and changes nothing.
   */
  private boolean onChangeViewModel(SignupDetailsViewModel ViewModel, int fieldId) {
    // Field id 0 means the model reported that every property changed; it is treated like a new
    // model by setting bit 0.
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
    // socialSignup sets two bits, 0x8 and 0x200, because its value feeds both the email lock state
    // and the negated value used for the password view's visibility. For example, 0x208 matches
    // both mask 0x200009 and mask 0x200201.
    if (fieldId == BR.socialSignup) {
      synchronized(this) {
          mDirtyFlags |= 0x208L;
      }
      return true;
    }
    if (fieldId == BR.newsLetterEnabled) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    if (fieldId == BR.firstName) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    if (fieldId == BR.firstNameError) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    if (fieldId == BR.lastName) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    if (fieldId == BR.lastNameError) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    if (fieldId == BR.password) {
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    if (fieldId == BR.passwordError) {
      synchronized(this) {
          mDirtyFlags |= 0x800L;
      }
      return true;
    }
    if (fieldId == BR.country) {
      synchronized(this) {
          mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    if (fieldId == BR.phoneFlagEmoji) {
      synchronized(this) {
          mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    if (fieldId == BR.phoneNumberCountryDialingCode) {
      synchronized(this) {
          mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    if (fieldId == BR.phoneIsoCountryCode) {
      synchronized(this) {
          mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    if (fieldId == BR.formattedNumber) {
      synchronized(this) {
          mDirtyFlags |= 0x10000L;
      }
      return true;
    }
    if (fieldId == BR.phoneError) {
      synchronized(this) {
          mDirtyFlags |= 0x20000L;
      }
      return true;
    }
    if (fieldId == BR.ageConfirmed) {
      synchronized(this) {
          mDirtyFlags |= 0x40000L;
      }
      return true;
    }
    if (fieldId == BR.ageConfirmedError) {
      synchronized(this) {
          mDirtyFlags |= 0x80000L;
      }
      return true;
    }
    if (fieldId == BR.loadInProgress) {
      synchronized(this) {
          mDirtyFlags |= 0x100000L;
      }
      return true;
    }
    return false;
  }

  /**
   * Each block tests a mask made of the invalidate-all bit 0x200000, the new-model bit 0x1 and the
   * bits of the properties it depends on, so a getter is called only when something it reads may
   * have changed. All reads come first and all view writes second, each guarded by the same mask.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking the bits and clearing them in one locked step means changes reported during this pass
    // set fresh bits and trigger another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults are what the views receive when mViewModel is null: null strings, false and
    // 0. As a result the next button ends up enabled and the password visibility value is true.
    java.lang.String viewModelLastNameError = null;
    boolean viewModelLoadInProgress = false;
    java.lang.String viewModelFirstNameError = null;
    boolean viewModelAgeConfirmed = false;
    java.lang.String viewModelCountry = null;
    java.lang.String viewModelPasswordError = null;
    java.lang.String viewModelEmailError = null;
    java.lang.String viewModelPhoneFlagEmoji = null;
    java.lang.String viewModelEmail = null;
    boolean viewModelSocialSignup = false;
    boolean viewModelSocialSignupNot = false;
    int viewModelPhoneNumberCountryDialingCode = 0;
    java.lang.String viewModelLastName = null;
    java.lang.String viewModelFirstName = null;
    boolean viewModelLoadInProgressNot = false;
    java.lang.String viewModelPassword = null;
    java.lang.String viewModelPhoneIsoCountryCode = null;
    boolean viewModelAgeConfirmedError = false;
    boolean viewModelPhoneError = false;
    boolean viewModelNewsLetterEnabled = false;
    java.lang.String viewModelFormattedNumber = null;

    SignupDetailsViewModel viewModel = mViewModel;

    // Mask 0x300001 combines bit 21, bit 20 and bit 0. A loadInProgress report alone sets
    // 0x100000, which matches here and in no other mask, so only the button and the progress bar
    // are touched.
    if ((dirtyFlags & 0x300001L) != 0) {



        if (viewModel != null) {
          // read viewModel.getLoadInProgress()
          viewModelLoadInProgress = viewModel.getLoadInProgress();
        }


        // read !(viewModel.getLoadInProgress())
        viewModelLoadInProgressNot = !viewModelLoadInProgress;
    }
    if ((dirtyFlags & 0x240001L) != 0) {



        if (viewModel != null) {
          // read viewModel.getAgeConfirmed()
          viewModelAgeConfirmed = viewModel.getAgeConfirmed();
        }
    }
    if ((dirtyFlags & 0x280001L) != 0) {



        if (viewModel != null) {
          // read viewModel.getAgeConfirmedError()
          viewModelAgeConfirmedError = viewModel.getAgeConfirmedError();
        }
    }
    if ((dirtyFlags & 0x200003L) != 0) {



        if (viewModel != null) {
          // read viewModel.getEmail()
          viewModelEmail = viewModel.getEmail();
        }
    }
    if ((dirtyFlags & 0x200041L) != 0) {



        if (viewModel != null) {
          // read viewModel.getFirstNameError()
          viewModelFirstNameError = viewModel.getFirstNameError();
        }
    }
    if ((dirtyFlags & 0x201001L) != 0) {



        if (viewModel != null) {
          // read viewModel.getCountry()
          viewModelCountry = viewModel.getCountry();
        }
    }
    if ((dirtyFlags & 0x200021L) != 0) {



        if (viewModel != null) {
          // read viewModel.getFirstName()
          viewModelFirstName = viewModel.getFirstName();
        }
    }
    if ((dirtyFlags & 0x200101L) != 0) {



        if (viewModel != null) {
          // read viewModel.getLastNameError()
          viewModelLastNameError = viewModel.getLastNameError();
        }
    }
    if ((dirtyFlags & 0x200005L) != 0) {



        if (viewModel != null) {
          // read viewModel.getEmailError()
          viewModelEmailError = viewModel.getEmailError();
        }
    }
    // The negation is computed even with no model, which gives true from the false default.
    if ((dirtyFlags & 0x200201L) != 0) {
        boolean socialSignup = false;


        if (viewModel != null) {
          // read viewModel.isSocialSignup()
          socialSignup = viewModel.isSocialSignup();
        }


        // read !(viewModel.isSocialSignup())
        viewModelSocialSignupNot = !socialSignup;
    }
    if ((dirtyFlags & 0x220001L) != 0) {



        if (viewModel != null) {
          // read viewModel.getPhoneError()
          viewModelPhoneError = viewModel.getPhoneError();
        }
    }
    if ((dirtyFlags & 0x200401L) != 0) {



        if (viewModel != null) {
          // read viewModel.getPassword()
          viewModelPassword = viewModel.getPassword();
        }
    }
    if ((dirtyFlags & 0x200011L) != 0) {



        if (viewModel != null) {
          // read viewModel.getNewsLetterEnabled()
          viewModelNewsLetterEnabled = viewModel.getNewsLetterEnabled();
        }
    }
    // The four phone values are read together because setPhoneData takes them all. A change to any
    // one of bits 13 to 16 (0x1e000) reloads all four.
    if ((dirtyFlags & 0x21e001L) != 0) {



        if (viewModel != null) {
          // read viewModel.getPhoneIsoCountryCode()
          viewModelPhoneIsoCountryCode = viewModel.getPhoneIsoCountryCode();
          // read viewModel.getPhoneNumberCountryDialingCode()
          viewModelPhoneNumberCountryDialingCode = viewModel.getPhoneNumberCountryDialingCode();
          // read viewModel.getPhoneFlagEmoji()
          viewModelPhoneFlagEmoji = viewModel.getPhoneFlagEmoji();
          // read viewModel.getFormattedNumber()
          viewModelFormattedNumber = viewModel.getFormattedNumber();
        }
    }
    // isSocialSignup is read again here under bit 3 for the email lock state, separately from the
    // negated copy read under bit 9.
    if ((dirtyFlags & 0x200009L) != 0) {



        if (viewModel != null) {
          // read viewModel.isSocialSignup()
          viewModelSocialSignup = viewModel.isSocialSignup();
        }
    }
    if ((dirtyFlags & 0x200081L) != 0) {



        if (viewModel != null) {
          // read viewModel.getLastName()
          viewModelLastName = viewModel.getLastName();
        }
    }
    if ((dirtyFlags & 0x200801L) != 0) {



        if (viewModel != null) {
          // read viewModel.getPasswordError()
          viewModelPasswordError = viewModel.getPasswordError();
        }
    }
    // The next button is enabled only while loadInProgress is false, and the progress bar gets the
    // value without negation.
    if ((dirtyFlags & 0x300001L) != 0) {

      this.btnNext.setEnabled(viewModelLoadInProgressNot);
      ViewBindingAdaptersKt.bindVisibility(this.progressBar, viewModelLoadInProgress);
    }
    if ((dirtyFlags & 0x240001L) != 0) {

      CompoundButtonBindingAdapter.setChecked(this.confirmAgeCheckBox, viewModelAgeConfirmed);
    }
    if ((dirtyFlags & 0x280001L) != 0) {

      TextViewBindAdaptersKt.showError(this.confirmAgeCheckBox, viewModelAgeConfirmedError);
    }
    // Only the invalidate-all bit attaches the inverse listeners, so they are set once on the
    // first pass and are not reattached by setViewModel. A model swap needs no new listeners
    // because each listener reads mViewModel when it fires.
    if ((dirtyFlags & 0x200000L) != 0) {

      CompoundButtonBindingAdapter.setListeners(this.confirmAgeCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, confirmAgeCheckBoxandroidCheckedAttrChanged);
      InputUpdatedBindingAdapterKt.setTextWatcher(this.emailInput, null, null, null, emailInputvalueAttrChanged);
      InputUpdatedBindingAdapterKt.setTextWatcher(this.firstName, null, null, null, firstNamevalueAttrChanged);
      InputUpdatedBindingAdapterKt.setTextWatcher(this.lastName, null, null, null, lastNamevalueAttrChanged);
      InputUpdatedBindingAdapterKt.setTextWatcher(this.password, null, null, null, passwordvalueAttrChanged);
      CompoundButtonBindingAdapter.setListeners(this.sendUpdatesCheckbox, (android.widget.CompoundButton.OnCheckedChangeListener)null, sendUpdatesCheckboxandroidCheckedAttrChanged);
    }
    if ((dirtyFlags & 0x201001L) != 0) {

      InputUpdatedBindingAdapterKt.setText(this.country, viewModelCountry);
    }
    if ((dirtyFlags & 0x200003L) != 0) {

      InputUpdatedBindingAdapterKt.setText(this.emailInput, viewModelEmail);
    }
    if ((dirtyFlags & 0x200005L) != 0) {

      InputUpdatedBindingAdapterKt.setErrorMessage(this.emailInput, viewModelEmailError);
    }
    if ((dirtyFlags & 0x200009L) != 0) {

      // The email input's locked state gets a fixed TRUE together with the socialSignup value.
      InputUpdatedBindingAdapterKt.setLockedState(this.emailInput, Boolean.TRUE, viewModelSocialSignup);
    }
    if ((dirtyFlags & 0x200021L) != 0) {

      InputUpdatedBindingAdapterKt.setText(this.firstName, viewModelFirstName);
    }
    if ((dirtyFlags & 0x200041L) != 0) {

      InputUpdatedBindingAdapterKt.setErrorMessage(this.firstName, viewModelFirstNameError);
    }
    if ((dirtyFlags & 0x200081L) != 0) {

      InputUpdatedBindingAdapterKt.setText(this.lastName, viewModelLastName);
    }
    if ((dirtyFlags & 0x200101L) != 0) {

      InputUpdatedBindingAdapterKt.setErrorMessage(this.lastName, viewModelLastNameError);
    }
    if ((dirtyFlags & 0x200201L) != 0) {

      ViewBindingAdaptersKt.bindVisibility(this.password, viewModelSocialSignupNot);
    }
    if ((dirtyFlags & 0x200401L) != 0) {

      InputUpdatedBindingAdapterKt.setText(this.password, viewModelPassword);
    }
    if ((dirtyFlags & 0x200801L) != 0) {

      InputUpdatedBindingAdapterKt.setErrorMessage(this.password, viewModelPasswordError);
    }
    if ((dirtyFlags & 0x220001L) != 0) {

      PhoneNumberBindingAdaptersKt.setError(this.phone, viewModelPhoneError);
    }
    if ((dirtyFlags & 0x21e001L) != 0) {

      // All four phone values go in one call, with a fixed false as the last argument.
      PhoneNumberBindingAdaptersKt.setPhoneData(this.phone, viewModelPhoneFlagEmoji, viewModelPhoneNumberCountryDialingCode, viewModelPhoneIsoCountryCode, viewModelFormattedNumber, false);
    }
    if ((dirtyFlags & 0x200011L) != 0) {

      CompoundButtonBindingAdapter.setChecked(this.sendUpdatesCheckbox, viewModelNewsLetterEnabled);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.email
      flag 2 (0x4L): viewModel.emailError
      flag 3 (0x8L): viewModel.socialSignup
      flag 4 (0x10L): viewModel.newsLetterEnabled
      flag 5 (0x20L): viewModel.firstName
      flag 6 (0x40L): viewModel.firstNameError
      flag 7 (0x80L): viewModel.lastName
      flag 8 (0x100L): viewModel.lastNameError
      flag 9 (0x200L): !viewModel.socialSignup
      flag 10 (0x400L): viewModel.password
      flag 11 (0x800L): viewModel.passwordError
      flag 12 (0x1000L): viewModel.country
      flag 13 (0x2000L): viewModel.phoneFlagEmoji
      flag 14 (0x4000L): viewModel.phoneNumberCountryDialingCode
      flag 15 (0x8000L): viewModel.phoneIsoCountryCode
      flag 16 (0x10000L): viewModel.formattedNumber
      flag 17 (0x20000L): viewModel.phoneError
      flag 18 (0x40000L): viewModel.ageConfirmed
      flag 19 (0x80000L): viewModel.ageConfirmedError
      flag 20 (0x100000L): viewModel.loadInProgress
      flag 21 (0x200000L): invalidate all
    flag mapping end*/
}
