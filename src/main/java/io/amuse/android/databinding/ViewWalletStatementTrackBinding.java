/*
 * Exposes typed references to the extraLabelClean, extraLabelExplicit, txtAmount,
 * txtTrackArtistName and txtTrackTitle text views of the view_wallet_statement_track layout, and
 * builds instances through the data binding runtime. The three-argument inflate supplies the
 * default binding component and forwards to the deprecated four-argument form. That form has the
 * runtime inflate the layout and returns the binding it creates, attached to root only when
 * attachToRoot is true.
 */
package io.amuse.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import io.amuse.android.R;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewWalletStatementTrackBinding extends ViewDataBinding {

    public final TextView extraLabelClean;

    public final TextView extraLabelExplicit;

    public final TextView txtAmount;

    public final TextView txtTrackArtistName;

    public final TextView txtTrackTitle;

    /**
     * Keeps each found text view in a final field, so the references stay fixed for the life of
     * the binding.
     */
    protected ViewWalletStatementTrackBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView extraLabelClean, TextView extraLabelExplicit,
            TextView txtAmount, TextView txtTrackArtistName, TextView txtTrackTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.extraLabelClean = extraLabelClean;
        this.extraLabelExplicit = extraLabelExplicit;
        this.txtAmount = txtAmount;
        this.txtTrackArtistName = txtTrackArtistName;
        this.txtTrackTitle = txtTrackTitle;
    }

  @NonNull
  public static ViewWalletStatementTrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWalletStatementTrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWalletStatementTrackBinding>inflateInternal(inflater, R.layout.view_wallet_statement_track, root, attachToRoot, component);
  }
}
