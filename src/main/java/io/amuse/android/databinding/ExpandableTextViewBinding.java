/*
 * Defines the bindable surface of the expandable_text_view layout: two String variables, text and
 * title, with getters here and setters left abstract, plus its two TextViews. The static inflate
 * methods create the concrete binding through ViewDataBinding.inflateInternal with that layout id.
 * The no-component overload supplies DataBindingUtil's default component.
 */
package io.amuse.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.amuse.android.R;

public abstract class ExpandableTextViewBinding extends ViewDataBinding {

  /**
   * Written by the subclass setter, and read by getText and by the subclass when it binds txtText.
   */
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

  /**
   * The implementation must store the value in mText and schedule a rebind, so that getText and
   * the view stay consistent.
   */
  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Uses the component set through DataBindingUtil.setDefaultComponent, which may be null. With
   * attachToRoot set to false, root only supplies layout parameters.
   */
  @NonNull
  public static ExpandableTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpandableTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.expandable_text_view, and the cast to ExpandableTextViewBinding relies on
    // that layout producing this binding type.
    return ViewDataBinding.<ExpandableTextViewBinding>inflateInternal(inflater, R.layout.expandable_text_view, root, attachToRoot, component);
  }
}
