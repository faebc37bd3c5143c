package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The splash screen binding exposes only its progress bar and declares no variables.
 */
public abstract class SplashActivityBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar progressBar;
    protected SplashActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }
}
