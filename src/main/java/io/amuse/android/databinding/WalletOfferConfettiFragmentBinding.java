/*
 * Abstract base binding for the wallet offer confetti screen. It exposes a Lottie animation view,
 * an OK button, and amount and title text views, and holds an OfferConfettiViewModel variable for
 * its implementation to bind.
 */
package io.amuse.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import io.amuse.android.presentation.screens.wallet.offer.confetti.OfferConfettiViewModel;

public abstract class WalletOfferConfettiFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final AppCompatButton btnOk;
    @NonNull
    public final TextView txtAmount;
    @NonNull
    public final TextView txtTitle;

    /**
     * The view model variable; it is stored here and read by the implementation that binds it.
     */
    protected OfferConfettiViewModel mViewModel;

    protected WalletOfferConfettiFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LottieAnimationView animationView, AppCompatButton btnOk, TextView txtAmount, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.btnOk = btnOk;
        this.txtAmount = txtAmount;
        this.txtTitle = txtTitle;
    }
}
