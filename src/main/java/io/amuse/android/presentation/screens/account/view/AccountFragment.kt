/*
 * Runs the account screen: it inflates an edit menu, reacts to events and loads data through
 * AccountViewModel. onCreate turns on the options menu, subscribes to the global RxEventBus and to
 * the view model's accountEventHandler, and then calls loadData. Global events only trigger a
 * reload, and only after a subscription change or a successful account edit. Local events from the
 * view model lead to navigation, the paywall, the terms screen, a logout confirmation or a
 * snackbar.
 */
package io.amuse.android.presentation.screens.account.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.data.network.interceptor.logout.LogoutEvent
import io.amuse.android.presentation.custom.dialogs.DialogUtils
import io.amuse.android.presentation.screens.account.AccountEventGlobal
import io.amuse.android.presentation.screens.account.AccountEventLocal
import io.amuse.android.presentation.screens.authentication.TermsActivity
import io.amuse.android.presentation.screens.paywall.pager.PaywallPagerActivity
import io.amuse.android.presentation.screens.paywall.pager.PaywallPagerGlobalEvent
import io.amuse.android.util.extensions.navigateAndHideKeyboard
import io.amuse.android.util.extensions.showSnackbar
import io.amuse.android.util.rx.BaseRxBusEvent
import com.priralio.rxeventbus.RxEventBus
import timber.log.Timber

@AndroidEntryPoint
class AccountFragment : Hilt_AccountFragment<AccountViewModel>() {
    override val viewModel: AccountViewModel by viewModels()

    override val layoutRes: Int = R.layout.account_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call onCreateOptionsMenu is never called, so the edit action would not
        // appear.
        setHasOptionsMenu(true)

        setupGlobalEventListener()
        setupLocalEventsListener()

        // This is the first load; handleGlobalEvent repeats this same call whenever the account
        // data may have changed.
        viewModel.loadData()
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.user_profile_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the edit item as handled; any other item returns false so other
        // handlers can still process it.
        return when (item.itemId) {
            R.id.action_edit -> {
                navigateToAccountEditFragment()
                true
            }

            else -> false
        }
    }

    private fun navigateToAccountEditFragment() {
        // No stateData is passed, so the edit screen's argument is null.
        navigateAndHideKeyboard(
            AccountFragmentDirections.actionAccountFragmentToAccountEditFragment()
        )
    }

    private fun setupGlobalEventListener() {
        // The fragment subscribes to every BaseRxBusEvent, and handleGlobalEvent decides which
        // ones matter.
        RxEventBus.addSubscriber(
            this,
            BaseRxBusEvent::class.java
        ) { event ->
            handleGlobalEvent(event)
        }
    }

    private fun setupLocalEventsListener() {
        // The fragment is the lifecycle owner here, and events that are not AccountEventLocal are
        // ignored.
        viewModel.accountEventHandler.observe(this) { event ->
            if (event is AccountEventLocal) handleLocalEvent(event)
        }
    }

    private fun handleLocalEvent(event: AccountEventLocal) {
        // Any unmatched local event is only logged at info level.
        when (event) {
            is AccountEventLocal.OnSubscriptionClick -> showTiers()
            is AccountEventLocal.OnSplitsClick -> showSplits()
            is AccountEventLocal.OnLogoutClick -> doLogout()
            is AccountEventLocal.OnLinkClick -> {
                // The link comes from the event's type and is passed to TermsActivity.
                TermsActivity.start(requireContext(), event.type.link)
            }
            is AccountEventLocal.OnVerificationEmailRequested -> {
                showVerificationEmailSentMessage()
            }
            else -> Timber.i(event.toString())
        }
    }

    private fun handleGlobalEvent(event: BaseRxBusEvent) {
        // SubscriptionChanged is matched by equality and AccountEditSuccess by type, and any other
        // event is ignored.
        if (event == PaywallPagerGlobalEvent.SubscriptionChanged || event is AccountEventGlobal.AccountEditSuccess) {
            viewModel.loadData()
        }
    }

    private fun doLogout() {
        // Logout only happens after the user confirms; the fragment then posts a LogoutEvent on
        // the bus instead of logging out itself.
        DialogUtils.buildConfirmDialog(
            requireContext(),
            R.string.account_logout_lbl_message,
            { _, _ -> RxEventBus.notifySubscribers(LogoutEvent()) }
        )
    }

    private fun showSplits() {
        val directions = AccountFragmentDirections.actionAccountFragmentToSplits()
        findNavController().navigate(directions)
    }

    private fun showTiers() {
        // If the fragment is not attached to an activity, nothing is started.
        activity?.let {
            PaywallPagerActivity.startAccountTiersPaywall(it)
        }
    }

    private fun showVerificationEmailSentMessage() {
        // If there is no view, no message is shown.
        view?.showSnackbar(R.string.account_user_profile_unverified_email_btn_sent_msg, 0)
    }
}
