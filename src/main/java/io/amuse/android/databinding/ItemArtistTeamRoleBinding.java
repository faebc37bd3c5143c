/*
 * Holds typed references to the views of one artist team role row, two of them text views, one an
 * image, one a remove button and one a ConstraintLayout Flow helper. The constructor passes the
 * binding component, root and observed-field count up to ViewDataBinding, then stores each view it
 * was given.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;

public abstract class ItemArtistTeamRoleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnRemove;

  @NonNull
  public final ImageView imgArtist;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final Flow verticalFlow;

  /**
   * Views arrive already located and cast, so this constructor does no lookup; callers must keep
   * the two TextView arguments in order, since swapping them still compiles.
   */
  protected ItemArtistTeamRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnRemove, ImageView imgArtist, TextView tvFullName, TextView tvType,
      Flow verticalFlow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemove = btnRemove;
    this.imgArtist = imgArtist;
    this.tvFullName = tvFullName;
    this.tvType = tvType;
    this.verticalFlow = verticalFlow;
  }
}
