/*
 * Holds typed references to the views of the custom_view_phone_contact layout: a coordinator
 * wrapping a scrolling bottom sheet, a name input, phone and email lists each inside its own
 * container, and a confirm button. The static inflate methods inflate the layout and return
 * whichever concrete binding data binding picks for it. Every view reference is final and is
 * assigned once in the constructor.
 */
package io.amuse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;
import io.amuse.android.presentation.custom.fragment.WrappedListView;
import io.amuse.android.presentation.custom.views.InputTextUpdatedView;
import io.amuse.android.presentation.custom.views.SafeNestedScrollView;

public abstract class CustomViewPhoneContactBinding extends ViewDataBinding {
  @NonNull
  public final SafeNestedScrollView bottomSheet;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout containerEmails;

  @NonNull
  public final LinearLayout containerPhones;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final WrappedListView listEmails;

  @NonNull
  public final WrappedListView listPhones;

  @NonNull
  public final InputTextUpdatedView txtName;

  /**
   * _localFieldCount is the number of observable objects the subclass tracks. The Impl passes 0
   * because this layout declares no variables.
   */
  protected CustomViewPhoneContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SafeNestedScrollView bottomSheet, Button btnConfirm, LinearLayout containerEmails,
      LinearLayout containerPhones, CoordinatorLayout coordinator, WrappedListView listEmails,
      WrappedListView listPhones, InputTextUpdatedView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.btnConfirm = btnConfirm;
    this.containerEmails = containerEmails;
    this.containerPhones = containerPhones;
    this.coordinator = coordinator;
    this.listEmails = listEmails;
    this.listPhones = listPhones;
    this.txtName = txtName;
  }

  /**
   * Uses the process-wide default component. When attachToRoot is true, the inflated view is added
   * to root. When it is false, root only supplies the layout parameters.
   */
  @NonNull
  public static CustomViewPhoneContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but an explicit binding component replaces the default one
   * for this inflation.
   */
  @NonNull
  @Deprecated
  public static CustomViewPhoneContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomViewPhoneContactBinding>inflateInternal(inflater, R.layout.custom_view_phone_contact, root, attachToRoot, component);
  }
}
