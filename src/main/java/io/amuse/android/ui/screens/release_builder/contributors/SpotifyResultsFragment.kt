/*
 * Shows Spotify artist matches for a name passed in the fragment arguments and lets the user pick
 * one, pick none, or confirm with a done menu item. Views are wired in onViewCreated, but
 * view-model data and observers are attached only after the enter animation signals through
 * animationSubject, or after the fallback timer fires. Selection, validity and saving live in
 * SpotifyResultsViewModel, which is handed the RBContributorViewModel taken from the parent so the
 * result reaches the wider contributor flow. When the view model reports saveTaskComplete as true,
 * the fragment leaves by a back press.
 */
package io.amuse.android.ui.screens.release_builder.contributors

import android.app.AlertDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.sydalio.android.Sydalio

import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.core.repository.api.model.SpotifyArtistModel
import io.amuse.android.databinding.FragmentSpotifyResultsBinding
import io.amuse.android.misc.addSubscriptionDialog
import io.amuse.android.misc.applyStyling1
import io.amuse.android.misc.getParent
import io.amuse.android.misc.setToolbarTitle
import io.amuse.android.misc.show
import io.amuse.android.misc.textOrHide
import io.amuse.android.ui.base.SharedViewModelFragment
import io.amuse.android.ui.custom.dialogs.DialogUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

class SpotifyResultsFragment :
    SharedViewModelFragment<FragmentSpotifyResultsBinding, SpotifyResultsViewModel, RBContributorViewModel>() {

    companion object {
        private const val ARTIST_NAME = "artist_name"

        /**
         * Stores the name under ARTIST_NAME; SpotifyResultsViewModel.loadArguments reads the same
         * literal key, so the two must stay equal.
         */
        fun newInstance(name: String): SpotifyResultsFragment {
            return SpotifyResultsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARTIST_NAME, name)
                }
            }
        }
    }

    private lateinit var adapterArtists: SpotifyArtistAdapter
    private var progressDialog: AlertDialog? = null
    private var disposables = CompositeDisposable()

    /**
     * Completes once per fragment instance. After that, a later subscription sees only completion,
     * so on a recreated view the concat falls through to observableTimer and setupData runs about
     * 500 ms later.
     */
    private val animationSubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * The timer emits once after 500 ms, and flatMap turns that tick into a single true followed
     * by completion.
     */
    private val observableTimer = Observable.timer(500, TimeUnit.MILLISECONDS).flatMap {
        Observable.create<Boolean> {
            it.onNext(true)
            it.onComplete()
        }
    }

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): SpotifyResultsViewModel =
        ViewModelProviders.of(this, viewModelFactory)[SpotifyResultsViewModel::class.java]

    override fun getSharedViewModel(viewModelFactory: ViewModelProvider.Factory): RBContributorViewModel =
        ViewModelProviders.of(getParent(this), viewModelFactory)[RBContributorViewModel::class.java]

    override fun getBindingVariable() = 4

    override fun getLayoutRes() = R.layout.fragment_spotify_results

    override fun getSharedBindingVariable() = 5

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before any save or saveNone call, because the view model's sharedViewModel is
        // lateinit.
        viewModel.sharedViewModel = sharedViewModel
        setupUI()

        /* Observable.concat emits the items of animationSubject first and only subscribes to
           observableTimer once animationSubject has completed. first(true) takes the first item,
           so the data is set up once the enter animation has ended.
         */
        val src = Observable.concat(animationSubject, observableTimer)
        val disposable = src.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .first(true)
            .filter { it }
            .doOnSuccess { setupData() }
            .subscribe()
        disposables.add(disposable)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.spotify_results_menu, menu)
        Sydalio.localizeMenu(inflater, R.menu.spotify_results_menu, menu)

        val menuItem = menu.findItem(R.id.action_done)
        // isSubmitValid starts false and becomes true only once an artist is picked, so done stays
        // disabled until then; the !! relies on that value never being null.
        menuItem.isEnabled = viewModel.isSubmitValid.value!!

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem) =
        if (item.itemId == R.id.action_done) {
            // save throws if no artist is selected, and the disabled done item guards against that
            // case.
            viewModel.save()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() keeps the container usable, so a second onViewCreated on this same instance
        // can add its wait again.
        disposables.clear()
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        if (nextAnim != 0) {
            val animation = AnimationUtils.loadAnimation(activity, nextAnim)
            animation.setAnimationListener(object : Animation.AnimationListener {
                // Sends the same true-then-complete signal as the no-animation path below, letting
                // the wait in onViewCreated move on.
                override fun onAnimationEnd(animation: Animation?) {
                    animationSubject.onNext(true)
                    animationSubject.onComplete()
                }
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationStart(animation: Animation?) {}
            })
            return animation
        }

        /* If nextAnim is 0, there is no animation set for this transition.
           We have to send the event so the normal flow can continue
         */
        animationSubject.onNext(true)
        animationSubject.onComplete()

        return super.onCreateAnimation(transit, enter, nextAnim)
    }

    private fun setupUI() {
        setToolbarTitle(this, R.string_legacy.spotify_match_lbl_title)
        setupRecyclerview()
        requireView().findViewById<Button>(R.id.btnNoOptions).setOnClickListener {
            viewModel.saveNone()
        }
    }

    /**
     * Called only from the wait set up in onViewCreated, so the observers here are tied to the
     * current view's viewLifecycleOwner.
     */
    private fun setupData() {
        arguments?.also {
            viewModel.loadArguments(it)
        }
        viewModel.isLoadingSubmit.observe(viewLifecycleOwner) { show ->
            progressDialog?.dismiss()
            if (show) {
                progressDialog = DialogUtils.showProgressDialog(context, R.string_legacy.core_lbl_status_loading)
                addSubscriptionDialog(this, progressDialog)
            }
        }
        viewModel.isSubmitValid.observe(viewLifecycleOwner) {
            // Rebuilding the menu makes onCreateOptionsMenu re-read isSubmitValid and enable or
            // disable done.
            getParent(this).invalidateOptionsMenu()
        }
        viewModel.artists.observe(viewLifecycleOwner) { result ->
            adapterArtists.replace(result)
            // For example, an empty result gives itemCount 0: the no-options button is hidden and
            // the empty text is shown with the searched query.
            requireView().findViewById<Button>(R.id.btnNoOptions).show(adapterArtists.itemCount > 0)
            requireView().findViewById<TextView>(R.id.txtEmptyResults)
                .textOrHide(adapterArtists.itemCount == 0, getString(R.string_legacy.artist_search_lbl_no_results, viewModel.query))
        }
        viewModel.saveTaskComplete.observe(viewLifecycleOwner) {
            if (it) {
                // Only a true value leaves; the initial false from the view model is ignored.
                exit()
            }
        }
    }

    private fun setupRecyclerview() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).applyStyling1()

        adapterArtists = SpotifyArtistAdapter(requireContext(), object : SpotifyArtistAdapter.Listener {
            override fun onItemClicked(item: SpotifyArtistModel, position: Int) {
                // Setting a non-null artist posts isSubmitValid true, which refreshes the menu
                // through the observer in setupData.
                viewModel.selectedArtist = item
            }
        }).apply {
            setHasStableIds(true)
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            isNestedScrollingEnabled = false
            adapter = adapterArtists
        }
    }

    private fun exit() {
        activity?.onBackPressed()
    }
}
