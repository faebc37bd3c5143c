/*
 * Abstract data binding for the add-team-member screen. It exposes each view of the layout that
 * has an id as a public final field, set once by the constructor: three role radio buttons, a
 * radio group with its own error view, the first name, last name, email and phone inputs, a scroll
 * view, a bottom spacer, the toolbar and a roles description. It also holds the
 * AddTeamMemberViewModel that a generated subclass binds into those views; this class reads
 * nothing from it.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.custom.views.ErrorView;
import io.amuse.android.presentation.custom.views.InputTextUpdatedView;
import io.amuse.android.presentation.custom.views.SafeNestedScrollView;
import io.amuse.android.presentation.custom.views.phoneView.PhoneView;
import io.amuse.android.presentation.screens.addMember.AddTeamMemberViewModel;

public abstract class ActivityAddTeamMemberBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton btnAdmin;

  @NonNull
  public final RadioButton btnMember;

  @NonNull
  public final RadioButton btnSpectator;

  @NonNull
  public final InputTextUpdatedView inputEmail;

  @NonNull
  public final InputTextUpdatedView inputFirstName;

  @NonNull
  public final InputTextUpdatedView inputLastName;

  @NonNull
  public final PhoneView inputPhoneNumber;

  @NonNull
  public final RadioGroup radioGroupArtistRole;

  @NonNull
  public final ErrorView radioGroupArtistRoleErrorView;

  @NonNull
  public final SafeNestedScrollView scrollView;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRolesDescription;

  /**
   * Protected so the generated subclass can assign it and read it when binding.
   */
  @Bindable
  protected AddTeamMemberViewModel mViewModel;

  /**
   * Every view reference arrives already resolved, so this constructor performs no lookups and
   * stores whatever the subclass supplies, in this fixed parameter order.
   */
  protected ActivityAddTeamMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton btnAdmin, RadioButton btnMember, RadioButton btnSpectator,
      InputTextUpdatedView inputEmail, InputTextUpdatedView inputFirstName,
      InputTextUpdatedView inputLastName, PhoneView inputPhoneNumber, RadioGroup radioGroupArtistRole,
      ErrorView radioGroupArtistRoleErrorView, SafeNestedScrollView scrollView, Space spaceBottom,
      Toolbar toolbar, TextView tvRolesDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdmin = btnAdmin;
    this.btnMember = btnMember;
    this.btnSpectator = btnSpectator;
    this.inputEmail = inputEmail;
    this.inputFirstName = inputFirstName;
    this.inputLastName = inputLastName;
    this.inputPhoneNumber = inputPhoneNumber;
    this.radioGroupArtistRole = radioGroupArtistRole;
    this.radioGroupArtistRoleErrorView = radioGroupArtistRoleErrorView;
    this.scrollView = scrollView;
    this.spaceBottom = spaceBottom;
    this.toolbar = toolbar;
    this.tvRolesDescription = tvRolesDescription;
  }
}
