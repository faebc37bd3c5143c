/*
 * Runs the screen for adding a contributor to a release by binding form views to a view model
 * shared with the host activity. onViewCreated wires the views first, then observers on view model
 * state, then listeners that clear errors. Tapping the done item calls save. When the view model's
 * result becomes non-null, the model goes to the parent activity's exit. Observable callbacks are
 * kept in viewCallbacks and cleared in onDestroyView, because the view model outlives each view.
 */
package io.amuse.android.presentation.screens.releaseBuilder.contributors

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
import io.amuse.android.data.network.model.contributorArtist.ContributorArtistDto
import io.amuse.android.databinding.FragmentContributorAddBinding
import io.amuse.android.presentation.base.BaseViewModelBindingFragment
import io.amuse.android.presentation.custom.dialogs.DialogUtils
import io.amuse.android.presentation.custom.views.SuggestedUsersRecyclerView
import io.amuse.android.presentation.screens.releaseBuilder.model.RBContributorModel
import io.amuse.android.util.extension.addOnPropertyChanged
import io.amuse.android.misc.parent
import io.amuse.android.util.extensions.setToolbarTitle
import io.reactivex.disposables.CompositeDisposable

class RBContributorAddFragment :
    BaseViewModelBindingFragment<FragmentContributorAddBinding, RBContributorViewModel>() {

    /**
     * Scoped to the activity, so the entered form state survives this fragment's view being
     * destroyed and recreated.
     */
    override val viewModel: RBContributorViewModel by activityViewModels()
    /**
     * At most one dialog is shown: each loading change dismisses the current one before possibly
     * showing a new one.
     */
    private var progressDialog: AlertDialog? = null

    // Callbacks on the activity-scoped view model, removed when the view goes (the search screen
    // on the back stack makes the view again).
    private val viewCallbacks = CompositeDisposable()

    override val layoutRes: Int = R.layout.fragment_contributor_add
    val toolbarTitle: Int = R.string.add_contributor_lbl_title

    companion object {
        fun newInstance() =
            RBContributorAddFragment().apply {
                arguments = Bundle()
            }
    }

    /**
     * PROFILE_WITH_FOLLOWERS fills in name and follower count, PROFILE shows the name alone, and
     * any other state shows the not-selected text. The indicator type is 2 only when the enabled
     * field is exactly true, and 0 for false or null.
     */
    private fun invalidateSpotifyProfileInput(state: InputFieldSpotifyState) {
        val text = when (state) {
            InputFieldSpotifyState.NEW_PROFILE -> getString(R.string.add_artist_lbl_spotify_artist_profile_new)
            InputFieldSpotifyState.PROFILE_WITH_FOLLOWERS -> getString(
                R.string.add_artist_lbl_spotify_artist_profile,
                state.artistName ?: "",
                state.followersCount ?: ""
            )
            InputFieldSpotifyState.PROFILE -> state.artistName
            else -> getString(R.string.add_artist_lbl_spotify_artist_profile_not_selected)
        }
        dataBinding.inputSpotifyArtist.setText(text)
        dataBinding.inputSpotifyArtist.setIndicatorType(
            if (viewModel.getInputSpotifyProfileEnabled().get() == true)
                2
            else
                0
        )
    }

    /**
     * The search term is the artist name, so a null or empty name marks the name field with an
     * error instead of opening the search.
     */
    private fun openSpotifySearch(term: String?) {
        if (term.isNullOrEmpty()) {
            dataBinding.inputArtistName.setError(R.string.core_input_error_field_empty)
        } else {
            (activity as RBContributorActivity).replaceFragment(
                SpotifyResultsFragment.newInstance(term),
                true,
                true
            )
        }
    }

    /**
     * Marks the view model's current artistId as selected, then swaps the adapter's contents for
     * the new list, whose entries may be null.
     */
    private fun setSuggestedArtists(list: List<ContributorArtistDto?>) {
        dataBinding.suggestedUsersRecyclerView.selectedId = viewModel.artistId
        dataBinding.suggestedUsersRecyclerView.artistAdapter.replace(list)
    }

    private fun setupData() =
        with(viewModel) {
            inputSpotifyProfileState.observe(
                viewLifecycleOwner,
                {
                    invalidateSpotifyProfileInput(it)
                }
            )
            getSuggestedArtists().observe(
                viewLifecycleOwner,
                {
                    // Begun before the list changes, so the scroll view animates the size change
                    // when the suggestions grow or shrink.
                    TransitionManager.beginDelayedTransition(dataBinding.scrollView, ChangeBounds())
                    setSuggestedArtists(it)
                }
            )
            isDoneEnabled.observe(viewLifecycleOwner) {
                // Rebuilding the menu makes onCreateOptionsMenu read isDoneEnabled again.
                parent.invalidateOptionsMenu()
            }

            isLoadingSubmit.observe(viewLifecycleOwner) {
                progressDialog?.dismiss()
                if (it) progressDialog =
                    DialogUtils.showProgressDialog(context, R.string.core_lbl_status_loading)
            }
            // Null values are ignored, so exit runs only once save has produced a model.
            viewCallbacks.add(result.addOnPropertyChanged { ob ->
                ob.get()?.let { model ->
                    exit(model)
                }
            })
            // Runs only after every observer above is attached.
            setup()

            // Read only if the caller stored a JSON list under this key; newInstance leaves the
            // bundle empty. The TypeToken keeps the List element type, which is erased at runtime.
            arguments?.getString("contributors")?.let {
                val turnsType = object : TypeToken<List<RBContributorModel>>() {}.type
                viewModel.setPreviousContributors(Gson().fromJson(it, turnsType))
            }
        }

    private fun setupErrors() {
        setupErrorViewListeners()

        viewCallbacks.add(viewModel.validationErrors.addOnPropertyChanged { ob ->
            ob.get()?.let(this::onValidationError)
        })
    }

    fun exit(model: RBContributorModel) {
        (parent as RBContributorActivity).exit(model)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_action_done, menu)
        // Enabled state is taken at build time; the isDoneEnabled observer keeps it current by
        // forcing a rebuild.
        menu.findItem(R.id.action_done).isEnabled = viewModel.isDoneEnabled()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.action_done -> {
                viewModel.save()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    /**
     * The when branch stops at the first match, checked in the order role, name, option, Spotify
     * profile, phone, email. For example, errors [INVALID_EMAIL, EMPTY_NAME] mark only the name
     * field.
     */
    fun onValidationError(errors: List<RBContributorViewModel.Error>) {
        when {
            errors.contains(RBContributorViewModel.Error.EMPTY_ROLE) -> dataBinding.errorViewContributorRole.show()
            errors.contains(
                RBContributorViewModel.Error.EMPTY_NAME
            ) ->
                dataBinding.inputArtistName.setError(R.string.core_input_error_field_empty)
            errors.contains(
                RBContributorViewModel.Error.EMPTY_OPTION
            ) ->
                dataBinding.errorViewSpotifyOption.show()
            errors.contains(
                RBContributorViewModel.Error.EMPTY_SPOTIFY_PROFILE
            ) ->
                dataBinding.inputSpotifyArtist.setError(R.string.core_input_error_field_empty)
            errors.contains(
                RBContributorViewModel.Error.INVALID_PHONE
            ) ->
                dataBinding.inputPhoneNumber.setError(R.string.core_input_error_invalid_phone)
            errors.contains(
                RBContributorViewModel.Error.INVALID_EMAIL
            ) ->
                dataBinding.inputEmail.setError(R.string.core_input_error_invalid_email)
        }
    }

    /**
     * The dialog is dismissed so it does not outlive the view. clear(), unlike dispose(), leaves
     * viewCallbacks usable for the callbacks added when the view is recreated.
     */
    override fun onDestroyView() {
        progressDialog?.dismiss()
        progressDialog = null
        viewCallbacks.clear()
        super.onDestroyView()
    }

    /**
     * The setup order matters because setupData calls the view model's setup only after the views
     * and observers exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupData()
        setupErrors()
    }

    /**
     * Choosing producer or mixer hides the role error, and changing the Spotify option hides the
     * option error. The name, phone and email errors are not cleared here.
     */
    fun setupErrorViewListeners() {
        viewCallbacks.add(viewModel.getInputContributorTypeProducer().addOnPropertyChanged {
            dataBinding.errorViewContributorRole.hide()
        })
        viewCallbacks.add(viewModel.getInputContributorTypeMixer().addOnPropertyChanged {
            dataBinding.errorViewContributorRole.hide()
        })
        viewCallbacks.add(viewModel.getInputSpotifyOption().addOnPropertyChanged {
            dataBinding.errorViewSpotifyOption.hide()
        })
    }

    fun setupUI() {
        setToolbarTitle(toolbarTitle)
        // The field opens the Spotify search with the current artist name instead of taking focus.
        dataBinding.inputSpotifyArtist.setNonFocusClickListener {
            openSpotifySearch(viewModel.getInputArtistName().get())
        }
        dataBinding.suggestedUsersRecyclerView.setListener(object :
                SuggestedUsersRecyclerView.Listener {
                override fun onItemSelected(artistModel: ContributorArtistDto, position: Int) {
                    viewModel.selectSuggestedArtist(artistModel)
                }

                // The unselected item and its position are not passed on; the view model simply
                // clears its selection.
                override fun onItemUnselected(artistModel: ContributorArtistDto, position: Int) {
                    viewModel.unSelectSuggestedArtist()
                }
            })
    }
}
