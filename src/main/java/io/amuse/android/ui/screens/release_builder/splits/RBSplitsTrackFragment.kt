/*
 * Lets the user share one track's split rates among people and hands the finished result to a
 * release-level view model. newInstance puts a track position and the track, as JSON, into the
 * arguments. On view creation the track is decoded into this fragment's view model, the list and
 * add-person button are wired, and LiveData observers redraw the list, the total and its validity
 * icon. Edits write the new rate onto the list item itself and then notify the view model. Each
 * emitted result goes, with the stored position, to the shared view model.
 */
package io.amuse.android.ui.screens.release_builder.splits

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.sydalio.android.Sydalio
import com.google.gson.Gson
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.core.repository.api.model.PersonModel
import io.amuse.android.core.repository.ui.SplitUserModel
import io.amuse.android.databinding.FragmentRbSplitsTrackBinding
import io.amuse.android.misc.getParent
import io.amuse.android.misc.setLeftDrawable
import io.amuse.android.misc.setToolbarTitle
import io.amuse.android.ui.base.SharedViewModelFragment
import io.amuse.android.ui.custom.views.SplitEditRecyclerView
import io.amuse.android.ui.screens.release_builder.contributors.RBContributorActivity
import io.amuse.android.ui.screens.release_builder.release.RBReleaseViewModel
import io.amuse.android.ui.screens.release_builder.release.track.RBTrackModel
import io.amuse.android.ui.screens.release_builder.splits.dialogs.RBSplitsSelectUsersDialog

class RBSplitsTrackFragment :
    SharedViewModelFragment<FragmentRbSplitsTrackBinding, RBSplitsTrackViewModel, RBReleaseViewModel>() {

    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory) =
        ViewModelProviders.of(this, viewModelFactory).get(RBSplitsTrackViewModel::class.java)

    /**
     * Scoped to getParent() rather than this fragment, so the instance is the one held by that
     * owner and outlives this fragment.
     */
    override fun getSharedViewModel(viewModelFactory: ViewModelProvider.Factory) =
        ViewModelProviders.of(getParent(), viewModelFactory)
            .get(RBReleaseViewModel::class.java)

    override fun getLayoutRes() = R.layout.fragment_rb_splits_track
    override fun getBindingVariable() = 4
    override fun getSharedBindingVariable() = 5
    override fun inject(appComponent: AppComponent) = appComponent.inject(this)

    private var selectUsersDialog: RBSplitsSelectUsersDialog? = null

    /**
     * setupUI runs first so the view model is set up with the track before setupData attaches any
     * observer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
        setupData()
    }

    private fun setupUI() {
        setToolbarTitle(R.string.screen_title_release_splits)
        // If the track argument is missing or null, viewModel.setup is never called.
        arguments?.getString(EXTRA_TRACK)?.let { Gson().fromJson(it, RBTrackModel::class.java) }
            ?.let { viewModel.setup(it) }
    }

    private fun setupListeners() {
        requireView().findViewById<SplitEditRecyclerView>(R.id.recyclerViewSplits)
            .setListener(object : SplitEditRecyclerView.Listener {
                override fun onSplitsItemChanged(item: SplitUserModel, rate: Double, position: Int) {
                    // The item is changed in place and the list is not replaced, so the view model
                    // must be told separately to recompute its totals.
                    item.rate = rate
                    viewModel.notifySplitsInputUpdated()
                }
            })

        requireView().findViewById<Button>(R.id.btnAddPerson).setOnClickListener {
            showUserSelectDialog()
        }
    }

    private fun setupData() {
        viewModel.selectedUsers.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<SplitEditRecyclerView>(R.id.recyclerViewSplits).items = it
        })

        viewModel.totalSplit.observe(viewLifecycleOwner, Observer {
            Sydalio.setText(
                requireView().findViewById<TextView>(R.id.txtTotalSplit),
                getString(R.string.lbl_split_total, it.toString())
            )
        })

        // Only the icon changes here; the total's text comes from the totalSplit observer above.
        viewModel.isTotalSplitValid.observe(viewLifecycleOwner, Observer {
            if (it)
                requireView().findViewById<TextView>(R.id.txtTotalSplit)
                    .setLeftDrawable(R.drawable.ic_check_circle)
            else
                requireView().findViewById<TextView>(R.id.txtTotalSplit)
                    .setLeftDrawable(R.drawable.ic_error)
        })

        viewModel.result.observe(viewLifecycleOwner, Observer {
            // getInt gives 0 when the key is absent; -1 is passed only when there is no arguments
            // bundle at all.
            sharedViewModel.updateTrack(arguments?.getInt(EXTRA_POSITION) ?: -1, it)
        })
    }

    private fun showUserSelectDialog() {
        val users = viewModel.users.value
        // A null user list counts as 0, so it takes the activity path; from 8 users on, the
        // selection dialog opens instead.
        if ((users?.size ?: 0) < 8) {
            val (emails, phones) = viewModel.getEmailsAndPhones()
            // Passes the known emails and phones to the launched activity.
            RBContributorActivity.startAddPersonForResult(this, emails, phones)
        } else {
            // Kept in a field so onDestroy can dismiss it.
            selectUsersDialog = RBSplitsSelectUsersDialog()
            selectUsersDialog?.show(childFragmentManager, RBSplitsTrackFragment::class.java.name)
        }
    }

    override fun onDestroy() {
        selectUsersDialog?.dismiss()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only OK results with request code 602 are handled; the "person" extra is read as
        // PersonModel JSON, and a missing extra is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 602) {
            data?.getStringExtra("person")?.let {
                viewModel.addPerson(Gson().fromJson(it, PersonModel::class.java))
            }
        }
    }

    companion object {

        private const val EXTRA_POSITION = "position"
        private const val EXTRA_TRACK = "track"

        /**
         * The track is stored as a JSON string in the bundle and decoded again in setupUI.
         */
        fun newInstance(position: Int, track: RBTrackModel) = RBSplitsTrackFragment().apply {
            arguments = Bundle().apply {
                putInt(EXTRA_POSITION, position)
                putString(EXTRA_TRACK, Gson().toJson(track, RBTrackModel::class.java))
            }
        }
    }
}
