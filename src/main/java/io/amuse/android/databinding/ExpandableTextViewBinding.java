package io.amuse.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The title and text variables are set by the subclass and shown in txtTitle and txtText.
 */
public abstract class ExpandableTextViewBinding extends ViewDataBinding {

  protected String mText;

  protected String mTitle;

  public final TextView txtText;

  public final TextView txtTitle;

  protected ExpandableTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtText, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtText = txtText;
    this.txtTitle = txtTitle;
  }
}
