/*
 * Declares an abstract binding for a debug dialog that holds direct references to its views and a
 * DebugViewModel variable. Subclasses look the views up and pass them to the protected
 * constructor, which stores each one in a final public field. Callers read those fields instead of
 * searching the view tree. The view model sits in a bindable field that subclasses write through
 * setViewModel and any caller can read through getViewModel.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Every view field is final and marked non-null, so each is set once in the constructor, and the
 * subclass must supply all of them.
 */
public abstract class DialogDebugBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout abSection;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat abTestSwitch;

    @NonNull
    public final android.widget.Button btnSave;

    @NonNull
    public final android.widget.LinearLayout containerData;

    @NonNull
    public final android.widget.FrameLayout containerLoading;

    @NonNull
    public final android.widget.ImageButton copyButton;

    @NonNull
    public final android.widget.EditText inputCustomHost;

    @NonNull
    public final android.widget.TextView installationId;

    @NonNull
    public final android.widget.TextView label;

    @NonNull
    public final android.widget.Spinner languageSpinner;

    @NonNull
    public final android.widget.RadioGroup radioButtonTier;

    @NonNull
    public final android.widget.FrameLayout rbSelection;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat rbSwitch;

    @NonNull
    public final android.widget.RadioButton rbtnBoost;

    @NonNull
    public final android.widget.RadioButton rbtnFree;

    @NonNull
    public final android.widget.RadioButton rbtnPro;

    @NonNull
    public final android.widget.FrameLayout sectionNetwork;

    @NonNull
    public final android.widget.FrameLayout sectionUser;

    @NonNull
    public final android.widget.Spinner spinnerHosts;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchEmail;

    @NonNull
    public final android.widget.TextView textLoadingMessage;

    @NonNull
    public final android.widget.TextView txtNotice;

    @NonNull
    public final android.widget.TextView txtNoticeHosts;

    @Bindable
    protected io.amuse.android.presentation.screens.debug.DebugViewModel mViewModel;

    /**
     * The argument order is fixed, and each parameter is assigned to the field of the same name.
     * Several parameters share a type, such as the three SwitchCompat views and the two Spinner
     * views, so a subclass that swaps two of them would still compile but would bind the wrong
     * view.
     */
    protected DialogDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.FrameLayout abSection,
        androidx.appcompat.widget.SwitchCompat abTestSwitch,
        android.widget.Button btnSave,
        android.widget.LinearLayout containerData,
        android.widget.FrameLayout containerLoading,
        android.widget.ImageButton copyButton,
        android.widget.EditText inputCustomHost,
        android.widget.TextView installationId,
        android.widget.TextView label,
        android.widget.Spinner languageSpinner,
        android.widget.RadioGroup radioButtonTier,
        android.widget.FrameLayout rbSelection,
        androidx.appcompat.widget.SwitchCompat rbSwitch,
        android.widget.RadioButton rbtnBoost,
        android.widget.RadioButton rbtnFree,
        android.widget.RadioButton rbtnPro,
        android.widget.FrameLayout sectionNetwork,
        android.widget.FrameLayout sectionUser,
        android.widget.Spinner spinnerHosts,
        androidx.appcompat.widget.SwitchCompat switchEmail,
        android.widget.TextView textLoadingMessage,
        android.widget.TextView txtNotice,
        android.widget.TextView txtNoticeHosts) {
        // The local field count tells the base class how many observable fields to track for
        // change callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.abSection = abSection;
        this.abTestSwitch = abTestSwitch;
        this.btnSave = btnSave;
        this.containerData = containerData;
        this.containerLoading = containerLoading;
        this.copyButton = copyButton;
        this.inputCustomHost = inputCustomHost;
        this.installationId = installationId;
        this.label = label;
        this.languageSpinner = languageSpinner;
        this.radioButtonTier = radioButtonTier;
        this.rbSelection = rbSelection;
        this.rbSwitch = rbSwitch;
        this.rbtnBoost = rbtnBoost;
        this.rbtnFree = rbtnFree;
        this.rbtnPro = rbtnPro;
        this.sectionNetwork = sectionNetwork;
        this.sectionUser = sectionUser;
        this.spinnerHosts = spinnerHosts;
        this.switchEmail = switchEmail;
        this.textLoadingMessage = textLoadingMessage;
        this.txtNotice = txtNotice;
        this.txtNoticeHosts = txtNoticeHosts;
    }

    /**
     * Left to the subclass, whose implementation decides how the view model is stored and whether
     * a rebind follows.
     */
    public abstract void setViewModel(@Nullable io.amuse.android.presentation.screens.debug.DebugViewModel viewModel);

    @Nullable
    public io.amuse.android.presentation.screens.debug.DebugViewModel getViewModel() {
        return mViewModel;
    }
}
