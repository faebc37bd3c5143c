/*
 * Edits one existing artist entry on a release: contributor data arrives as JSON in the fragment
 * arguments, is decoded into the shared RBContributorEditViewModel, and the view model drives the
 * screen through observers. Changes to whether saving is allowed rebuild the options menu, whose
 * done item calls save(). A non-null result is handed back to the hosting RBContributorActivity.
 * Validation errors are pushed through an observable property and turned into inline error views,
 * and subclasses can change the title, the error handling, the error listeners and the exit.
 */
package io.amuse.android.ui.screens.release_builder.contributors

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.RadioButton

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.sydalio.android.Sydalio
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.databinding.FragmentArtistEditBinding
import io.amuse.android.misc.exists
import io.amuse.android.misc.getParent
import io.amuse.android.misc.addOnPropertyChanged
import io.amuse.android.misc.setToolbarTitle
import io.amuse.android.ui.base.BaseViewModelBindingFragment
import io.amuse.android.ui.custom.views.ErrorView
import io.amuse.android.ui.custom.views.InputTextUpdated
import io.amuse.android.ui.screens.release_builder.release.track.RBContributorModel

open class RBArtistEditFragment : BaseViewModelBindingFragment<FragmentArtistEditBinding, RBContributorEditViewModel>() {

    companion object {

        private const val EXTRA_CONTRIBUTOR = "contributor"
        private const val EXTRA_CONTRIBUTORS = "contributors"

        /**
         * The contributor JSON is always stored, but the contributor list is added only when
         * contributors.exists() is true, so setupData may find no list under that key.
         */
        fun newInstance(contributor: String, contributors: String?): RBArtistEditFragment {
            return RBArtistEditFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_CONTRIBUTOR, contributor)

                    if (contributors.exists()) {
                        putString(EXTRA_CONTRIBUTORS, contributors)
                    }
                }
            }
        }

    }

    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): RBContributorEditViewModel {
        // The view model is scoped to getParent() rather than to this fragment, so it outlives
        // this fragment's view and is shared with any other fragment asking the same owner for
        // this class.
        return ViewModelProviders.of(getParent(), viewModelFactory)[RBContributorEditViewModel::class.java]
    }

    override fun getLayoutRes() = R.layout.fragment_artist_edit

    // Data binding id of the layout's view model variable
    override fun getBindingVariable() = 4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        setupErrors()
        setupData()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_release_builder, menu)
        Sydalio.localizeMenu(inflater, R.menu.menu_release_builder, menu)

        val actionDone = menu.findItem(R.id.action_done)
        // This is re-read each time the menu is rebuilt, which is what the isDoneEnabled observer
        // in setupData triggers.
        actionDone.isEnabled = viewModel.isDoneEnabled()

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.action_done -> {
            viewModel.save()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    private fun setupData() {

        // The emitted value is ignored: invalidating the menu makes onCreateOptionsMenu run again
        // and query viewModel.isDoneEnabled() directly.
        viewModel.isDoneEnabled.observe(viewLifecycleOwner, Observer {
            getParent().invalidateOptionsMenu()
        })

        // A null result is skipped, so only a completed save closes the screen.
        viewModel.result.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                exit(it)
            }
        })

        // The finds are resolved from the current view on each emission, so the observer must only
        // fire while the view exists, which viewLifecycleOwner ensures.
        viewModel.optionsState.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                requireView().findViewById<RadioButton>(R.id.btnPrimaryArtist).isEnabled = it.isPrimaryEnabled
                requireView().findViewById<RadioButton>(R.id.btnFeaturedArtist).isEnabled = it.isFeaturedEnabled
                requireView().findViewById<RadioButton>(R.id.btnRemixer).isEnabled = it.isRemixerEnabled
            }
        })

        // The observers are attached before these assignments, and this runs on every view
        // creation, so the view model's contributor and list are reset from the arguments each
        // time.
        arguments?.run {
            getString(EXTRA_CONTRIBUTOR)?.let { json ->
                viewModel.contributor = Gson().fromJson(json, RBContributorModel::class.java)
            }

            // A TypeToken is needed because the generic element type of List is erased at runtime,
            // and Gson would otherwise not know to build RBContributorModel elements.
            getString(EXTRA_CONTRIBUTORS)?.let { json ->
                viewModel.previousContributors = Gson().fromJson(json, object : TypeToken<List<RBContributorModel>>() {}.type)
            }
        }
    }

    protected open fun onValidationError(errors: List<RBContributorViewModel.Error>) {
        // Only the first matching branch runs, in this order: if the list holds both EMPTY_ROLE
        // and INVALID_EMAIL, only the artist type error is shown.
        when {
            errors.contains(RBContributorViewModel.Error.EMPTY_ROLE) -> {
                view?.findViewById<ErrorView>(R.id.errorViewArtistType)?.show()
            }
            errors.contains(RBContributorViewModel.Error.INVALID_PHONE) -> {
                requireView().findViewById<InputTextUpdated>(R.id.inputPhoneNumber).setError(R.string.invite_contributor_invalid_phone_error)
            }
            errors.contains(RBContributorViewModel.Error.INVALID_EMAIL) -> {
                requireView().findViewById<InputTextUpdated>(R.id.inputEmail).setError(R.string.invite_contributor_invalid_email_error)
            }
        }
    }

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    protected open fun setupUI() {
        setToolbarTitle(getToolbarTitle())
    }

    protected open fun getToolbarTitle() = R.string.artists_collaborator

    /**
     * Empty hook that subclasses override, called before the validation listener is registered.
     */
    protected open fun setupErrorViewListeners() {

    }

    private fun setupErrors() {
        setupErrorViewListeners()

        // This listener is registered each time the view is created, removed when the view is
        // destroyed, and does nothing when the error list is null.
        addViewSubscription(viewModel.validationErrors.addOnPropertyChanged {
            it.get()?.run {
                onValidationError(this)
            }
        })
    }

    /**
     * The cast throws unless this fragment is hosted by RBContributorActivity, which then sets the
     * result and finishes.
     */
    protected open fun exit(model: RBContributorModel) {
        (getParent() as RBContributorActivity).exit(model)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
