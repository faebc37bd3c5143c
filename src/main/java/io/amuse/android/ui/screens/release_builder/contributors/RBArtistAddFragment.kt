/*
 * Lets the user add an artist contributor to a release, using an RBContributorViewModel obtained
 * from the parent returned by getParent rather than from this fragment. When the view is created,
 * the fragment wires up the widgets, subscribes to the view model's LiveData and observable
 * properties, calls viewModel.setup, and then passes along any previous contributors from its
 * arguments as JSON. Tapping the done menu item calls save. The outcome comes back through the
 * loading, validation-error and result subscriptions, and a non-null result hands control to the
 * parent RBContributorActivity.
 */
package io.amuse.android.ui.screens.release_builder.contributors

import android.app.AlertDialog
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.sydalio.android.Sydalio
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.amuse.android.BR
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.core.repository.api.model.ContributorArtistModel
import io.amuse.android.databinding.FragmentArtistAddBinding
import io.amuse.android.misc.addOnPropertyChanged
import io.amuse.android.misc.exists
import io.amuse.android.misc.getParent
import io.amuse.android.misc.setToolbarTitle
import io.amuse.android.ui.base.BaseViewModelBindingFragment
import io.amuse.android.ui.custom.dialogs.DialogUtils
import io.amuse.android.ui.custom.views.SuggestedUsersRecyclerView
import io.amuse.android.ui.screens.release_builder.release.track.RBContributorModel
import kotlinx.android.synthetic.main.fragment_artist_add.*

open class RBArtistAddFragment : BaseViewModelBindingFragment<FragmentArtistAddBinding, RBContributorViewModel>() {

    companion object {
        /**
         * The contributor list is passed as a JSON string under the "contributors" key, and only
         * when exists() accepts it. setupData later parses that same key back into a
         * List<RBContributorModel>.
         */
        fun newInstance(previousContributors: String?): RBArtistAddFragment {
            val fragment = RBArtistAddFragment()
            val bundle = Bundle()
            if (exists(previousContributors)) {
                bundle.putString("contributors", previousContributors)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    // Holds the progress dialog that is currently shown, so the isLoadingSubmit observer can
    // dismiss it before showing a new one.
    protected var progressDialog: AlertDialog? = null

    override fun inject(appComponent: AppComponent) = appComponent.inject(this)

    override fun getBindingVariable(): Int {
        return BR.model
    }

    @LayoutRes
    override fun getLayoutRes(): Int {
        return R.layout.fragment_artist_add
    }

    // Scoping the view model to the parent rather than to this fragment means its state is held by
    // that parent. Anything else that asks the same parent for RBContributorViewModel gets the
    // same instance.
    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): RBContributorViewModel {
        return ViewModelProviders.of(getParent(this), viewModelFactory).get(RBContributorViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupData()
        setupErrors()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_save_field, menu)
        Sydalio.localizeMenu(inflater, R.menu.menu_save_field, menu)
        val item = menu.findItem(R.id.action_done)
        // The enabled state is only read when the menu is built. The isDoneEnabled observer in
        // setupData invalidates the options menu so that this method runs again with the new
        // value.
        item.isEnabled = viewModel.isDoneEnabled()

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_done -> {
                // The event is consumed right away. Progress, validation errors and the final
                // result arrive later through the subscriptions made in setupData and setupErrors.
                viewModel.save()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // Subclasses override this to reuse the screen under a different title.
    @StringRes
    protected open fun getToolbarTitle(): Int {
        return R.string.add_artist_title
    }

    protected open fun setupUI() {
        setToolbarTitle(getToolbarTitle())
        // A click on the field, rather than focus, starts the search with the artist name typed so
        // far.
        inputSpotifyArtist.setNonFocusClickListener(View.OnClickListener {
            openSpotifySearch(viewModel.inputArtistName.get())
        })
        suggestedUsersRecyclerView.setListener(object : SuggestedUsersRecyclerView.Listener {
            override fun onItemSelected(item: ContributorArtistModel, position: Int) {
                viewModel.selectSuggestedArtist(item)
            }

            override fun onItemUnselected(item: ContributorArtistModel, position: Int) {
                viewModel.unSelectSuggestedArtist()
            }
        })
    }

    private fun setupData() {
        viewModel.inputSpotifyProfileState.observe(viewLifecycleOwner, Observer {
            invalidateSpotifyProfileInput(it)
        })
        viewModel.suggestedArtists.observe(viewLifecycleOwner, Observer {
            // Animates the bounds changes inside scrollView caused by the list being refilled.
            TransitionManager.beginDelayedTransition(scrollView, ChangeBounds())
            setSuggestedArtists(it)
        })
        viewModel.isDoneEnabled.observe(viewLifecycleOwner, Observer {
            // Forces onCreateOptionsMenu to run again so the done item picks up the new enabled
            // state.
            getParent(this).invalidateOptionsMenu()
        })
        viewModel.isLoadingSubmit.observe(viewLifecycleOwner, Observer {
            // The old dialog is dismissed first so at most one is open at a time. When the value
            // is false, nothing is shown afterwards.
            progressDialog?.dismiss()
            if (it) {
                progressDialog = DialogUtils.showProgressDialog(context, R.string.dialog_saving_message)
            }
        })
        viewModel.optionsState.observe(viewLifecycleOwner, Observer {
            it?.let {
                btnPrimaryArtist.isEnabled = it.isPrimaryEnabled
                btnFeaturedArtist.isEnabled = it.isFeaturedEnabled
                btnRemixer.isEnabled = it.isRemixerEnabled
            }
        })
        addViewSubscription(viewModel.result.addOnPropertyChanged {
            it.get()?.let { exit(it) }
        })
        // setup runs only after every observer and property callback above is attached, and before
        // the previous contributors are handed to the view model.
        viewModel.setup()

        arguments?.let {
            it.getString("contributors")?.let {
                // The TypeToken keeps the element type, which Gson needs to build
                // RBContributorModel items instead of a list of untyped maps.
                val contributors = Gson().fromJson<List<RBContributorModel>>(it, object : TypeToken<List<RBContributorModel>>() {}.type)
                viewModel.setPreviousContributors(contributors)
            }
        }
    }

    private fun setupErrors() {
        setupErrorViewListeners()

        addViewSubscription(viewModel.validationErrors.addOnPropertyChanged() {
            it.get()?.let { onValidationError(it) }
        })
    }

    // Each error view is hidden as soon as the user changes the value it complains about.
    protected open fun setupErrorViewListeners() {
        addViewSubscription(viewModel.inputContributorRole.addOnPropertyChanged {
            errorViewArtistType?.hide()
        })
        addViewSubscription(viewModel.inputSpotifyOption.addOnPropertyChanged {
            errorViewSpotifyOption?.hide()
        })
    }

    private fun setSuggestedArtists(it: List<ContributorArtistModel>) {
        // The selected id is set before the items are replaced, so the refilled list marks the
        // currently chosen artist.
        suggestedUsersRecyclerView.setSelectedId(viewModel.artistId)
        suggestedUsersRecyclerView.artistAdapter.replace(it)
    }

    // Only the first matching error in this fixed order is shown. For example, a list holding
    // EMPTY_NAME and INVALID_EMAIL marks only the name field, and the email error appears only
    // after a later validation that no longer contains the earlier errors.
    protected open fun onValidationError(it: List<RBContributorViewModel.Error>) {
        if (it.contains(RBContributorViewModel.Error.EMPTY_ROLE)) {
            errorViewArtistType?.show()
        }  else if (it.contains(RBContributorViewModel.Error.EMPTY_NAME)) {
            inputArtistName?.setError(R.string.error_empty)
        } else if (it.contains(RBContributorViewModel.Error.NAME_EXISTS)) {
            inputArtistName?.setError(R.string.error_artist_name_exists)
        } else if (it.contains(RBContributorViewModel.Error.EMPTY_OPTION)) {
            errorViewSpotifyOption?.show()
        } else if (it.contains(RBContributorViewModel.Error.EMPTY_SPOTIFY_PROFILE)) {
            inputSpotifyArtist?.setError(R.string.error_empty)
        } else if (it.contains(RBContributorViewModel.Error.INVALID_PHONE)) {
            inputPhoneNumber.setError(R.string.error_phone_number)
        } else if (it.contains(RBContributorViewModel.Error.INVALID_EMAIL)) {
            inputEmail.setError(R.string.error_email)
        }
    }

    // Missing artist name or follower count in PROFILE_WITH_FOLLOWERS is formatted as an empty
    // string. Any other state shows the add-profile prompt.
    private fun invalidateSpotifyProfileInput(state: InputFieldSpotifyState) {
        inputSpotifyArtist?.apply {
            text = when (state) {
                InputFieldSpotifyState.PROFILE -> state.artistName
                InputFieldSpotifyState.PROFILE_WITH_FOLLOWERS -> getString(R.string.spotify_artist_details_format, state.artistName ?: "", state.followersCount ?: "")
                InputFieldSpotifyState.NEW_PROFILE -> getString(R.string.spotify_artist_details_format_new)
                else -> getString(R.string.spotify_add_profile)
            }
        }
        // 2 shows the opener indicator, 0 shows none
        inputSpotifyArtist.indicatorType = if (viewModel.inputSpotifyProfileEnabled.get() == true) 2 else 0
    }

    // A null or empty name marks the name field as empty instead of navigating. Otherwise
    // SpotifyResultsFragment replaces this screen and is added to the back stack, so back returns
    // here.
    private fun openSpotifySearch(name: String?) {
        if (name.isNullOrEmpty()) {
            inputArtistName.setError(R.string.error_empty)
        } else {
            (activity as RBContributorActivity).replaceFragment(SpotifyResultsFragment.newInstance(name), addToBackStack = true, findCurrent = true)
        }
    }

    // Hands the finished contributor to the parent activity. Subclasses may override this to
    // deliver the result differently.
    protected open fun exit(result: RBContributorModel) {
        val activity = getParent(this) as RBContributorActivity
        activity.exit(result)
    }
}
