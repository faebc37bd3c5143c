/*
 * Drives the create-artist form screen: it wires views to CreateArtistViewModel, turns the view
 * model's LiveData and observable fields into view changes, and returns the new artist's id to the
 * caller. onCreate sets up the toolbar, then click and selection listeners, then LiveData
 * observers, then field-change callbacks. Editing the name or changing the Spotify radio choice
 * triggers a new Spotify search, and picking a result fills the name without searching again. A
 * successful create sets RESULT_OK with an "artist_id" extra and finishes.
 */
package io.amuse.android.ui.screens.create_artist

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.sydalio.android.Sydalio

import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.core.repository.api.model.SpotifyArtistModel
import io.amuse.android.databinding.ActivityCreateArtistBinding
import io.amuse.android.misc.addOnPropertyChanged
import io.amuse.android.misc.hideKeyboard
import io.amuse.android.misc.setOnSafeClickListener
import io.amuse.android.misc.setupToolbar
import io.amuse.android.ui.base.BaseViewModelBindingActivity
import io.amuse.android.ui.custom.dialogs.DialogUtils
import io.amuse.android.ui.custom.views.SpotifyArtistsRecyclerView
import io.amuse.android.ui.screens.navigation.artist_info.dialogs.ArtistClaimedDialog
import kotlinx.android.synthetic.main.activity_create_artist.*

class CreateArtistActivity : BaseViewModelBindingActivity<ActivityCreateArtistBinding, CreateArtistViewModel>() {

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): CreateArtistViewModel =
        ViewModelProviders.of(this, viewModelFactory)[CreateArtistViewModel::class.java]

    // layout resource id
    override fun getLayoutRes(): Int = R.layout.activity_create_artist

    // data binding variable id
    override fun getBindingVariable(): Int = 4

    // Wraps the base context with Sydalio before the activity uses it, so string lookups go
    // through the wrapped context.
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(Sydalio.wrap(newBase))
    }

    companion object {
        /**
         * The context is cast to AppCompatActivity, so calling this from any other kind of context
         * throws ClassCastException; the result arrives in that activity's onActivityResult under
         * requestCode.
         */
        fun start(context: Context, requestCode: Int) =
            (context as AppCompatActivity).startActivityForResult(Intent(context, CreateArtistActivity::class.java), requestCode)
    }

    private var progressDialog: ProgressDialog? = null
    // Holds the last Spotify result picked in the list; the name-change callback compares against
    // its name to tell a pick from typing.
    var spotifyArtist: SpotifyArtistModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI()
        setupListeners()
        setupData()
        setupErrors()
    }

    // Finishes before delegating so the up arrow always closes this screen, whatever the base
    // handling does.
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    private fun setupListeners() {
        btnCreate.setOnSafeClickListener {
            hideKeyboard()
            viewModel.createArtist()
        }
        rvSpotifyArtists.setListener(object : SpotifyArtistsRecyclerView.Listener {
            override fun onSelectedItemChanged(spotifyArtistModel: SpotifyArtistModel) {
                // Assigned before artistName is set, because setting artistName fires the callback
                // from setupErrorViewListeners; with the old value still here the names would
                // differ and a new search would replace the list the user just picked from.
                spotifyArtist = spotifyArtistModel
                viewModel.artistName.set(spotifyArtistModel.name)
                viewModel.spotifyArtist.set(spotifyArtistModel)
                // Posted so the cursor move runs after the current callback has returned, rather
                // than inside it.
                inputArtistName.post { inputArtistName.setSelectionEnd() }
            }
        })
    }

    private fun setupData() {
        viewModel.isLoadingArtists.observe(this, Observer {
            progressBar.visibility = if (it) View.VISIBLE else View.GONE
        })
        viewModel.spotifyArtists.observe(this, Observer {
            rvSpotifyArtists.setItems(it)
        })
        viewModel.noResults.observe(this, Observer {
            txtNoResults.visibility = if (it) View.VISIBLE else View.GONE
        })
        viewModel.artistCreated.observe(this, Observer {
            // The caller started via start() reads the created artist's id from the "artist_id"
            // extra.
            setResult(Activity.RESULT_OK, Intent().apply { putExtra("artist_id", it.id) })
            finish()
        })
        viewModel.spotifyArtistAlreadyClaimed.observe(this, Observer {
            if (it) {
                ArtistClaimedDialog.newInstance().show(supportFragmentManager, ArtistClaimedDialog::class.java.name)
            }
        })
        viewModel.isLoadingSubmit.observe(this, Observer {
            // Dismisses any current dialog first, so a true value replaces the previous dialog
            // instead of leaving an earlier one on screen, and false just closes it.
            hideProgress()
            if (it) {
                showProgress()
            }
        })
    }

    private fun setupErrors() {
        setupErrorViewListeners()
        // ObservableField only notifies when the new list differs from the stored one, so a second
        // submit with the same errors does not run this again.
        viewModel.validationErrors.addOnPropertyChanged {
            val validationErrors = it.get()

            if (validationErrors != null) {
                onValidationError(validationErrors)
            }
        }
    }

    private fun setupErrorViewListeners() {
        viewModel.artistName.addOnPropertyChanged {
            // Typing that yields a name different from the picked artist's name (or any name while
            // none is picked) starts a search; a pick that set the same name does not.
            if (viewModel.artistName.get() != spotifyArtist?.name) {
                viewModel.searchOnSpotify()
            }
        }

        viewModel.onSpotify.addOnPropertyChanged {
            radioGroupErrorView.hide()
            // Choosing "no" still calls the search, which clears the result list and sends no
            // request.
            viewModel.searchOnSpotify()
        }
    }

    private fun onValidationError(validationErrors: List<CreateArtistViewModel.ValidationError>) {
        // when stops at the first match, so if both errors are present only the name error is
        // shown.
        when {
            validationErrors.contains(CreateArtistViewModel.ValidationError.EMPTY_ARTIST_NAME) -> {
                // string resource id of the error text
                inputArtistName.setError(R.string_legacy.input_error_artist_name_empty)
                inputArtistName.requestFocus()
            }

            validationErrors.contains(CreateArtistViewModel.ValidationError.INVALID_SPOTIFY_OPTION) -> {
                radioGroupErrorView.show()
            }
        }
    }

    private fun setupUI() {
        setupToolbar(toolbar)
    }

    private fun showProgress() {
        // string resource id of the progress message
        progressDialog = DialogUtils.showProgressDialog(this, R.string_legacy.core_lbl_status_loading)
        progressDialog?.show()
    }

    private fun hideProgress() {
        progressDialog?.dismiss()
    }
}
