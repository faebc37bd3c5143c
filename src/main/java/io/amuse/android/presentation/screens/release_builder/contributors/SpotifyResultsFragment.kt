/*
 * Shows Spotify artist matches for an artist name passed in as an argument, so the user can pick
 * one, choose none, or save through the toolbar's done action. Loading is held back until the
 * enter animation ends, so the list is not filled while the screen is still sliding in. After
 * that, view-model observers drive the progress dialog, the done item's enabled state, the result
 * list and the exit once saving completes.
 */
package io.amuse.android.presentation.screens.release_builder.contributors

import android.app.AlertDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.data.network.model.spotify_artist.SpotifyArtistDto
import io.amuse.android.databinding.FragmentSpotifyResultsBinding
import io.amuse.android.presentation.custom.dialogs.DialogUtils
import io.amuse.android.util.extensions.addSubscriptionDialog
import io.amuse.android.util.extensions.applyStyling1
import io.amuse.android.util.extensions.getParent
import io.amuse.android.util.extensions.setToolbarTitle
import io.amuse.android.util.extensions.show
import io.amuse.android.util.extensions.textOrHide
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class SpotifyResultsFragment: InjectFragment<FragmentSpotifyResultsBinding>() {

    override val viewModel: SpotifyResultsViewModel by viewModels()
    override val sharedViewModel: RBContributorViewModel by activityViewModels()

    private lateinit var adapterArtists: SpotifyArtistAdapter

    private var compositeDisposable = CompositeDisposable()
    private val animationSubject: PublishSubject<Boolean> = PublishSubject.create()
    private var progressDialog: AlertDialog? = null

    /**
     * Cold source that emits a single true 500 ms after subscription. Under concat it is only
     * subscribed once animationSubject completes, so its clock starts then, not when the fragment
     * is built.
     */
    private val observableTimer = Observable.timer(
        500L, TimeUnit.MILLISECONDS
    ).flatMap { Observable.create<Boolean> { emitter ->
        emitter.onNext(true)
        emitter.onComplete()
    } }

    companion object {

        /**
         * The name is stored under "artist_name" and reaches the view model only when setupData
         * passes the whole arguments bundle to loadArguments.
         */
        fun newInstance(name: String): SpotifyResultsFragment {
            val args = Bundle().apply {
                putString("artist_name", name)
            }
            val fragment = SpotifyResultsFragment()
            fragment.arguments = args
            return fragment
        }

    }

    override fun getLayoutRes(): Int = R.layout.fragment_spotify_results

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity-scoped contributor model is handed to this screen's model before any UI or
        // data setup runs.
        viewModel.sharedViewModel = sharedViewModel
        setupUI()
        // Load data once the enter animation has finished, or after the timer if that comes first
        compositeDisposable.add(
            Observable.concat(animationSubject, observableTimer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .first(true)
                .filter { it }
                .doOnSuccess { setupData() }
                .subscribe({}, Timber::e)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.spotify_results_menu, menu)
        // The `!!` requires isSubmitValid to already hold a value whenever the menu is built or
        // rebuilt.
        menu.findItem(R.id.action_done).isEnabled = viewModel.isSubmitValid.value!!
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_done -> {
                viewModel.save()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing also cancels a load that has not fired yet, so setupData never runs against a
        // destroyed view. A cleared CompositeDisposable still accepts new additions, and this field is
        // never replaced.
        compositeDisposable.clear()
    }

    /**
     * Runs for both enter and exit transitions. A zero nextAnim means there is no animation, so
     * the load is released at once. Otherwise it is released when the animation ends. After the
     * subject completes, further onNext calls are ignored, so the signal fires only once.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return if (nextAnim != 0) AnimationUtils.loadAnimation(activity, nextAnim).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    animationSubject.onNext(true)
                    animationSubject.onComplete()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

            })
        } else {
            animationSubject.onNext(true)
            animationSubject.onComplete()
            super.onCreateAnimation(transit, enter, nextAnim)
        }
    }

    private fun setupUI() {
        setToolbarTitle(R.string.spotify_match_lbl_title)
        setupRecyclerview()
        dataBinding.btnNoOptions.setOnClickListener { viewModel.saveNone() }
    }

    private fun setupData() {
        arguments?.let { viewModel.loadArguments(it) }
        viewModel.isLoadingSubmit.observe(viewLifecycleOwner) {
            // Any open dialog is dismissed on every change, so a true value replaces the dialog
            // instead of stacking a second one, and a false value only closes it.
            progressDialog?.dismiss()
            if (it) {
                progressDialog = DialogUtils.showProgressDialog(context, R.string.core_lbl_status_loading)
                addSubscriptionDialog(progressDialog!!)
            }
        }
        viewModel.isSubmitValid.observe(viewLifecycleOwner) {
            // Invalidating the menu makes onCreateOptionsMenu run again, which re-reads
            // isSubmitValid to enable or disable done.
            getParent().invalidateOptionsMenu()
        }
        viewModel.artists.observe(viewLifecycleOwner) {
            adapterArtists.replace(it)
            // With results, the "no options" button shows and the empty text is hidden. With zero
            // results, the button is hidden and the text names viewModel.query.
            dataBinding.btnNoOptions.show(adapterArtists.itemCount > 0)
            dataBinding.txtEmptyResults.textOrHide(adapterArtists.itemCount == 0, getString(R.string.artist_search_lbl_no_results, viewModel.query))
        }
        viewModel.saveTaskComplete.observe(viewLifecycleOwner) {
            // Only a true value closes the screen, so a false value leaves the user on it.
            if (it) {
                exit()
            }
        }
    }

    private fun setupRecyclerview() {
        dataBinding.recyclerView.applyStyling1()
        adapterArtists = SpotifyArtistAdapter(requireContext(), object : SpotifyArtistAdapter.Listener {
            override fun onItemClicked(item: SpotifyArtistDto, position: Int) {
                // A click only records the chosen artist in the view model. Saving happens later
                // through the done action.
                viewModel.selectedArtist = item
            }
        })
        adapterArtists.setHasStableIds(true)
        dataBinding.recyclerView.apply {
            isNestedScrollingEnabled = false
            adapter = adapterArtists
        }
    }

    private fun exit() {
        // Leaves through the activity's normal back handling rather than removing the fragment
        // directly.
        activity?.onBackPressed()
    }
}
