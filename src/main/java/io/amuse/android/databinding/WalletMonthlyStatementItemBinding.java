/*
 * Base binding for a monthly-statement list row with an arrow image and two TextViews, holding the
 * bound MonthlyStatementItem in mItem. The subclass passes the views in the order imgArrow,
 * txtSubtitle, txtTitle; all are final and assigned once in the constructor.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class WalletMonthlyStatementItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgArrow;
    @NonNull
    public final android.widget.TextView txtSubtitle;
    @NonNull
    public final android.widget.TextView txtTitle;

    @Bindable
    protected io.amuse.android.presentation.screens.wallet.monthly.items.MonthlyStatementItem mItem;

    protected WalletMonthlyStatementItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imgArrow
        , android.widget.TextView txtSubtitle
        , android.widget.TextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgArrow = imgArrow;
        this.txtSubtitle = txtSubtitle;
        this.txtTitle = txtTitle;
    }
}
