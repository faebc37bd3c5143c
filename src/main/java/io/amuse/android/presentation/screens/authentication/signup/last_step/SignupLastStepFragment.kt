/*
 * Shows the last signup screen, which asks whether the user wants to start a release now and then
 * leaves the signup activity. onCreate reads optional invitation JSON from the host activity's
 * intent into invitationData, and onViewCreated wires the two buttons and disables back. Both
 * buttons tag a "Release Now" analytics event with a start_now value and a flag for whether an
 * invitation was parsed. They then start NavigationActivity on a chosen route and finish the host
 * activity.
 */
package io.amuse.android.presentation.screens.authentication.signup.last_step

import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import io.amuse.android.R
import io.amuse.android.databinding.SignupLastStepFragmentBinding
import io.amuse.android.presentation.base.BaseViewBindingFragment
import io.amuse.android.domain.model.invite.InvitationData
import io.amuse.android.domain.model.invite.InvitesDeeplinkType
import io.amuse.android.presentation.screens.navigation.NavigationActivity
import io.amuse.android.util.extensions.setOnSafeClickListener

class SignupLastStepFragment : BaseViewBindingFragment<SignupLastStepFragmentBinding>() {
    private var invitationData: InvitationData? = null

    override val layoutRes: Int
        get() = R.layout.signup_last_step_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupInvitationData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()

        disableBackButton()
    }

    private fun setupInvitationData() {
        // Reads from the host activity's intent, not from fragment arguments; a missing activity,
        // missing extras or a missing key leaves invitationData null, so isInvitation returns
        // false.
        invitationData = activity?.intent?.extras?.let {
            if (it.containsKey("invitation_data")) {
                Gson().fromJson(it.getString("invitation_data"), InvitationData::class.java)
            } else {
                null
            }
        }
    }

    private fun setupListeners() = with(viewBinding) {
        btnYeah.setOnSafeClickListener { navigateToReleaseBuilder() }
        btnNotNow.setOnSafeClickListener { navigateHome() }
    }

    private fun navigateToReleaseBuilder() {
        activity?.let {
            analyticsWrapper.tagSignupEvent(
                "Release Now",
                mutableMapOf("start_now" to "yes"),
                isInvitation(),
            )
            NavigationActivity.startWithReleaseFromV2Signup(it)
            // Finishing the host activity right after starting NavigationActivity keeps the signup
            // flow off the back stack.
            it.finish()
        }
    }

    private fun navigateHome() {
        analyticsWrapper.tagSignupEvent(
            "Release Now",
            mutableMapOf("start_now" to "no"),
            isInvitation()
        )

        // Only a parsed invitation changes the route; without one the user goes to the plain
        // NavigationActivity start.
        if (isInvitation()) {
            navigateHomeInvitation()
        } else {
            navigateHomeRegular()
        }
    }

    private fun navigateHomeRegular() {
        activity?.let {
            NavigationActivity.start(it)
            it.finish()
        }
    }

    private fun navigateHomeInvitation() {
        activity?.let {
            // Only a ROYALTY invitation opens home with the royalty dialog; TEAM, any other type
            // and a null type all fall back to a plain NavigationActivity start.
            when (invitationData?.type) {
                InvitesDeeplinkType.ROYALTY -> {
                    NavigationActivity.startWithRoyaltyDialog(it, InvitesDeeplinkType.ROYALTY)
                }
                InvitesDeeplinkType.TEAM -> {
                    NavigationActivity.start(it)
                }
                else -> {
                    NavigationActivity.start(it)
                }
            }
            it.finish()
        }
    }

    private fun isInvitation() = invitationData != null
}
