/*
 * Final signup screen, offering to start a release now or go home. onCreate parses optional
 * invitation JSON from the host activity's intent, and isInvitation reports whether any was found.
 * Both choices tag an analytics event with start_now "yes" or "no" and the invitation flag. Each
 * then starts NavigationActivity in some mode and finishes the current activity.
 */
package io.amuse.android.presentation.screens.authentication.signup.lastStep

import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import io.amuse.android.R
import io.amuse.android.databinding.SignupLastStepFragmentBinding
import io.amuse.android.domain.model.invite.InvitationData
import io.amuse.android.domain.model.invite.InvitesDeeplinkType
import io.amuse.android.presentation.base.BaseViewBindingFragment
import io.amuse.android.presentation.screens.navigation.NavigationActivity
import io.amuse.android.util.extension.setOnSafeClickListener

class SignupLastStepFragment : BaseViewBindingFragment<SignupLastStepFragmentBinding>() {

    override val layoutRes: Int
        get() = R.layout.signup_last_step_fragment

    /**
     * Set only in setupInvitationData. It stays null when there are no extras, no
     * "invitation_data" key, or a null value.
     */
    private var invitationData: InvitationData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before the view exists, so invitation state is known before any button
        // can be clicked.
        setupInvitationData()
    }

    private fun isInvitation(): Boolean = invitationData != null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        disableBackButton()
    }

    private fun navigateHome() {
        // The event is tagged before branching, so invitation and regular users both report
        // start_now "no".
        analyticsWrapper.tagSignupEvent(
            "Release Now",
            mutableMapOf("start_now" to "no"),
            isInvitation()
        )

        if (isInvitation())
            navigateHomeInvitation()
        else
            navigateHomeRegular()
    }

    private fun navigateHomeInvitation() {
        activity?.let { activity ->
            if (invitationData?.type == InvitesDeeplinkType.ROYALTY) {
                NavigationActivity.startWithRoyaltyDialog(activity, InvitesDeeplinkType.ROYALTY)
            } else {
                NavigationActivity.start(activity)
            }
            // Finishing the signup activity keeps it off the back stack, beneath the new
            // NavigationActivity.
            activity.finish()
        }
    }

    private fun navigateHomeRegular() {
        activity?.let {
            NavigationActivity.start(it)
            it.finish()
        }
    }

    private fun navigateToReleaseBuilder() {
        activity?.let {
            analyticsWrapper.tagSignupEvent(
                "Release Now",
                mutableMapOf("start_now" to "yes"),
                isInvitation()
            )
            NavigationActivity.startWithReleaseFromV2Signup(it)
            it.finish()
        }
    }

    private fun setupInvitationData() {
        activity?.let { activity ->
            activity.intent?.extras?.let { bundle ->
                if (bundle.containsKey("invitation_data")) {
                    // The value is JSON parsed with Gson. Malformed JSON throws from fromJson
                    // rather than leaving invitationData null.
                    val invToken = bundle.getString("invitation_data")
                    invitationData =
                        if (invToken != null) Gson().fromJson(
                            invToken,
                            InvitationData::class.java
                        ) else null
                }
            }
        }
    }

    private fun setupListeners() = with(viewBinding) {
        btnYeah.setOnSafeClickListener { navigateToReleaseBuilder() }
        btnNotNow.setOnSafeClickListener { navigateHome() }
    }
}
