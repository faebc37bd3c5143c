/*
 * Runs the signup step where the user says whether they are an artist and, if they are, searches
 * Spotify artists by name and picks one. Text typed into the name field flows through a debounced
 * RxJava subject into the view model's search request. Results come back as LiveData and replace
 * the adapter's list, and a tapped result is written back into the view model. Tapping Next only
 * asks the view model to validate. The verdict returns through the resultArtist property, which
 * shows an error or dialog or advances the page. All state lives in a SignupViewModel shared
 * through the parent fragment.
 */
package io.amuse.android.ui.screens.authentication.signup

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.core.repository.api.model.SpotifyArtistModel
import io.amuse.android.databinding.FragmentSignupArtistBinding
import io.amuse.android.misc.addOnPropertyChanged
import io.amuse.android.misc.applyStyling1
import io.amuse.android.misc.autoDispose
import io.amuse.android.misc.parent
import io.amuse.android.misc.textOrHide
import io.amuse.android.ui.custom.binders.BinaryOption
import io.amuse.android.ui.custom.dialogs.DialogUtils
import io.amuse.android.ui.screens.release_builder.contributors.SpotifyArtistAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.fragment_signup_artist.*
import java.util.concurrent.TimeUnit

class SignupArtistFragment : BaseSignupFragment<FragmentSignupArtistBinding>() {

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle, since this page reads no arguments.
         */
        fun newInstance(): SignupArtistFragment {
            val args = Bundle()
            val fragment = SignupArtistFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var adapterArtists: SpotifyArtistAdapter
    /**
     * Carries the artist name text from the data-binding callback into the Rx search chain. Being
     * a PublishSubject, it delivers only values emitted after the chain subscribes.
     */
    private val searchSubject = PublishSubject.create<String>()

    // Scoped to the parent fragment
    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): SignupViewModel {
        // Any fragment that resolves SignupViewModel from the same parent with this factory gets
        // this same instance, so the artist choice outlives this page's view.
        return ViewModelProviders.of(parent, viewModelFactory).get(SignupViewModel::class.java)
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_signup_artist
    }

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // setupUI must run first, because it initialises the lateinit adapterArtists that the
        // spotifyArtists observer in setupData uses.
        setupUI()
        setupData()
    }

    override fun onResume() {
        super.onResume()
        // Property callbacks fire only on change, so the current option is applied again here to
        // keep the search area in sync when the page returns.
        invalidateSearchVisibility()
    }

    private fun setupUI() {
        setupRecyclerView()
        viewModel.inputIsArtistOption
            .addOnPropertyChanged({
                invalidateSearchVisibility()
            })
            .autoDispose(this)
        // Any change of the yes/no option clears the error flag set when validation found no
        // option selected.
        viewModel.inputIsArtistOption.addOnPropertyChanged({
            showOptionError(false)
        })
            .autoDispose(this)
    }

    fun showOptionError(showError: Boolean) {
        if (showError) {
            // A non-null error, even an empty one, flags the No button; null removes the flag.
            btnNo.error = ""
        } else {
            btnNo.error = null
        }
    }

    private fun setupRecyclerView() {
        recyclerView.applyStyling1()

        val listener = object : SpotifyArtistAdapter.Listener {
            override fun onItemClicked(
                item: SpotifyArtistModel,
                position: Int
            ) {
                // The observer in setupData reacts to this value by filling the name input with
                // the chosen artist.
                viewModel.selectedSpotifydArtist.value = item
            }
        }
        adapterArtists = SpotifyArtistAdapter(requireContext(), listener)
        adapterArtists.setHasStableIds(true)
        recyclerView.adapter = adapterArtists
    }

    private fun invalidateSearchVisibility() {
        // Only YES shows the search area; NO or an unset (null) option shows the info text.
        if (viewModel.inputIsArtistOption.get() == BinaryOption.YES) {
            containerSearch.visibility = View.VISIBLE
            txtInfo.visibility = View.GONE
        } else {
            containerSearch.visibility = View.GONE
            txtInfo.visibility = View.VISIBLE
        }
    }

    private fun setupData() {
        setupSearch()
        viewModel.resultArtist.addOnPropertyChanged({
            when (it.get()) {
                SignupViewModel.ResultArtist.FIELD_NAME_EMPTY -> {
                    inputArtist.setError(R.string_legacy.core_input_error_field_empty)
                }
                SignupViewModel.ResultArtist.FIELD_OPTION_UNSELECTED -> {
                    showOptionError(true)
                }
                SignupViewModel.ResultArtist.ARTIST_UNSELECTED -> {
                    // The OK button does nothing, so the user stays on this page to pick an
                    // artist.
                    DialogUtils.buildSimpleMessageOkDialog(requireContext(),
                        R.string_legacy.registration_error_artist_not_selected,
                        DialogInterface.OnClickListener { dialog, which -> })
                }
                SignupViewModel.ResultArtist.ARTIST_OK -> {
                    // When showConfirm is set, the user must confirm the chosen artist in a
                    // dialog, and only its positive button advances; otherwise the page advances
                    // at once.
                    if (it.get()?.showConfirm == true) {
                        // If no artist is selected, name is null and String.format prints it as
                        // "null".
                        val name =
                            viewModel.selectedSpotifydArtist.value?.name
                        DialogUtils.buildConfirmDialog2(requireContext(),
                            String.format(
                                getString(R.string_legacy.dialog_spotify_artist_confirm_message),
                                name
                            ),
                            DialogInterface.OnClickListener { dialog, which ->
                                gotoNext()
                            })

                    } else {
                        gotoNext()
                    }
                }

                else -> {
                }
            }
        })
            .autoDispose(this)
        viewModel.isArtistSearchLoading.observe(
            viewLifecycleOwner,
            Observer { progressBar.visibility = if (it) View.VISIBLE else View.GONE })
        viewModel.spotifyArtists.observe(viewLifecycleOwner, Observer {
            // Every new result list clears the earlier pick in both the view model and the
            // adapter, so a selection from an older query cannot survive a new search.
            viewModel.removeSelectedSpotifyProfile()
            adapterArtists.resetSelectedId()
            adapterArtists.replace(it)
            // The no-results label quotes the current query, with null shown as empty.
            textOrHide(
                txtNoResults,
                show = adapterArtists.itemCount == 0,
                text = getString(
                    R.string_legacy.artist_search_lbl_no_results,
                    viewModel.inputArtistName.get().orEmpty()
                )
            )
        })
        viewModel.selectedSpotifydArtist.observe(viewLifecycleOwner, Observer {
            it?.let {
                inputArtist.setText(it.name)
                inputArtist.setSelectionEnd()
            }
        })
        viewModel.isUserCreateLoading.observe(viewLifecycleOwner, Observer {
            // The name field is locked while the account is being created.
            inputArtist.isEnabled = !it
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupSearch() {
        viewModel.inputArtistName
            .addOnPropertyChanged(
                {
                    searchSubject.onNext(it.get().orEmpty())
                }
            )
            .autoDispose(this)
        // distinctUntilChanged drops repeats of the same text, and debounce waits for 500 ms
        // without input. For example, typing "a", "ab" and "abc" within 500 ms sends only "abc".
        // observeOn moves the search call onto the main thread.
        val disposable = searchSubject
            .distinctUntilChanged()
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                viewModel.requestSpotifySearch(it)
            }
            .subscribe()
        addViewSubscription(disposable)
    }

    override fun onNextClicked() {
        // The result is not returned here; it arrives later through the resultArtist callback
        // registered in setupData.
        viewModel.validateArtist()
    }

    fun gotoNext() {
        // Reports this page as complete to the listener the base class holds.
        listener.onPageComplete(this)
    }

}
