/*
 * Shows artist search results for a name passed in the arguments, lets the user pick one or choose
 * none, and saves the choice through the view model before leaving the screen. Data loading is
 * held back until the enter animation ends, or, when no animation signal arrives in time, until a
 * 500 ms timer fires; only then are the LiveData observers attached. A view-scoped view model and
 * an activity-scoped one are linked in onViewCreated. Save state drives a progress dialog, the
 * enabled state of the Done menu item and the final back press.
 */
package io.amuse.android.presentation.screens.releaseBuilder.contributors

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
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.data.network.model.spotifyArtist.SpotifyArtistDto
import io.amuse.android.databinding.FragmentSpotifyResultsBinding
import io.amuse.android.presentation.custom.dialogs.DialogUtils
import io.amuse.android.util.extensions.addSubscriptionDialog
import io.amuse.android.util.extension.applyStyling1
import io.amuse.android.util.extensions.getParent
import io.amuse.android.util.extensions.setToolbarTitle
import io.amuse.android.util.extensions.show
import io.amuse.android.util.extensions.textOrHide
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import timber.log.Timber

@AndroidEntryPoint
class SpotifyResultsFragment :
    Hilt_SpotifyResultsFragment<FragmentSpotifyResultsBinding, SpotifyResultsViewModel, RBContributorViewModel>() {

    private lateinit var adapterArtists: SpotifyArtistAdapter
    /**
     * Only one dialog is kept here, because each loading change dismisses the current dialog
     * before any new one is shown.
     */
    private var progressDialog: AlertDialog? = null

    /**
     * Leaves through the activity's back handling, and is reached once the view model reports the
     * save as complete.
     */
    private fun exit() {
        activity?.onBackPressed()
    }

    override val viewModel: SpotifyResultsViewModel by viewModels()
    override val sharedViewModel: RBContributorViewModel by activityViewModels()

    override val layoutRes: Int
        get() = R.layout.fragment_spotify_results

    private fun setupData() {
        arguments?.let { viewModel.loadArguments(it) }
        // Each change dismisses the old dialog, and a new one is shown only for true, so a false
        // value just closes it.
        viewModel.isLoadingSubmit.observe(viewLifecycleOwner, Observer {
            progressDialog?.dismiss()
            if (it) {
                progressDialog = DialogUtils.showProgressDialog(context, R.string.core_lbl_status_loading).also {
                    addSubscriptionDialog(it)
                }
            }
        })
        // Forces onCreateOptionsMenu to run again, so the Done item follows the latest validity.
        viewModel.isSubmitValid.observe(viewLifecycleOwner, Observer {
            getParent().invalidateOptionsMenu()
        })
        viewModel.artists.observe(viewLifecycleOwner, Observer {
            adapterArtists.replace(it)
            // The "no options" button depends on there being results, and with zero items the
            // empty-results text is given the searched query.
            dataBinding.btnNoOptions.show(adapterArtists.itemCount > 0)
            dataBinding.txtEmptyResults.textOrHide(
                adapterArtists.itemCount == 0,
                getString(R.string.artist_search_lbl_no_results, viewModel.query)
            )
        })
        viewModel.saveTaskComplete.observe(viewLifecycleOwner) { isComplete ->
            if (isComplete)
                exit()
        }
    }

    private fun setupRecyclerview() {
        dataBinding.recyclerView.run {
            applyStyling1()
            adapterArtists = SpotifyArtistAdapter(requireContext(), object : SpotifyArtistAdapter.Listener {

                override fun onItemClicked(item: SpotifyArtistDto, position: Int) {
                    // Selecting only records the artist on the view model, and nothing is saved
                    // until Done or the no-options button.
                    viewModel.selectedArtist = item
                }
            })
            // RecyclerView accepts this call only before the adapter has observers, so it must
            // come before the adapter is assigned below.
            adapterArtists.setHasStableIds(true)
            isNestedScrollingEnabled = false
            adapter = adapterArtists
        }

    }

    private fun setupUI() {
        setToolbarTitle(R.string.spotify_match_lbl_title)
        setupRecyclerview()
        dataBinding.btnNoOptions.setOnClickListener {
            viewModel.saveNone()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called.
        setHasOptionsMenu(true)
    }

    /**
     * Completes after its first signal, and a PublishSubject that has completed gives later
     * subscribers only the completion, with no value.
     */
    private val animationSubject = PublishSubject.create<Boolean>()
    /**
     * Emits a single true 500 ms after subscription, and concat subscribes to it only after
     * animationSubject completes.
     */
    private val observableTimer =
        Observable.timer(500, TimeUnit.MILLISECONDS).flatMap {
            Observable.create<Boolean> {
                it.onNext(true)
                it.onComplete()
            }
        }

    /**
     * With an animation resource, the signal is sent when the animation ends, and without one it
     * is sent at once.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return if (nextAnim != 0) {
            val anim = AnimationUtils.loadAnimation(activity, nextAnim)
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    animationSubject.onNext(true)
                    animationSubject.onComplete()
                }
            })
            anim
        } else {
            animationSubject.onNext(true)
            animationSubject.onComplete()
            super.onCreateAnimation(transit, enter, nextAnim)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.spotify_results_menu, menu)
        // Requires isSubmitValid to hold a value by the time the menu is built, or the !! throws.
        menu.findItem(R.id.action_done).isEnabled = viewModel.isSubmitValid.value!!
        super.onCreateOptionsMenu(menu, inflater)
    }

    private val compositeDisposable = CompositeDisposable()

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels a load still waiting on the animation or timer, so setupData never runs against
        // a destroyed view. The container stays usable for the next view.
        compositeDisposable.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_done) {
            viewModel.save()
            true
        } else
            super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before setupData can run, since the load is deferred until after this method
        // returns.
        viewModel.sharedViewModel = sharedViewModel
        setupUI()
        // Load data once the enter animation has finished (or the timer has fired)
        compositeDisposable.add(Observable.concat(animationSubject, observableTimer)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .first(true)
            .filter { it }
            .doOnSuccess {
                // If animationSubject completed before this subscription, as on a second view of
                // the same fragment, concat falls through to the timer and data loads 500 ms
                // later. first(true) also supplies true if both sources complete empty.
                setupData()
            }
            .subscribe({
            }, {
                Timber.e(it)
            }))
    }

    companion object {
        /**
         * The name goes under "artist_name", and setupData hands these arguments to loadArguments.
         */
        fun newInstance(name: String) = SpotifyResultsFragment().apply {
            arguments = Bundle().apply {
                putString("artist_name", name)
            }
        }
    }
}
