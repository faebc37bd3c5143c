package io.amuse.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for one track line in a wallet statement; a subclass supplies the
 * views.
 */
public abstract class ViewWalletStatementTrackBinding extends ViewDataBinding {

    public final TextView extraLabelClean;

    public final TextView extraLabelExplicit;

    public final TextView txtAmount;

    public final TextView txtTrackArtistName;

    public final TextView txtTrackTitle;

    protected ViewWalletStatementTrackBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView extraLabelClean, TextView extraLabelExplicit,
            TextView txtAmount, TextView txtTrackArtistName, TextView txtTrackTitle) {
        // The framework state is set up before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.extraLabelClean = extraLabelClean;
        this.extraLabelExplicit = extraLabelExplicit;
        this.txtAmount = txtAmount;
        this.txtTrackArtistName = txtTrackArtistName;
        this.txtTrackTitle = txtTrackTitle;
    }
}
