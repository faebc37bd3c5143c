/*
 * Landing screen for invitation deep links. It hands the launching intent's URI to
 * InvitesDeeplinkViewModel, which parses it into InvitationData. The login and sign-up buttons
 * pass that data on to their screens. If parsing produced nothing, they show an error toast and
 * start those screens without it. When the view model reports that a session is already stored,
 * the screen goes straight to NavigationActivity with the invitation and closes.
 */
package io.amuse.android.ui.screens.invites_deeplink

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.databinding.ActivityInvitesDeeplinkBinding
import io.amuse.android.misc.toast
import io.amuse.android.ui.base.BaseViewModelBindingActivity
import io.amuse.android.ui.screens.authentication.login.LoginActivity
import io.amuse.android.ui.screens.authentication.signup.SignupActivity
import io.amuse.android.ui.screens.navigation.NavigationActivity

class InvitesDeeplinkActivity :
    BaseViewModelBindingActivity<ActivityInvitesDeeplinkBinding, InvitesDeeplinkViewModel>() {

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun getBindingVariable(): Int = 4

    override fun getLayoutRes(): Int = R.layout.activity_invites_deeplink

    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): InvitesDeeplinkViewModel =
        ViewModelProviders.of(this, viewModelFactory)
            .get(InvitesDeeplinkViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This parses the intent data into the view model first, so the click handlers and the
        // observer see its result.
        setupUI()
        setupListeners()
        // Observing after setExtras still catches its postValue, because LiveData hands the latest
        // value to an observer once it becomes active.
        setupData()
    }

    /**
     * Wrapping the base context lets Sydalio supply the localized strings for this screen.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(Sydalio.wrap(newBase))
    }

    private fun setupUI() {
        viewModel.setExtras(this.intent.data)
    }

    private fun setupListeners() {
        findViewById<Button>(R.id.btnLogin).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // invitationData is null when the intent had no URI, when the token was empty, or
                // when the URL matched neither invite path prefix.
                if (viewModel.invitationData == null) {
                    toast(R.string.unknown_error)
                    LoginActivity.start(this@InvitesDeeplinkActivity)
                } else {
                    LoginActivity.startWithInvitation(
                        this@InvitesDeeplinkActivity,
                        viewModel.invitationData!!
                    )
                }
            }
        })

        findViewById<Button>(R.id.btnSignUp).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // This is the same fallback as the login button, but it leads to sign-up instead.
                if (viewModel.invitationData == null) {
                    toast(R.string.unknown_error)
                    SignupActivity.start(this@InvitesDeeplinkActivity)
                } else {
                    SignupActivity.startWithInvitation(
                        this@InvitesDeeplinkActivity,
                        viewModel.invitationData!!
                    )
                }
            }
        })
    }

    private fun setupData() {
        viewModel.confirmInvitation.observe(this, object : Observer<InvitationData> {
            override fun onChanged(t: InvitationData?) {
                // Only a non-null invitation triggers navigation; a null value is ignored.
                if (t != null) {
                    NavigationActivity.startWithInvitationConfirm(
                        this@InvitesDeeplinkActivity,
                        t
                    )
                    // Finishing removes this screen, so going back does not return to the
                    // deep-link page.
                    finish()
                }
            }
        })
    }

    companion object

}
