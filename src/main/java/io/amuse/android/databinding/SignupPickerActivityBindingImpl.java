/*
 * Binds the signup picker layout. It maps the ScrollView root and four views registered by id into
 * fields and keeps the dirty-flag bookkeeping of a data binding. setViewModel only stores the
 * model, and executeBindings only takes and clears the flags, so this binding sets no view
 * property.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import io.amuse.android.R;
import io.amuse.android.ui.screens.authentication.signup.SignupViewModel;

public class SignupPickerActivityBindingImpl extends SignupPickerActivityBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each view is found by its id and stored at the given slot; slot 0 is the root, giving the
    // five slots passed to mapBindings.
    sViewsWithIds.put(R.id.btn_facebook, 1);
    sViewsWithIds.put(R.id.btn_google, 2);
    sViewsWithIds.put(R.id.btn_email, 3);
    sViewsWithIds.put(R.id.txt_terms, 4);
  }
  @NonNull
  private final ScrollView mboundView0;

  public SignupPickerActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SignupPickerActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots feed the constructor in a different order from their ids: email is slot 3, the other
    // two buttons are slots 1 and 2, and terms is slot 4.
    super(bindingComponent, root, 0
    , (Button) bindings[3]
    , (Button) bindings[1]
    , (Button) bindings[2]
    , (TextView) bindings[4]
    );
    this.mboundView0 = (ScrollView) bindings[0];
    // Only the root's tag is cleared; the other four views are found by id.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value with 0x2; hasPendingBindings reports true until
        // executeBindings clears it.
        mDirtyFlags = 0x2L;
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
    // Only the viewModel variable is recognised; any other id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((SignupViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable SignupViewModel ViewModel) {
    // No dirty bit, property notification or rebind follows, so a new model does not by itself
    // refresh the views.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clearing the flags is all a pass does here; afterwards hasPendingBindings returns false.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
