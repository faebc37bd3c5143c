/*
 * Shows an artist's profile screen with the photo, team members, social accounts and a Spotify for
 * Artists connect entry. It reads artist, tier and Spotify state from the shared
 * NavigationViewModel and sends actions to ArtistInfoViewModel. Views are set up in onViewCreated
 * in a fixed order: first the refresh spinner, then the click and list listeners, then the
 * observers that fill the views. Team actions are checked against the user's tier and lead either
 * to a dialog or to an upsell. A swipe refresh or a return from the Spotify web flow reloads the
 * artists, and the next currentArtist change stops the spinner.
 */
package io.amuse.android.ui.screens.navigation.artist_info

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.core.repository.api.model.InvitationModel
import io.amuse.android.core.repository.api.model.RoleModel
import io.amuse.android.core.repository.api.model.SocialModel
import io.amuse.android.databinding.FragmentArtistInfoBinding
import io.amuse.android.misc.addOnPropertyChanged
import io.amuse.android.misc.autoDispose
import io.amuse.android.misc.checkTierPermissions
import io.amuse.android.misc.completedUpgradeFlow
import io.amuse.android.misc.getParent
import io.amuse.android.misc.getResString
import io.amuse.android.misc.loadArtistPhoto
import io.amuse.android.misc.showUpsell
import io.amuse.android.ui.base.SharedViewModelFragment
import io.amuse.android.ui.custom.views.SocialAccountsRecyclerView
import io.amuse.android.ui.custom.views.SpotifyConnectModel
import io.amuse.android.ui.custom.views.SpotifyConnectRecyclerView
import io.amuse.android.ui.custom.views.TeamMembersRecyclerView
import io.amuse.android.ui.screens.WebActivity
import io.amuse.android.ui.screens.add_member.AddTeamMemberActivity
import io.amuse.android.ui.screens.navigation.NavigationActivity
import io.amuse.android.ui.screens.navigation.NavigationViewModel
import io.amuse.android.ui.screens.navigation.artist_info.dialogs.RemoveFromTeamDialog
import io.amuse.android.ui.screens.navigation.artist_info.dialogs.ResendInvitationDialog
import io.amuse.android.ui.screens.navigation.artist_info.dialogs.ResendInvitationSpamDialog
import io.amuse.android.ui.screens.navigation.artist_info.dialogs.RoleUpdateDialog
import io.amuse.android.ui.screens.navigation.artist_info.dialogs.SocialUpdateDialog
import io.amuse.android.ui.screens.upsell.UpsellFeature
import kotlinx.android.synthetic.main.fragment_artist_info.*

class ArtistInfoFragment :
    SharedViewModelFragment<FragmentArtistInfoBinding, ArtistInfoViewModel, NavigationViewModel>(),
    TeamMembersRecyclerView.Listener, SocialAccountsRecyclerView.Listener {

    // When the upgrade flow launched for adding a team member completes, it continues straight
    // into the add-member screen through the callback below.
    private val upsellAddTeamMemberLauncher = registerForActivityResult(
        StartActivityForResult()
    ) {
        if (completedUpgradeFlow(it)) {
            upsellAddTeamMemberCallback()
        }
    }

    // The artist id may be null here and is passed on as it is.
    private val upsellAddTeamMemberCallback = {
        val artistId = sharedViewModel.currentArtist.get()?.id

        AddTeamMemberActivity.start(getParent(), artistId)
    }

    // Registered as a property initializer so that registration happens before the fragment is
    // started, as the Activity Result API requires. Whatever the web flow returns, the artist data
    // is reloaded to pick up the new Spotify state.
    private val spotifyConnectResult = registerForActivityResult(StartActivityForResult()) {
        reloadArtistData()
    }

    companion object {
        /**
         * Arguments are set to an empty Bundle, so the fragment needs no parameters from its
         * caller.
         */
        fun newInstance(): ArtistInfoFragment {
            val fragment = ArtistInfoFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun getBindingVariable(): Int = 4

    override fun getSharedBindingVariable(): Int = 5

    override fun getLayoutRes(): Int = R.layout.fragment_artist_info

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    // Both view models come from the provider of getParent() rather than this fragment, so they
    // are held by that owner and are not recreated with this fragment's view.
    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): ArtistInfoViewModel =
        ViewModelProviders.of(getParent(), viewModelFactory).get(ArtistInfoViewModel::class.java)

    override fun getSharedViewModel(viewModelFactory: ViewModelProvider.Factory): NavigationViewModel =
        ViewModelProviders.of(getParent(), viewModelFactory).get(NavigationViewModel::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The spinner is turned on before the observers attach, and the first currentArtist change
        // turns it off again.
        setupUI()
        setupListeners()
        setupData()
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    private fun setupUI() {
        swipeToRefresh.isRefreshing = true
    }

    private fun setupListeners() {
        swipeToRefresh.setOnRefreshListener {
            reloadArtistData()
        }

        btnAddTeamMember.setOnClickListener {
            checkForAddTeamMemberPermissions()
        }

        viewModel.showSpamDialog.observe(viewLifecycleOwner, Observer {
            if (it) {
                ResendInvitationSpamDialog.newInstance()
                    .show(requireFragmentManager(), ResendInvitationSpamDialog::class.java.name)
            }
        })

        rvSpotifyConnect.setListener(object : SpotifyConnectRecyclerView.Listener {
            override fun onItemClicked(social: SpotifyConnectModel) {
                val isLoading = viewModel.isSpotifyConnectLoading.value ?: false
                val spotifyConnectStatus = sharedViewModel.spotifyConnectStatus.value

                // A null status also counts as no live release, so the 403 error is shown before
                // any connect attempt.
                if (spotifyConnectStatus?.hasLiveRelease != true) {
                    showErrorMessage(getResString(R.string_legacy.artist_spotify_for_artists_error_403))
                } else if (!isLoading && !social.isConnected) {
                    viewModel.connectSpotifyForArtists()
                }
            }
        })

        rvTeamMembers.setListener(this)
        rvSocials.setListener(this)
    }

    private fun setupData() {
        sharedViewModel.tier.observe(viewLifecycleOwner, Observer {
            // The lock shows only when a tier is present and lacks TEAMS. A null tier makes the
            // comparison null rather than false, so the lock stays hidden.
            imgLock.visibility = if (it?.hasFeature(UpsellFeature.TEAMS) == false) {
                View.VISIBLE
            } else {
                View.GONE
            }
        })

        sharedViewModel.currentArtist.addOnPropertyChanged {
            // Any change to the current artist, including a change to null, ends the refresh
            // spinner started by setupUI or reloadArtistData.
            swipeToRefresh.isRefreshing = false

            it.get()?.let {
                imgArtistPhoto.loadArtistPhoto(it.id, it.spotifyImage, it.letter)

                rvTeamMembers.setArtistCurrentArtist(it)
                // Social entries become editable only if the artist grants permission editing.
                rvSocials.setCanEditPermissions(it.canEditPermissions())
            }
        }.autoDispose(this)

        viewModel.refreshTeamMembers.observe(viewLifecycleOwner, Observer { shouldRefresh ->
            if (shouldRefresh) {
                // Passes true to syncUserData whenever the view model asks for a team refresh, and
                // a false value is ignored.
                sharedViewModel.syncUserData(true)
            }
        })

        viewModel.refreshSocials.observe(viewLifecycleOwner, {
            // Reloads the artist list using the id carried by the emitted value.
            sharedViewModel.getUserArtists(it.id)
        })

        sharedViewModel.startSpotifyConnectAction.addOnPropertyChanged {
            if (it.get() == true) {
                viewModel.connectSpotifyForArtists()
            }
        }.autoDispose(this)

        viewModel.resultSpotifyConnect.addOnPropertyChanged {
            // A null result still shows a snackbar, only with an empty message.
            val message = it.get()?.message ?: ""

            showErrorMessage(message)
        }.autoDispose(this)

        viewModel.spotifyConnectUrl.addOnPropertyChanged {
            val spotifyConnectUrl = it.get()

            // A null URL is ignored. A non-null one opens the web flow, whose result goes back to
            // spotifyConnectResult.
            if (spotifyConnectUrl != null) {
                WebActivity.startForResult(
                    requireActivity(),
                    spotifyConnectUrl,
                    null,
                    spotifyConnectResult
                )
            }
        }.autoDispose(this)

        sharedViewModel.spotifyConnectStatus.observe(viewLifecycleOwner, { state ->
            // Spotify connect
            val spotifyConnectItem = SpotifyConnectModel(
                state.isSpotifyConnected(),
                R.string_legacy.artist_lbl_spotify_for_artists_title,
                R.drawable.ic_spotify_logo_blue,
                R.drawable.ic_social_spotify_grey
            )

            // The list always holds exactly one item, which mirrors the current connection state,
            // and the status decides whether the list is visible.
            rvSpotifyConnect.visibility =
                if (state.isStatusDisplayable()) View.VISIBLE else View.GONE
            rvSpotifyConnect.setItems(listOf(spotifyConnectItem))
        })
    }

    private fun reloadArtistData() {
        swipeToRefresh.isRefreshing = true
        // Shows the spinner and reloads the artists for the current artist's id, which may be null
        // if no artist is set.
        sharedViewModel.getUserArtists(sharedViewModel.currentArtist.get()?.id)
    }

    override fun onRoleUpdateClicked(role: RoleModel) {
        if (hasAccessTo(UpsellFeature.TEAMS)) {
            // The role is passed to the dialog as a JSON string built with Gson.
            RoleUpdateDialog.newInstance(Gson().toJson(role, RoleModel::class.java))
                .show(parentFragmentManager, RoleUpdateDialog::class.java.name)
        } else {
            showUpsell(this, UpsellFeature.TEAMS)
        }
    }

    override fun onRemoveClicked(role: RoleModel) {
        if (hasAccessTo(UpsellFeature.TEAMS)) {
            RemoveFromTeamDialog.newInstance(Gson().toJson(role, RoleModel::class.java))
                .show(parentFragmentManager, RemoveFromTeamDialog::class.java.name)
        } else {
            showUpsell(this, UpsellFeature.TEAMS)
        }
    }

    override fun onResendClicked(invitation: InvitationModel) {
        if (hasAccessTo(UpsellFeature.TEAMS)) {
            ResendInvitationDialog.newInstance(Gson().toJson(invitation, InvitationModel::class.java))
                .show(parentFragmentManager, ResendInvitationDialog::class.java.name)
        } else {
            showUpsell(this, UpsellFeature.TEAMS)
        }
    }

    // Unlike the team actions, editing a social is not checked against the tier. It needs
    // currentArtist to be set, because the !! throws otherwise.
    override fun onSocialClicked(social: SocialModel) {
        SocialUpdateDialog.newInstance(sharedViewModel.currentArtist.get()!!, social)
            .show(parentFragmentManager, SocialUpdateDialog::class.java.name)
    }


    // Reads userTier, which is a different source from the tier LiveData that controls the lock
    // icon.
    private fun hasAccessTo(feature: UpsellFeature) =
        sharedViewModel.userTier.hasFeature(feature)

    private fun checkForAddTeamMemberPermissions() {
        // Passes in both the launcher and the callback that the launcher runs after a completed
        // upgrade.
        checkTierPermissions(
            this,
            UpsellFeature.TEAMS,
            sharedViewModel.userTier,
            upsellAddTeamMemberLauncher,
            upsellAddTeamMemberCallback
        )
    }

    // Nothing is shown unless the host is a NavigationActivity whose container view is found.
    private fun showErrorMessage(messageError: String) {
        (activity as? NavigationActivity)?.let { activity ->
            val snackbarView = activity.findViewById<CoordinatorLayout>(R.id.container)

            snackbarView?.let {
                Snackbar.make(
                    snackbarView,
                    messageError,
                    Snackbar.LENGTH_INDEFINITE
                ).apply {
                    // Setting the duration replaces the indefinite length, so the snackbar hides
                    // itself after 5000 ms.
                    duration = 5000
                    show()
                }
            }
        }
    }
}
