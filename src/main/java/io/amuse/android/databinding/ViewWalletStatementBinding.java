/*
 * Exposes typed references to the containerSources, imgCoverArt, txtAmount, txtArtistName and
 * txtTrackTitle views of the view_wallet_statement layout, and builds instances through the data
 * binding runtime. The three-argument inflate fills in the default binding component and forwards
 * to the four-argument form. That form is marked deprecated and returns the concrete binding the
 * runtime creates for this layout.
 */
package io.amuse.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import io.amuse.android.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ViewWalletStatementBinding extends ViewDataBinding {

    public final LinearLayout containerSources;

    public final ShapeableImageView imgCoverArt;

    public final TextView txtAmount;

    public final TextView txtArtistName;

    public final TextView txtTrackTitle;

    /**
     * Keeps the views a subclass found in the layout in final fields; _localFieldCount goes
     * unchanged to the base class.
     */
    protected ViewWalletStatementBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout containerSources, ShapeableImageView imgCoverArt,
            TextView txtAmount, TextView txtArtistName, TextView txtTrackTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerSources = containerSources;
        this.imgCoverArt = imgCoverArt;
        this.txtAmount = txtAmount;
        this.txtArtistName = txtArtistName;
        this.txtTrackTitle = txtTrackTitle;
    }

  @NonNull
  public static ViewWalletStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWalletStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The new view is added to root only when attachToRoot is true; the cast relies on the runtime
    // mapping this layout id to a subclass of this type.
    return ViewDataBinding.<ViewWalletStatementBinding>inflateInternal(inflater, R.layout.view_wallet_statement, root, attachToRoot, component);
  }
}
