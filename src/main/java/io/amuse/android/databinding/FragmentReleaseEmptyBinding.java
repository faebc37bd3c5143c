/*
 * Declares the abstract binding for an empty releases layout. It exposes that layout's image view
 * and space as final fields, which a subclass supplies.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentReleaseEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Space space;

  protected FragmentReleaseEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, Space space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.space = space;
  }
}
