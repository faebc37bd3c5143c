/*
 * Adds a contributor artist in the release builder: the fragment renders state from a view model
 * shared with the host activity, forwards user input to it, and hands the finished contributor
 * model back to RBContributorActivity. onViewCreated runs setupUI, setupData and setupErrors in
 * that order. LiveData is observed with the view lifecycle, while observable-property callbacks
 * are collected in viewCallbacks and cleared when the view is destroyed. Subclasses can change the
 * title, validation display, error listeners and exit through the open hooks, which must call
 * super.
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

import androidx.annotation.CallSuper
import androidx.fragment.app.activityViewModels

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dagger.hilt.android.AndroidEntryPoint

import io.amuse.android.R
import io.amuse.android.data.network.model.contributor_artist.ContributorArtistDto
import io.amuse.android.databinding.FragmentArtistAddBinding
import io.amuse.android.presentation.custom.dialogs.DialogUtils
import io.amuse.android.presentation.custom.views.SuggestedUsersRecyclerView
import io.amuse.android.presentation.screens.release_builder.release.track.RBContributorModel
import io.amuse.android.util.extensions.addOnPropertyChanged
import io.amuse.android.util.extensions.exists
import io.amuse.android.util.extensions.parent
import io.amuse.android.util.extensions.setToolbarTitle
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
open class RBArtistAddFragment : AutoBindingFragment<RBContributorViewModel, FragmentArtistAddBinding>() {

	override fun getLayoutRes(): Int = R.layout.fragment_artist_add

	/**
	 * activityViewModels scopes the view model to the host activity, so input survives replacing
	 * this fragment with SpotifyResultsFragment and coming back.
	 */
	override val viewModel: RBContributorViewModel by activityViewModels()

	/**
	 * Keeps the dialog currently shown so the next loading update can dismiss it before any new
	 * one is shown.
	 */
	private var progressDialog: AlertDialog? = null

	/**
	 * clear() rather than dispose() is used in onDestroyView, which keeps this container usable
	 * for registrations made when a new view is created.
	 */
	private val viewCallbacks = CompositeDisposable()

	override fun onDestroyView() {
		viewCallbacks.clear()
		super.onDestroyView()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Without this the menu callbacks below are not invoked and the Done action never appears.
		setHasOptionsMenu(true)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupUI()
		setupData()
		setupErrors()
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		inflater.inflate(R.menu.menu_action_done, menu)
		// The enabled state is read only when the menu is built; the isDoneEnabled observer calls
		// invalidateOptionsMenu so this runs again with a fresh value.
		menu.findItem(R.id.action_done).isEnabled = viewModel.isDoneEnabled()
		super.onCreateOptionsMenu(menu, inflater)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			R.id.action_done -> {
				// The outcome of saving comes back asynchronously through viewModel.result, which
				// leads to exit.
				viewModel.save()
				return true
			}
			else -> return super.onOptionsItemSelected(item)
		}
	}

	/**
	 * Overrides must call super to keep the toolbar title and the Spotify and suggestion
	 * listeners.
	 */
	@CallSuper
	protected open fun setupUI() {
		setToolbarTitle(getToolbarTitle())

		// The search is seeded with the typed artist name; openSpotifySearch shows an error
		// instead when it is null or empty.
		dataBinding.inputSpotifyArtist.setNonFocusClickListener {
			openSpotifySearch(viewModel.inputArtistName.get())
		}

		dataBinding.suggestedUsersRecyclerView.setListener(
			object : SuggestedUsersRecyclerView.Listener {
				override fun onItemSelected(artistModel: ContributorArtistDto, position: Int) {
					viewModel.selectSuggestedArtist(artistModel)
				}

				override fun onItemUnselected(artistModel: ContributorArtistDto, position: Int) {
					viewModel.unSelectSuggestedArtist()
				}
			}
		)
	}

	private fun setupData() {
		viewModel.inputSpotifyProfileState.observe(viewLifecycleOwner) { state ->
			invalidateSpotifyProfileInput(state)
		}

		viewModel.suggestedArtists.observe(viewLifecycleOwner) { list ->
			TransitionManager.beginDelayedTransition(dataBinding.scrollView, ChangeBounds())
			setSuggestedArtists(list)
		}

		viewModel.isDoneEnabled.observe(viewLifecycleOwner) {
			parent.invalidateOptionsMenu()
		}

		viewModel.isLoadingSubmit.observe(viewLifecycleOwner) { isLoading ->
			progressDialog?.dismiss()
			if (isLoading) {
				progressDialog =
					DialogUtils.showProgressDialog(context, R.string.core_lbl_status_loading)
			}
		}

		viewModel.optionsState.observe(viewLifecycleOwner) { state ->
			state?.let {
				dataBinding.btnPrimaryArtist.isEnabled = it.isPrimaryEnabled
				dataBinding.btnFeaturedArtist.isEnabled = it.isFeaturedEnabled
				dataBinding.btnRemixer.isEnabled = it.isRemixerEnabled
			}
		}

		// The result is delivered through a property callback, not LiveData, so it is removed in
		// onDestroyView. Null values are ignored.
		viewCallbacks.add(viewModel.result.addOnPropertyChanged {
			it.get()?.let(::exit)
		})

		// setup runs before the previous contributors are handed over from the arguments.
		viewModel.setup()

		// The argument is present only when newInstance stored one; otherwise no previous
		// contributors are passed.
		arguments?.getString(ARG_CONTRIBUTORS)?.let { contributors ->
			val type = object : TypeToken<List<RBContributorModel?>?>() {}.type
			val deserializedContributors: List<RBContributorModel> = Gson().fromJson(contributors, type)
			viewModel.setPreviousContributors(deserializedContributors)
		}
	}

	private fun setupErrors() {
		setupErrorViewListeners()
		viewCallbacks.add(viewModel.validationErrors.addOnPropertyChanged {
			it.get()?.let(::onValidationError)
		})
	}

	@CallSuper
	protected open fun setupErrorViewListeners() {

		viewCallbacks.add(viewModel.inputContributorRole.addOnPropertyChanged {
			dataBinding.errorViewArtistType?.hide()
		})

		viewCallbacks.add(viewModel.inputSpotifyOption.addOnPropertyChanged {
			dataBinding.errorViewSpotifyOption?.hide()
		})
	}

	@CallSuper
	protected open fun getToolbarTitle(): Int = R.string.add_artist_lbl_title

	private fun setSuggestedArtists(list: List<ContributorArtistDto?>) {
		// The selected id is set before the items are replaced so the refreshed rows can reflect
		// the current selection.
		dataBinding.suggestedUsersRecyclerView.setSelectedId(viewModel.artistId)
		dataBinding.suggestedUsersRecyclerView.artistAdapter.replace(list)
	}

	@CallSuper
	protected open fun onValidationError(errors: List<RBContributorViewModel.Error>) {
		// Only the first matching error in this order is shown; for example, errors [EMPTY_NAME,
		// INVALID_EMAIL] mark only the artist name field.
		when {
			errors.contains(RBContributorViewModel.Error.EMPTY_ROLE) ->
				dataBinding.errorViewArtistType?.show()
			errors.contains(RBContributorViewModel.Error.EMPTY_NAME) ->
				dataBinding.inputArtistName?.setError(R.string.core_input_error_field_empty)
			errors.contains(RBContributorViewModel.Error.NAME_EXISTS) ->
				dataBinding.inputArtistName?.setError(R.string.add_artist_error_name_already_exists)
			errors.contains(RBContributorViewModel.Error.EMPTY_OPTION) ->
				dataBinding.errorViewSpotifyOption?.show()
			errors.contains(RBContributorViewModel.Error.EMPTY_SPOTIFY_PROFILE) ->
				dataBinding.inputSpotifyArtist?.setError(R.string.core_input_error_field_empty)
			errors.contains(RBContributorViewModel.Error.INVALID_PHONE) ->
				dataBinding.inputPhoneNumber.setError(R.string.core_input_error_invalid_phone)
			errors.contains(RBContributorViewModel.Error.INVALID_EMAIL) ->
				dataBinding.inputEmail.setError(R.string.core_input_error_invalid_email)
		}
	}

	private fun invalidateSpotifyProfileInput(state: InputFieldSpotifyState) {
		val text = when (state) {
			InputFieldSpotifyState.NEW_PROFILE -> getString(R.string.add_artist_lbl_spotify_artist_profile_new)
			InputFieldSpotifyState.PROFILE_WITH_FOLLOWERS ->
				getString(
					R.string.add_artist_lbl_spotify_artist_profile,
					state.artistName.orEmpty(),
					state.followersCount.orEmpty()
				)
			// The artist name is shown as given and may be null, unlike the followers case, which
			// substitutes empty strings.
			InputFieldSpotifyState.PROFILE -> state.artistName
			else -> getString(R.string.add_artist_lbl_spotify_artist_profile_not_selected)
		}

		dataBinding.inputSpotifyArtist.setText(text)
		// The indicator type depends on inputSpotifyProfileEnabled; a null value is treated the
		// same as false.
		dataBinding.inputSpotifyArtist.setIndicatorType(
			if (viewModel.inputSpotifyProfileEnabled.get() == true)
				2
			else
				0
		)
	}

	private fun openSpotifySearch(artistName: String?) {
		when {
			artistName.isNullOrEmpty() ->
				dataBinding.inputArtistName.setError(R.string.core_input_error_field_empty)
			else ->
				(activity as RBContributorActivity)
					.replaceFragment(SpotifyResultsFragment.newInstance(artistName), true, true)
		}
	}

	@CallSuper
	protected open fun exit(model: RBContributorModel) {
		(parent as RBContributorActivity).exit(model)
	}

	companion object {
		private const val ARG_CONTRIBUTORS = "contributors"
		/**
		 * The JSON string is stored only when exists() accepts it, so setupData skips restoring
		 * contributors otherwise.
		 */
		fun newInstance(contributors: String?): RBArtistAddFragment = RBArtistAddFragment().apply {
			arguments = Bundle().apply {
				if (contributors.exists()) {
					putString(ARG_CONTRIBUTORS, contributors)
				}
			}
		}
	}
}
