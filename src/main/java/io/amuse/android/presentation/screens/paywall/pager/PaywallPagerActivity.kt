/*
 * Hosts the paywall pager screen. The companion launchers put a paywall type, plus optional invite
 * extras, into the Intent, and onCreate inflates the binding and sets up the toolbar from that
 * type. Leaving goes through exit, called directly or from the confetti dialog's callback. exit
 * either just finishes, or, when an invite type is held, first opens the navigation screen with a
 * royalty or team dialog.
 */
package io.amuse.android.presentation.screens.paywall.pager

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.PaywallPagerActivityBinding
import io.amuse.android.domain.model.invite.InvitesDeeplinkType
import io.amuse.android.domain.model.invite.InvitesDeeplinkType.ROYALTY
import io.amuse.android.domain.model.invite.InvitesDeeplinkType.TEAM
import io.amuse.android.firebase.FirebaseVariables
import io.amuse.android.presentation.screens.navigation.NavigationActivity
import io.amuse.android.presentation.screens.paywall.PaywallType
import io.amuse.android.presentation.screens.paywall.upgrade.ConfettiDialog
import io.amuse.android.util.extension.setupToolbar
import javax.inject.Inject

@AndroidEntryPoint
class PaywallPagerActivity : Hilt_PaywallPagerActivity() {

    @JvmField
    @Inject
    var firebaseVariables: FirebaseVariables? = null
    /**
     * Invite kind that decides where exit leads; when it is null the activity simply finishes.
     */
    private var inviteType: InvitesDeeplinkType? = null

    private fun isInvite() = inviteType != null

    private fun navigateHome() = finish()

    /**
     * ROYALTY opens the royalty dialog; any other non-null type, such as TEAM, takes the team
     * dialog path with the artist name extra. The activity finishes afterwards in both cases.
     */
    private fun navigateHomeInvitation() {
        if (inviteType == ROYALTY) {
            NavigationActivity.startWithRoyaltyDialog(this, ROYALTY)
        } else {
            // Missing extras or a missing name fall back to an empty artist name instead of
            // failing.
            val artistName = intent.extras?.getString(ARTIST_NAME) ?: ""
            NavigationActivity.startWithJamWithUsDialog(this, artistName)
        }
        finish()
    }

    private lateinit var binding: PaywallPagerActivityBinding

    private fun setupToolbarFromExtras() = intent.extras?.let { bundle ->
        val type = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(PAYWALL_TYPE, PaywallType::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable(PAYWALL_TYPE) as? PaywallType
        }
        // With no paywall type extra, no toolbar setup happens. The Up arrow shows for every type
        // except SIGNUP; ACCOUNT, for example, shows it.
        type?.let { currentType ->
            setupToolbar(
                toolbar = binding.toolbar,
                titleResId = R.string.paywalls_signup_lbl_title,
                homeAsUp = currentType != PaywallType.SIGNUP
            )
        }
    }

    /**
     * Public exit point, also run by showConfettiAndExit once the dialog callback fires.
     */
    fun exit() {
        if (isInvite()) {
            navigateHomeInvitation()
        } else {
            navigateHome()
        }
    }

    companion object {
        private const val PAYWALL_TYPE = "paywall_type"
        /**
         * Extra keys shared by the launchers and the readers in this class; TYPE is written by the
         * two invite launchers.
         */
        private const val TYPE = "type"
        private const val ARTIST_NAME = "artist_name"

        fun startAccountTiersPaywall(context: Context) {
            Intent(context, PaywallPagerActivity::class.java)
                .apply { putExtra(PAYWALL_TYPE, PaywallType.ACCOUNT) }
                .also { context.startActivity(it) }
        }

        fun startSignupTiersPaywall(context: Context) {
            Intent(context, PaywallPagerActivity::class.java)
                .apply { putExtra(PAYWALL_TYPE, PaywallType.SIGNUP) }
                .also { context.startActivity(it) }
        }

        fun startSignupTiersPaywallWithRoyalties(context: Context) {
            Intent(context, PaywallPagerActivity::class.java)
                .apply {
                    putExtra(PAYWALL_TYPE, PaywallType.SIGNUP)
                    putExtra(TYPE, ROYALTY)
                }.also {
                    context.startActivity(it)
                }
        }

        fun startSignupTiersPaywallWithTeamInvite(context: Context, artistName: String) {
            Intent(context, PaywallPagerActivity::class.java)
                .apply {
                    putExtra(PAYWALL_TYPE, PaywallType.SIGNUP)
                    putExtra(TYPE, TEAM)
                    putExtra(ARTIST_NAME, artistName)
                }.also {
                    context.startActivity(it)
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PaywallPagerActivityBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setupToolbarFromExtras()
    }

    /**
     * Up is routed through back handling rather than through a separate navigation path.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return false
    }

    /**
     * The confetti dialog's callback runs exit, so the invite redirect or finish happens only when
     * that callback fires.
     */
    fun showConfettiAndExit() {
        ConfettiDialog.show(supportFragmentManager) {
            this@PaywallPagerActivity.exit()
        }
    }
}
