/*
 * Holds the account screen's view references so screen code can reach them without lookups. It
 * also holds the AccountViewModel slot that subclasses fill. Most fields are plain views, but ten
 * of them are nested ItemUserInfoLabelBinding objects for included label rows. The constructor
 * copies every argument into its final field and passes each nested binding to
 * setContainedBinding, tying the child bindings to this one. All references are fixed at
 * construction; only mViewModel can change afterwards.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentAccountBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button btnLogout;
    @NonNull
    public final android.widget.Button btnSendVerificationEmail;
    @NonNull
    public final android.widget.CheckBox chbSendUpdated;
    @NonNull
    public final android.widget.ImageView imgProfile;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mainWrapper;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeToRefresh;
    @NonNull
    public final android.widget.TextView txtArtistCount;
    /**
     * A nested binding for an included row, not a view; its own views are reached through it.
     */
    @NonNull
    public final ItemUserInfoLabelBinding txtCountry;
    @NonNull
    public final ItemUserInfoLabelBinding txtEmail;
    @NonNull
    public final ItemUserInfoLabelBinding txtFirstName;
    @NonNull
    public final ItemUserInfoLabelBinding txtLastName;
    @NonNull
    public final android.widget.TextView txtName;
    @NonNull
    public final ItemUserInfoLabelBinding txtPhone;
    @NonNull
    public final ItemUserInfoLabelBinding txtPrivacy;
    @NonNull
    public final ItemUserInfoLabelBinding txtSubscription;
    @NonNull
    public final ItemUserInfoLabelBinding txtTermsOfUse;
    @NonNull
    public final ItemUserInfoLabelBinding txtTermsOfUsePro;
    @NonNull
    public final android.widget.TextView txtVersion;
    @NonNull
    public final ItemUserInfoLabelBinding txtYourSplits;
    @NonNull
    public final android.widget.LinearLayout wrapperVerificationEmail;
    /**
     * Set by a subclass's setViewModel; null until then.
     */
    protected io.amuse.android.ui.screens.account.AccountViewModel mViewModel;

    /**
     * Subclasses pass the views and nested bindings they located in this parameter order, along
     * with the number of observable slots they track.
     */
    protected FragmentAccountBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.Button btnLogout
        , android.widget.Button btnSendVerificationEmail
        , android.widget.CheckBox chbSendUpdated
        , android.widget.ImageView imgProfile
        , androidx.coordinatorlayout.widget.CoordinatorLayout mainWrapper
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeToRefresh
        , android.widget.TextView txtArtistCount
        , ItemUserInfoLabelBinding txtCountry
        , ItemUserInfoLabelBinding txtEmail
        , ItemUserInfoLabelBinding txtFirstName
        , ItemUserInfoLabelBinding txtLastName
        , android.widget.TextView txtName
        , ItemUserInfoLabelBinding txtPhone
        , ItemUserInfoLabelBinding txtPrivacy
        , ItemUserInfoLabelBinding txtSubscription
        , ItemUserInfoLabelBinding txtTermsOfUse
        , ItemUserInfoLabelBinding txtTermsOfUsePro
        , android.widget.TextView txtVersion
        , ItemUserInfoLabelBinding txtYourSplits
        , android.widget.LinearLayout wrapperVerificationEmail
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnLogout = btnLogout;
        this.btnSendVerificationEmail = btnSendVerificationEmail;
        this.chbSendUpdated = chbSendUpdated;
        this.imgProfile = imgProfile;
        this.mainWrapper = mainWrapper;
        this.swipeToRefresh = swipeToRefresh;
        this.txtArtistCount = txtArtistCount;
        this.txtCountry = txtCountry;
        // setContainedBinding records this binding as the child's container, so the child's rebind
        // requests go through this binding rather than being scheduled on their own; the same is
        // done for each of the ten nested bindings.
        setContainedBinding(this.txtCountry);
        this.txtEmail = txtEmail;
        setContainedBinding(this.txtEmail);
        this.txtFirstName = txtFirstName;
        setContainedBinding(this.txtFirstName);
        this.txtLastName = txtLastName;
        setContainedBinding(this.txtLastName);
        this.txtName = txtName;
        // txtName sits between nested bindings but is a plain TextView, so it has no
        // setContainedBinding call.
        this.txtPhone = txtPhone;
        setContainedBinding(this.txtPhone);
        this.txtPrivacy = txtPrivacy;
        setContainedBinding(this.txtPrivacy);
        this.txtSubscription = txtSubscription;
        setContainedBinding(this.txtSubscription);
        this.txtTermsOfUse = txtTermsOfUse;
        setContainedBinding(this.txtTermsOfUse);
        this.txtTermsOfUsePro = txtTermsOfUsePro;
        setContainedBinding(this.txtTermsOfUsePro);
        this.txtVersion = txtVersion;
        this.txtYourSplits = txtYourSplits;
        setContainedBinding(this.txtYourSplits);
        // wrapperVerificationEmail is a plain LinearLayout and needs no containment call.
        this.wrapperVerificationEmail = wrapperVerificationEmail;
    }

}
