/*
 * Holds references to the views of the artist signup layout, together with the bindable
 * SignupViewModel. The views are two radio buttons and their group, a search container, an artist
 * input, a progress bar, a RecyclerView and three text labels. The protected constructor passes
 * the local observable count to ViewDataBinding and stores each view as a public final field, so
 * code using the binding can reach them directly. mViewModel is left for subclasses to assign.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.amuse.android.ui.custom.views.InputTextUpdated;
import io.amuse.android.ui.screens.authentication.signup.SignupViewModel;

public abstract class FragmentSignupArtistBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton btnNo;

  @NonNull
  public final RadioButton btnYes;

  @NonNull
  public final LinearLayout containerSearch;

  @NonNull
  public final InputTextUpdated inputArtist;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtNoResults;

  @Bindable
  protected SignupViewModel mViewModel;

  protected FragmentSignupArtistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton btnNo, RadioButton btnYes, LinearLayout containerSearch,
      InputTextUpdated inputArtist, ProgressBar progressBar, RadioGroup radioGroup,
      RecyclerView recyclerView, TextView textView32, TextView txtInfo, TextView txtNoResults) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.containerSearch = containerSearch;
    this.inputArtist = inputArtist;
    this.progressBar = progressBar;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.textView32 = textView32;
    this.txtInfo = txtInfo;
    this.txtNoResults = txtNoResults;
  }
}
