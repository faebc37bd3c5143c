/*
 * Runs the screen for adding one contributor, backed by an RBContributorViewModel scoped to the
 * host activity rather than to this fragment. When the view is created it wires the input
 * listeners, observes LiveData for the Spotify profile label, the suggested artists, the Done
 * state and submit loading, and subscribes to observable fields for the result and validation
 * errors. Tapping Done calls save; once result becomes non-null the model is handed to
 * RBContributorActivity.exit. Observable-field subscriptions are gathered in one
 * CompositeDisposable, which is cleared when the view is destroyed.
 */
package io.amuse.android.presentation.screens.release_builder.contributors

import android.app.AlertDialog
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.amuse.android.R
import io.amuse.android.data.network.model.contributor_artist.ContributorArtistDto
import io.amuse.android.databinding.FragmentContributorAddBinding
import io.amuse.android.presentation.base.BaseViewModelBindingFragment
import io.amuse.android.presentation.custom.dialogs.DialogUtils
import io.amuse.android.presentation.custom.views.SuggestedUsersRecyclerView
import io.amuse.android.presentation.screens.release_builder.release.track.RBContributorModel
import io.amuse.android.util.extensions.addOnPropertyChanged
import io.amuse.android.util.extensions.getParent
import io.amuse.android.util.extensions.setToolbarTitle
import io.reactivex.disposables.CompositeDisposable

class RBContributorAddFragment :
    BaseViewModelBindingFragment<FragmentContributorAddBinding, RBContributorViewModel>() {
    /**
     * Obtained through activityViewModels, so the same instance survives while this fragment is
     * swapped out for the Spotify search screen and back.
     */
    override val viewModel: RBContributorViewModel by activityViewModels()
    override val layoutRes = R.layout.fragment_contributor_add
    val toolbarTitle = R.string.add_contributor_lbl_title

    /**
     * Kept so each loading change can dismiss the previous dialog before any new one is shown.
     */
    private var progressDialog: AlertDialog? = null

    /**
     * Cleared rather than disposed in onDestroyView, so the container stays usable if the view is
     * created again.
     */
    private val viewCallbacks = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the Done action does not appear.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupData()
        setupErrors()
    }

    override fun onDestroyView() {
        viewCallbacks.clear()
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_action_done, menu)
        val actionDone = menu.findItem(R.id.action_done)
        // Read only when the menu is inflated; the isDoneEnabled observer invalidates the menu so
        // this line runs again.
        actionDone.isEnabled = viewModel.isDoneEnabled()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_done -> {
                // Consumes the click; the outcome arrives later through the result field or
                // validationErrors, not from this call.
                viewModel.save()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun setupUI() {
        setToolbarTitle(toolbarTitle)
        // Opens the search with whatever name is typed at the moment of the click.
        dataBinding.inputSpotifyArtist.setNonFocusClickListener { openSpotifySearch(viewModel.inputArtistName.get()) }
        dataBinding.suggestedUsersRecyclerView.setListener(object : SuggestedUsersRecyclerView.Listener {
            override fun onItemSelected(artistModel: ContributorArtistDto, position: Int) {
                viewModel.selectSuggestedArtist(artistModel)
            }

            override fun onItemUnselected(artistModel: ContributorArtistDto, position: Int) {
                viewModel.unSelectSuggestedArtist()
            }
        })
    }

    private fun setupData() {
        viewModel.inputSpotifyProfileState.observe(viewLifecycleOwner) { inputSpotifyState ->
            invalidateSpotifyProfileInput(inputSpotifyState)
        }

        // The delayed ChangeBounds transition animates the scroll view as the list grows or
        // shrinks.
        viewModel.suggestedArtists.observe(viewLifecycleOwner) { suggestedArtists ->
            TransitionManager.beginDelayedTransition(dataBinding.scrollView, ChangeBounds())
            setSuggestedArtists(suggestedArtists)
        }


        viewModel.isDoneEnabled.observe(viewLifecycleOwner) {
            getParent().invalidateOptionsMenu()
        }
        // Any dialog is dismissed first, so repeated true values never stack dialogs and false
        // only dismisses.
        viewModel.isLoadingSubmit.observe(viewLifecycleOwner) { isLoading ->
            progressDialog?.dismiss()
            if (isLoading) progressDialog =
                DialogUtils.showProgressDialog(context, R.string.core_lbl_status_loading)
        }


        // Only a non-null result ends the screen; resetting the field to null does nothing.
        viewCallbacks.add(viewModel.result.addOnPropertyChanged { it.get()?.let { model -> exit(model) } })
        // setup runs before the previous contributors are set. With the empty Bundle from
        // newInstance the key is absent and the Gson step is skipped.
        viewModel.setup()
        arguments?.getString("contributors")?.let {
            viewModel.setPreviousContributors(
                Gson().fromJson(it, object : TypeToken<List<RBContributorModel?>?>() {}.type)
            )
        }
    }

    private fun setupErrors() {
        setupErrorViewListeners()

        viewCallbacks.add(viewModel.validationErrors.addOnPropertyChanged {
            it.get()?.let { errors -> onValidationError(errors) }
        })
    }

    fun exit(model: RBContributorModel) {
        (getParent() as RBContributorActivity).exit(model)
    }

    private fun openSpotifySearch(artistName: String?) {
        // A null or empty name flags the name field instead of navigating.
        if (artistName.isNullOrEmpty()) {
            dataBinding.inputArtistName.setError(R.string.core_input_error_field_empty)
            return
        }
        (activity as RBContributorActivity).replaceFragment(
            SpotifyResultsFragment.newInstance(
                artistName
            ), true, true
        )
    }

    private fun setSuggestedArtists(suggestedArtists: List<ContributorArtistDto>) {
        // The selected id is applied before the items are replaced, so the new rows are bound with
        // the current selection.
        dataBinding.suggestedUsersRecyclerView.setSelectedId(viewModel.getArtistId())
        dataBinding.suggestedUsersRecyclerView.artistAdapter.replace(suggestedArtists)
    }

    private fun invalidateSpotifyProfileInput(inputSpotifyState: InputFieldSpotifyState) {
        // Maps the state to a label. For example, PROFILE_WITH_FOLLOWERS with a null name and null
        // count formats the string with two empty strings.
        val spotifyOptionName = when (inputSpotifyState) {
            InputFieldSpotifyState.NEW_PROFILE -> getString(R.string.add_artist_lbl_spotify_artist_profile_new)
            InputFieldSpotifyState.PROFILE_WITH_FOLLOWERS -> getString(
                R.string.add_artist_lbl_spotify_artist_profile,
                inputSpotifyState.artistName ?: "", inputSpotifyState.followersCount ?: ""
            )
            // Used as is, so the text set below may be null.
            InputFieldSpotifyState.PROFILE -> inputSpotifyState.artistName
            else -> getString(R.string.add_artist_lbl_spotify_artist_profile_not_selected)
        }

        dataBinding.inputSpotifyArtist.setText(spotifyOptionName)
        // A null enabled flag counts as disabled.
        val indicatorType =
            if (viewModel.inputSpotifyProfileEnabled.get() == true) 2 else 0
        dataBinding.inputSpotifyArtist.setIndicatorType(indicatorType)
    }

    fun setupErrorViewListeners() {
        with(viewModel) {
            // Changing the producer or mixer role hides the role error, and changing the Spotify
            // option hides the option error.
            viewCallbacks.addAll(
                inputContributorTypeProducer.addOnPropertyChanged { dataBinding.errorViewContributorRole.hide() },
                inputContributorTypeMixer.addOnPropertyChanged { dataBinding.errorViewContributorRole.hide() },
                inputSpotifyOption.addOnPropertyChanged {
                    dataBinding.errorViewSpotifyOption?.hide()
                },
            )
        }
    }

    fun onValidationError(errors: List<RBContributorViewModel.Error>) {
        // The first match wins, so one error is shown per call, checked in the order role, name,
        // option, Spotify profile, phone, email.
        when {
            errors.contains(RBContributorViewModel.Error.EMPTY_ROLE) -> {
                dataBinding.errorViewContributorRole.show()
            }
            errors.contains(RBContributorViewModel.Error.EMPTY_NAME) -> {
                dataBinding.inputArtistName.setError(R.string.core_input_error_field_empty)
            }
            errors.contains(RBContributorViewModel.Error.EMPTY_OPTION) -> {
                dataBinding.errorViewSpotifyOption.show()
            }
            errors.contains(RBContributorViewModel.Error.EMPTY_SPOTIFY_PROFILE) -> {
                dataBinding.inputSpotifyArtist.setError(R.string.core_input_error_field_empty)
            }
            errors.contains(RBContributorViewModel.Error.INVALID_PHONE) -> {
                dataBinding.inputPhoneNumber.setError(R.string.core_input_error_invalid_phone)
            }
            errors.contains(RBContributorViewModel.Error.INVALID_EMAIL) -> {
                dataBinding.inputEmail.setError(R.string.core_input_error_invalid_email)
            }
        }
    }

    companion object {
        /**
         * The Bundle starts empty, so a "contributors" value exists only if a caller adds it.
         */
        fun newInstance(): RBContributorAddFragment {
            return RBContributorAddFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
