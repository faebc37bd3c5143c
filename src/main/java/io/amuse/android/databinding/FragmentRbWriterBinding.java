/*
 * Holds the binding for a writer entry layout: two InputTextUpdatedView name fields, first and
 * last, and one bindable RBWriterViewModel slot. The constructor passes setup to ViewDataBinding,
 * then stores both views.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.custom.views.InputTextUpdatedView;
import io.amuse.android.presentation.screens.releaseBuilder.contributors.RBWriterViewModel;

public abstract class FragmentRbWriterBinding extends ViewDataBinding {
  @NonNull
  public final InputTextUpdatedView inputFirstName;

  @NonNull
  public final InputTextUpdatedView inputLastName;

  /**
   * No initializer, so it is null until FragmentRbWriterBindingImpl.setViewModel assigns it.
   */
  @Bindable
  protected RBWriterViewModel mViewModel;

  protected FragmentRbWriterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InputTextUpdatedView inputFirstName, InputTextUpdatedView inputLastName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputFirstName = inputFirstName;
    this.inputLastName = inputLastName;
  }
}
