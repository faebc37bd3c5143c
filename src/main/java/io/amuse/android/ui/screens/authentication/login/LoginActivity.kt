/*
 * Hosts the login flow. It starts with LoginFragment in the container and swaps in
 * Login2FAFragment when the login fragment reports that a second factor is needed. On completion
 * it tracks analytics and launches NavigationActivity. The companion start helpers put either a
 * login method with an email or JSON-encoded invitation data into the intent. setupData copies
 * these extras into the LoginViewModel, which the fragments share through getParent. Whether
 * invitation data is stored there decides which NavigationActivity start is used.
 */
package io.amuse.android.ui.screens.authentication.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.sydalio.android.Sydalio
import com.google.gson.Gson
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.databinding.ActivityLoginBinding
import io.amuse.android.misc.getAnalytics
import io.amuse.android.misc.replaceFragment
import io.amuse.android.misc.setupToolbar
import io.amuse.android.ui.base.BaseViewModelBindingActivity
import io.amuse.android.ui.screens.authentication.LoginViewModel
import io.amuse.android.ui.screens.invites_deeplink.InvitationData
import io.amuse.android.ui.screens.navigation.NavigationActivity

/**
 * It implements both fragment listeners so the fragments can hand control back here.
 */
class LoginActivity : BaseViewModelBindingActivity<ActivityLoginBinding, LoginViewModel>(), LoginFragment.LoginListener,
    Login2FAFragment.TwoFactorAuthenticationListener {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            context.startActivity(intent)
        }

        fun startWithInvitation(context: Context, data: InvitationData) {
            val intent = Intent(context, LoginActivity::class.java)
            // Gson turns the invitation into a string extra, and setupData parses it back.
            intent.putExtra("invitation_data", Gson().toJson(data, InvitationData::class.java))
            context.startActivity(intent)
        }

        fun startWithLoginRequest(context: Context, method: AuthenticationMethod, email: String?) {
            val intent = Intent(context, LoginActivity::class.java)
            // The enum is stored as a Serializable and read back with getSerializable.
            intent.putExtra("login_method", method)
            intent.putExtra("email", email)
            context.startActivity(intent)
        }
    }


    /**
     * The view model is scoped to the activity, so the fragments obtain this same instance.
     */
    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory) =
        ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel::class.java)

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun getLayoutRes() = R.layout.activity_login

    override fun getBindingVariable() = 4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI()
        setupData()
    }

    private fun setupUI() {
        setupToolbar(findViewById<Toolbar>(R.id.toolbar), title = R.string.login_screen_title)
        // The login fragment is added with both flags false, unlike the two-factor swap, which
        // passes true for both.
        replaceFragment(this, R.id.fragment_container, LoginFragment.newInstance(), false, false)
    }

    private fun setupData() {
        // Extras are null when started through start(), so nothing is prefilled.
        val extras = intent.extras
        extras?.let { e ->
            if (e.containsKey("login_method")) {
                // The safe cast yields null for an unexpected value, which skips prefilling.
                val authenticationMethod = e.getSerializable("login_method") as? AuthenticationMethod
                authenticationMethod?.let {
                    // Only EMAIL does anything; GOOGLE and FACEBOOK leave the view model
                    // untouched.
                    when (it) {
                        AuthenticationMethod.EMAIL -> {
                            // The email may be null and is set as is.
                            val email = e.getString("email")
                            viewModel.inputEmail.set(email)
                        }
                    }
                }
            } else if (e.containsKey("invitation_data")) {
                val invitationDataRaw = e.getString("invitation_data")
                invitationDataRaw?.let {
                    // fromJson may return null, so the view model is assigned only for a parsed
                    // object.
                    val invitationData = Gson().fromJson(invitationDataRaw, InvitationData::class.java)
                    invitationData?.let {
                        viewModel.invitationData = it
                    }
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up behaves like back: onBackPressed runs first, then the default handling.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onLoginComplete() {
        getAnalytics(this).trackSignedIn()
        // A stored invitation routes to invitation confirmation; otherwise navigation starts
        // fresh.
        viewModel.invitationData?.let {
            NavigationActivity.startWithInvitationConfirm(this, it)
        } ?: run {
            NavigationActivity.startFresh(this)
        }
    }

    override fun onTwoFactorAuthenticationRequired() {
        // The code step replaces the login fragment in the same container.
        replaceFragment(this, R.id.fragment_container, Login2FAFragment.newInstance(), true, true)
    }

    override fun onTwoFactorAuthenticationComplete() {
        // onLoginComplete runs first, so trackSignedIn is recorded before trackSignedIn2FA.
        onLoginComplete()
        getAnalytics(this).trackSignedIn2FA()
    }

    override fun attachBaseContext(newBase: Context) {
        // The base context is wrapped by Sydalio before the activity uses it.
        super.attachBaseContext(Sydalio.wrap(newBase))
    }
}
