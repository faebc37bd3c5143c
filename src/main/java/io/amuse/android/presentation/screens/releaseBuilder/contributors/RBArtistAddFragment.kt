/*
 * Drives the screen for adding one artist contributor in the release builder, with the state held
 * in an RBContributorViewModel scoped to the activity. When the view is created, listeners are
 * wired first, then LiveData and observable fields are watched. After that, the view model is set
 * up and given any earlier contributors decoded from the JSON argument. The Done item calls save;
 * loading, enabled state and the result come back through the observers, and a non-null result
 * hands the model to the activity. Subclasses can change the title, the error listeners, how
 * validation errors are shown and what exit does.
 */
package io.amuse.android.presentation.screens.releaseBuilder.contributors

import android.app.AlertDialog
import io.amuse.android.util.extensions.exists
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.amuse.android.R
import io.amuse.android.data.network.model.contributorArtist.ContributorArtistDto
import io.amuse.android.databinding.FragmentArtistAddBinding
import io.amuse.android.presentation.custom.dialogs.DialogUtils
import io.amuse.android.presentation.custom.views.SuggestedUsersRecyclerView
import io.amuse.android.presentation.screens.releaseBuilder.model.RBContributorModel
import io.amuse.android.util.extension.addOnPropertyChanged
import io.amuse.android.util.extensions.getParent
import io.amuse.android.util.extensions.setToolbarTitle
import io.reactivex.disposables.CompositeDisposable

open class RBArtistAddFragment :
    Hilt_RBArtistAddFragment<FragmentArtistAddBinding, RBContributorViewModel>() {

    /**
     * Scoped to the activity, so input survives while this fragment is replaced by the Spotify
     * search screen and later shown again.
     */
    override val viewModel: RBContributorViewModel by activityViewModels()
    /**
     * Kept so that each change in loading state dismisses the previous dialog before showing
     * another, and so that onDestroyView can dismiss it.
     */
    private var progressDialog: AlertDialog? = null

    // Callbacks on the activity-scoped view model, removed when the view goes (the search screen
    // on the back stack makes the view again).
    private val viewCallbacks = CompositeDisposable()

    protected open val toolbarTitle: Int
        get() = R.string.add_artist_lbl_title

    override val layoutRes: Int
        get() = R.layout.fragment_artist_add

    companion object {
        /**
         * The contributors string is a JSON list of RBContributorModel. The key is only put when
         * exists() holds; without it, setupData sets no previous contributors.
         */
        fun newInstance(contributorModels: String?) = RBArtistAddFragment().apply {
            arguments = Bundle().apply {
                if (contributorModels.exists()) {
                    putString("contributors", contributorModels)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Needed so that onCreateOptionsMenu is called and the Done item is added.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_action_done, menu)
        // Read only when the menu is inflated; the isDoneEnabled observer rebuilds the menu so
        // that this line runs again with the new value.
        menu.findItem(R.id.action_done).isEnabled = viewModel.isDoneEnabled()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        setupData()
        setupErrors()
    }

    override fun onDestroyView() {
        // The dialog belongs to this view's lifetime, so it is closed here rather than left
        // showing after the view is gone.
        progressDialog?.dismiss()
        progressDialog = null
        // clear() drops the callbacks but leaves the container usable, so a recreated view can add
        // new ones.
        viewCallbacks.clear()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_done -> {
                // The outcome comes back through isLoadingSubmit, result and validationErrors, not
                // from this call.
                viewModel.save()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    protected open fun setupUI() {
        setToolbarTitle(toolbarTitle)

        // If the current name is empty, the name field is marked as empty and no navigation
        // happens.
        dataBinding.inputSpotifyArtist.setNonFocusClickListener {
            openSpotifySearch(viewModel.getInputArtistName().get())
        }

        val recyclerView = dataBinding.suggestedUsersRecyclerView
        // The position argument is not used; only the artist itself reaches the view model.
        recyclerView.listener = object : SuggestedUsersRecyclerView.Listener {
            override fun onItemSelected(artistModel: ContributorArtistDto, position: Int) {
                viewModel.selectSuggestedArtist(artistModel)
            }

            override fun onItemUnselected(artistModel: ContributorArtistDto, position: Int) {
                viewModel.unSelectSuggestedArtist()
            }
        }
    }

    private fun setupData() {
        viewModel.inputSpotifyProfileState.observe(viewLifecycleOwner) {
            invalidateSpotifyProfileInput(it)
        }

        viewModel.getSuggestedArtists().observe(viewLifecycleOwner) {
            // Animates the scroll view's bounds as the suggestion list changes size.
            TransitionManager.beginDelayedTransition(dataBinding.scrollView, ChangeBounds())
            setSuggestedArtists(it)
        }

        viewModel.isDoneEnabled.observe(viewLifecycleOwner) {
            getParent().invalidateOptionsMenu()
        }

        // Showing at most one dialog: every change dismisses the old one, and only true shows a
        // new one.
        viewModel.isLoadingSubmit.observe(viewLifecycleOwner) {
            progressDialog?.dismiss()
            if (it) {
                progressDialog = DialogUtils.showProgressDialog(context, R.string.core_lbl_status_loading)
            }
        }

        viewModel.getOptionsState().observe(viewLifecycleOwner) {
            // A null options state leaves the role buttons as they are.
            it?.let {
                dataBinding.btnPrimaryArtist.isEnabled = it.isPrimaryEnabled
                dataBinding.btnFeaturedArtist.isEnabled = it.isFeaturedEnabled
                dataBinding.btnRemixer.isEnabled = it.isRemixerEnabled
            }
        }

        viewCallbacks.add(viewModel.result.addOnPropertyChanged { result ->
            result.get()?.let { exit(it) }
        })

        // Runs on every view creation, including a return from the search screen, and before
        // previous contributors are passed in.
        viewModel.setup()

        arguments?.getString("contributors")?.let { contributors ->
            val listType = object : TypeToken<List<RBContributorModel>>() {}.type
            // The TypeToken keeps the element type of the generic list for Gson; malformed JSON
            // makes fromJson throw.
            viewModel.setPreviousContributors(Gson().fromJson(contributors, listType))
        }
    }

    private fun setupErrors() {
        setupErrorViewListeners()

        viewCallbacks.add(viewModel.validationErrors.addOnPropertyChanged { model ->
            model.get()?.let { onValidationError(it) }
        })
    }

    protected open fun setupErrorViewListeners() {
        // Picking a role or a Spotify option hides that field's error view.
        viewCallbacks.add(viewModel.getInputContributorRole().addOnPropertyChanged {
            dataBinding.errorViewArtistType.hide()
        })

        viewCallbacks.add(viewModel.getInputSpotifyOption().addOnPropertyChanged {
            dataBinding.errorViewSpotifyOption.hide()
        })
    }

    protected open fun onValidationError(errors: List<RBContributorViewModel.Error>) {
        // Only the first match in this order is shown. For example, [EMPTY_NAME, INVALID_EMAIL]
        // marks only the name field.
        when {
            errors.contains(RBContributorViewModel.Error.EMPTY_ROLE) -> {
                dataBinding.errorViewArtistType.show()
            }

            errors.contains(RBContributorViewModel.Error.EMPTY_NAME) -> {
                dataBinding.inputArtistName.setError(R.string.core_input_error_field_empty)
            }

            errors.contains(RBContributorViewModel.Error.NAME_EXISTS) -> {
                dataBinding.inputArtistName.setError(R.string.add_artist_error_name_already_exists)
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

    private fun setSuggestedArtists(suggestedArtists: List<ContributorArtistDto>?) {
        // Marks the view model's current artistId as the selected suggestion, then swaps in the
        // new list.
        dataBinding.suggestedUsersRecyclerView.selectedId = viewModel.artistId
        dataBinding.suggestedUsersRecyclerView.artistAdapter.replace(suggestedArtists)
    }

    private fun invalidateSpotifyProfileInput(state: InputFieldSpotifyState) {
        // PROFILE_WITH_FOLLOWERS formats the name and follower count, using empty strings for
        // nulls. Any state not listed falls back to the not-selected label.
        var profile: String? = when (state) {
            InputFieldSpotifyState.NEW_PROFILE -> getString(R.string.add_artist_lbl_spotify_artist_profile_new)
            InputFieldSpotifyState.PROFILE_WITH_FOLLOWERS -> getString(R.string.add_artist_lbl_spotify_artist_profile, state.artistName ?: "", state.followersCount ?: "")
            InputFieldSpotifyState.PROFILE -> state.artistName
            else -> getString(R.string.add_artist_lbl_spotify_artist_profile_not_selected)
        }

        dataBinding.inputSpotifyArtist.setText(profile)

        // A null enabled value counts as disabled and selects indicator type 0.
        val styleRes = if (viewModel.getInputSpotifyProfileEnabled().get() == true) {
            2
        } else {
            0
        }
        dataBinding.inputSpotifyArtist.setIndicatorType(styleRes)
    }

    private fun openSpotifySearch(name: String?) {
        if (name == null || name.isEmpty()) {
            dataBinding.inputArtistName.setError(R.string.core_input_error_field_empty)
        } else {
            // The host must be RBContributorActivity, or this cast throws ClassCastException.
            val activity = activity as RBContributorActivity
            activity.replaceFragment(SpotifyResultsFragment.newInstance(name), setAnimation = true, addToBackStack = true)
        }
    }

    /**
     * Passes the saved contributor to the host activity, which also must be RBContributorActivity.
     */
    protected open fun exit(it: RBContributorModel) {
        (getParent() as RBContributorActivity).exit(it)
    }
}
