/*
 * Binds the invites-deeplink layout, whose only mapped view is its RelativeLayout root.
 * setViewModel just stores the model; it neither registers it in slot 0 nor sets a dirty bit, so
 * it requests no rebind. A registered view model reporting fieldId 0 sets bit 0x1, and
 * invalidateAll sets 0x2, but executeBindings only clears the flags.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityInvitesDeeplinkBindingImpl extends ActivityInvitesDeeplinkBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id table, mapBindings fills only slot 0, the tagged root.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityInvitesDeeplinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ActivityInvitesDeeplinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, which onFieldChange maps to the view model.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the viewModel id is accepted; any other id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((io.amuse.android.presentation.screens.invitesDeeplink.InvitesDeeplinkViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable io.amuse.android.presentation.screens.invitesDeeplink.InvitesDeeplinkViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((io.amuse.android.presentation.screens.invitesDeeplink.InvitesDeeplinkViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(io.amuse.android.presentation.screens.invitesDeeplink.InvitesDeeplinkViewModel ViewModel, int fieldId) {
    // Only fieldId 0 marks the binding dirty; other property ids return false.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
