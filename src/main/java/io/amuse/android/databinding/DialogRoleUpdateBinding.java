/*
 * Holds three RadioButtons and the RadioGroup that contains them in public final fields. The
 * protected constructor takes them in the order admin, contributor, spectator, then the group.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

public abstract class DialogRoleUpdateBinding extends ViewDataBinding {

  public final RadioButton btnAdmin;

  public final RadioButton btnContributor;

  public final RadioButton btnSpectator;

  /**
   * The group lets the three buttons act as one choice. The subclass that fills these fields binds
   * the group as the layout root.
   */
  public final RadioGroup radioGroupRole;

  protected DialogRoleUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton btnAdmin, RadioButton btnContributor, RadioButton btnSpectator,
      RadioGroup radioGroupRole) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdmin = btnAdmin;
    this.btnContributor = btnContributor;
    this.btnSpectator = btnSpectator;
    this.radioGroupRole = radioGroupRole;
  }
}
