/*
 * Declares the view references shared by all variants of the wallet layout binding: a public
 * FrameLayout container plus a WalletViewModel slot for subclasses to fill.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityWallet2Binding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout container;
    protected io.amuse.android.ui.screens.wallet.WalletViewModel mViewModel;

    /**
     * localFieldCount is the number of observable slots the subclass tracks.
     */
    protected ActivityWallet2Binding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.FrameLayout container
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

}
