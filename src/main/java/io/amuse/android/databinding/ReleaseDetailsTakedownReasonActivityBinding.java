/*
 * Declares the views of the takedown reason screen, namely a button, a confirmation checkbox, a
 * reason input and a toolbar, plus the TakedownReasonViewModel variable its bindings read. The
 * constructor only forwards the binding component, root and observed field count to
 * ViewDataBinding and stores the views it is given.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.custom.views.InputTextUpdatedView;
import io.amuse.android.presentation.screens.navigation.tabs.releases.details.takedown.TakedownReasonViewModel;

public abstract class ReleaseDetailsTakedownReasonActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnTakedown;

  @NonNull
  public final CheckBox confirmAgeCheckBox;

  @NonNull
  public final InputTextUpdatedView takedownReasonInput;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until a view model is set. It is protected so a concrete binding can read it while
   * binding.
   */
  protected TakedownReasonViewModel mViewModel;

  protected ReleaseDetailsTakedownReasonActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnTakedown, CheckBox confirmAgeCheckBox,
      InputTextUpdatedView takedownReasonInput, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTakedown = btnTakedown;
    this.confirmAgeCheckBox = confirmAgeCheckBox;
    this.takedownReasonInput = takedownReasonInput;
    this.toolbar = toolbar;
  }
}
