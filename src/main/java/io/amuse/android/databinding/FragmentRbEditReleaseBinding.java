/*
 * Declares the views and the view-model slot for a release-editing screen's binding. Each public
 * final field holds one view from the layout and is set once in the constructor. mViewModel is
 * protected so a subclass can assign and bind it.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.amuse.android.presentation.custom.views.CoverArtImageView;
import io.amuse.android.presentation.custom.views.InputTextUpdatedView;
import io.amuse.android.presentation.custom.views.SafeNestedScrollView;
import io.amuse.android.presentation.screens.releaseBuilder.model.RBReleaseEditViewModel;

public abstract class FragmentRbEditReleaseBinding extends ViewDataBinding {
    public final Button btnSubmit;
    public final LinearLayout containerButton;
    public final CoverArtImageView imgCoverArt;
    public final InputTextUpdatedView inputReleaseDate;
    public final SafeNestedScrollView scrollView;
    public final TextView textView42;
    public final TextView txtCoverArtErrorTitle;
    public final TextView txtCoverArtErrors;
    public final TextView txtReleaseSubtitle;
    public final TextView txtReleaseTitle;
    public final LinearLayout wrapperCoverArtErrors;
    protected RBReleaseEditViewModel mViewModel;

    /**
     * Passes the binding component, the root and the observable slot count to ViewDataBinding,
     * then stores each view exactly as given. Callers must pass views in this parameter order:
     * several share a type, so a swap would still compile.
     */
    protected FragmentRbEditReleaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnSubmit, LinearLayout containerButton, CoverArtImageView imgCoverArt,
        InputTextUpdatedView inputReleaseDate, SafeNestedScrollView scrollView,
        TextView textView42, TextView txtCoverArtErrorTitle, TextView txtCoverArtErrors,
        TextView txtReleaseSubtitle, TextView txtReleaseTitle, LinearLayout wrapperCoverArtErrors) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.containerButton = containerButton;
        this.imgCoverArt = imgCoverArt;
        this.inputReleaseDate = inputReleaseDate;
        this.scrollView = scrollView;
        this.textView42 = textView42;
        this.txtCoverArtErrorTitle = txtCoverArtErrorTitle;
        this.txtCoverArtErrors = txtCoverArtErrors;
        this.txtReleaseSubtitle = txtReleaseSubtitle;
        this.txtReleaseTitle = txtReleaseTitle;
        this.wrapperCoverArtErrors = wrapperCoverArtErrors;
    }
}
