/*
 * Renders the signed-in user's account screen from data published by AccountViewModel: profile
 * photo, name, artist count, newsletter choice, email verification state and tier badge.
 * onViewCreated runs setupUI, setupListeners and setupData in that order. The first load starts in
 * setupUI, and its results reach the screen through the observers that setupData binds to the view
 * lifecycle. Listeners pass user actions (refresh, newsletter toggle, verification email, logout)
 * to the view model, or start the splits, terms and upgrading activities. One progress dialog is
 * held in loadingDialog; it is replaced on each update and dismissed when the view is destroyed.
 */
package io.amuse.android.ui.screens.account

import android.app.Dialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.sydalio.android.Sydalio
import com.google.android.material.snackbar.Snackbar
import io.amuse.android.BuildConfig
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.core.repository.api.model.ArtistModel
import io.amuse.android.core.repository.api.model.Tier
import io.amuse.android.core.repository.api.model.UserModel
import io.amuse.android.databinding.FragmentAccountBinding
import io.amuse.android.misc.addOnPropertyChanged
import io.amuse.android.misc.autoDispose
import io.amuse.android.misc.getAnalytics
import io.amuse.android.misc.getResColor
import io.amuse.android.misc.loadArtistPhoto
import io.amuse.android.ui.base.BaseViewModelBindingFragment
import io.amuse.android.ui.custom.dialogs.DialogUtils
import io.amuse.android.ui.screens.account.splits.AccountSplitsActivity
import io.amuse.android.ui.screens.account.terms.TermsActivity
import io.amuse.android.ui.screens.authentication.login.LoginActivity
import io.amuse.android.ui.screens.upgrading.UpgradingActivity
import io.amuse.android.util.SnackMyBar
import kotlinx.android.synthetic.main.fragment_account.*
import kotlinx.android.synthetic.main.fragment_account.view.*
import kotlin.Pair

class AccountFragment : BaseViewModelBindingFragment<FragmentAccountBinding, AccountViewModel>() {
    companion object {
        /**
         * The arguments bundle is attached empty, and no arguments are read back anywhere in this
         * class.
         */
        fun newInstance() = AccountFragment().apply {
            val args = Bundle()
            arguments = args
        }
    }

    /**
     * Holds the progress dialog last created by showProgress; it is dismissed before a new one is
     * built.
     */
    private var loadingDialog: Dialog? = null

    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): AccountViewModel {
        // Scoped to this fragment, so the view model outlives configuration changes while the
        // fragment itself remains.
        return ViewModelProviders.of(this, viewModelFactory).get(AccountViewModel::class.java)
    }

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun getBindingVariable() = 4

    override fun getLayoutRes() = R.layout.fragment_account

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
        setupData()
    }

    private fun setupUI() {
        // Initial load without forceUpdate; its result arrives through userData, which setupData
        // observes.
        viewModel.getCurrentUser()

        Sydalio.setText(txtVersion, getString(R.string_legacy.account_personal_lbl_version_prefix, BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE))

        // The subscription row starts hidden, but showTierBadge still fills in its text.
        txtSubscription.visibility = View.GONE
        txtSubscription.value.setTextColor(getResColor(R.color.amuse_yellow))
        txtYourSplits.value.setTextColor(getResColor(R.color.amuse_yellow))
    }

    private fun setupListeners() {
        swipeToRefresh.setOnRefreshListener {
            // The spinner is turned off in showUserInfo once fresh user data is rendered.
            swipeToRefresh.isRefreshing = true
            // A pull-to-refresh passes forceUpdate = true, while the first load in setupUI uses the
            // default.
            viewModel.getCurrentUser(forceUpdate = true)
        }
        chbSendUpdated.setOnCheckedChangeListener { _, isChecked -> viewModel.updateNewsletter(isChecked) }
        btnSendVerificationEmail.setOnClickListener {
            viewModel.sendVerificationEmail()
        }

        txtYourSplits.setOnClickListener {
            AccountSplitsActivity.start(requireActivity())
        }
        txtTermsOfUse.setOnClickListener {
            TermsActivity.start(requireActivity(), getString(R.string_legacy.link_legal_terms_of_use))
        }
        txtPrivacy.setOnClickListener {
            TermsActivity.start(requireActivity(), getString(R.string_legacy.link_legal_privacy_policy))
        }
        txtTermsOfUsePro.setOnClickListener {
            TermsActivity.start(requireActivity(), getString(R.string_legacy.link_legal_terms_of_use_subscription))
        }
        txtSubscription.setOnClickListener {
            // The observable yields a nullable Boolean, so comparing with true treats null as
            // disabled.
            if (viewModel.subscriptionEditEnabled.get() == true) {
                UpgradingActivity.start(context)
            }
        }
        btnLogout.setOnClickListener {
            // viewModel.logout runs only from the dialog's confirm callback.
            DialogUtils.buildConfirmDialog(
                    requireContext(),
                    R.string_legacy.account_logout_lbl_message
            ) { _, _ -> viewModel.logout() }
        }
    }

    private fun setupData() {
        // autoDispose receives the callback registration with this fragment as owner; a null value
        // renders nothing.
        autoDispose(viewModel.userData.addOnPropertyChanged {
            it.get()?.let(this::showUserInfo)
        }, this)
        viewModel.isUpdating.observe(viewLifecycleOwner, Observer { isUpdating ->
            if (isUpdating) {
                showProgress()
            } else {
                hideProgress()
            }
        })
        viewModel.verificationSent.observe(viewLifecycleOwner, Observer { success ->
            if (success) {
                showVerificationEmailSentSnackbar()
            }
        })
        // When logout completes, it is tracked, LoginActivity is started, and finishAffinity
        // closes this activity together with those below it in the task, so Back cannot return to
        // the account screen.
        viewModel.openLogin.observe(viewLifecycleOwner, Observer { openLogin ->
            if (openLogin) {
                getAnalytics().trackLogout()
                LoginActivity.start(requireActivity())
                activity?.finishAffinity()
            }
        })
        // The tier can refresh the badge on its own, without a full user update; null is ignored.
        viewModel.tier.observe(viewLifecycleOwner, Observer { tier ->
            if (tier != null) {
                showTierBadge(tier)
            }
        })
    }

    private fun showUserInfo(pair: Pair<UserModel, List<ArtistModel>?>) {
        val userModel = pair.first
        val artists = pair.second

        // A null artist list counts as zero, so the label reads 0 artists.
        val artistsCount = artists?.size ?: 0

        swipeToRefresh.isRefreshing = false
        imgProfile.loadArtistPhoto(userModel.id, userModel.profilePhoto, userModel.letter)
        Sydalio.setText(txtName, userModel.firstName)
        Sydalio.setText(txtArtistCount, getString(R.string_legacy.user_account_lbl_artists_count, artistsCount, userModel.createdDateString))
        // A null newsletter flag shows the box unchecked.
        chbSendUpdated.isChecked = userModel.newsletter ?: false
        // An unverified email turns the email text red and shows the verification section.
        showEmailVerification(!userModel.emailVerified)

        showTierBadge(userModel.tier)
    }

    private fun showTierBadge(tier: Tier) {
        // Used as an expression, this when must cover every Tier, so adding a Tier constant fails
        // compilation until an icon branch is added here.
        val tierIcon = when (tier) {
            Tier.FREE -> R.drawable.ic_badge_start
            Tier.BOOST -> R.drawable.ic_badge_boost
            Tier.PRO -> R.drawable.ic_badge_pro
        }
        // Places the badge after the name text; the zeros leave the other three sides without a
        // drawable.
        txtName.setCompoundDrawablesWithIntrinsicBounds(0, 0, tierIcon, 0)
        Sydalio.setText(txtSubscription.value, tier.readableName())
    }

    private fun showEmailVerification(show: Boolean) {
        txtEmail.value.setTextColor(if (show) getResColor(R.color.system_bad_red) else getResColor(R.color.amuse_white))
        wrapperVerificationEmail.visibility = if (show) View.VISIBLE else View.GONE
        // The send button is re-enabled every time the verification state is rendered.
        btnSendVerificationEmail.isEnabled = true
    }


    private fun showVerificationEmailSentSnackbar() {
        // LENGTH_INDEFINITE keeps the message up until the user taps OK.
        val snackbar = SnackMyBar.make(mainWrapper, R.string_legacy.account_user_profile_unverified_email_btn_sent_msg, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string_legacy.core_btn_ok) {
            snackbar.dismiss()
        }
        snackbar.setActionTextColor(getResColor(R.color.amuse_yellow))
        snackbar.show()
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.user_profile_menu, menu)
        // The same menu resource is first inflated and then passed, along with the menu, to the
        // localization call.
        Sydalio.localizeMenu(menuInflater, R.menu.user_profile_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuEdit -> {
                // A local copy keeps the null check and the cast working on the same value.
                val activity = activity

                if (activity == null) {
                    throw NullPointerException("null cannot be cast to non-null type io.amuse.android.ui.screens.account.AccountActivity")
                } else {
                    (activity as AccountActivity).showProfileEdit()
                    return false
                }
            }
            else -> return false
        }
    }

    private fun showProgress() {
        // Dismissing the previous dialog first keeps repeated true updates from stacking dialogs.
        hideProgress()
        loadingDialog = DialogUtils.buildMessageProgressDialog(context, R.string_legacy.account_user_profile_lbl_updating)
        loadingDialog?.show()
    }

    private fun hideProgress() {
        loadingDialog?.apply { dismiss() }
    }

    override fun onDestroyView() {
        // Dismisses the dialog before the view is torn down, so it does not outlive the view.
        hideProgress()
        super.onDestroyView()
    }
}
