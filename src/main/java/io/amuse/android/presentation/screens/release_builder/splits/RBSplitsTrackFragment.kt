/*
 * Lets the user edit the percentage splits of a single track in the release builder. newInstance
 * stores the list position and the track as Gson JSON in the arguments, and setupUI parses the
 * track back and passes it to the fragment's view model before setupData attaches observers. Rate
 * edits in the recycler view are written onto the item, and the view model is then told to
 * recompute. The view model's LiveData drives the list, the total text and the valid or error
 * icon. Each emitted result is passed to the activity-scoped release view model at the stored
 * position.
 */
package io.amuse.android.presentation.screens.release_builder.splits

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.core.data.models.SplitUserModel
import io.amuse.android.databinding.FragmentRbSplitsTrackBinding
import io.amuse.android.domain.model.person.Person
import io.amuse.android.presentation.custom.views.SplitEditRecyclerView
import io.amuse.android.presentation.screens.release_builder.contributors.RBContributorActivity
import io.amuse.android.presentation.screens.release_builder.release.RBReleaseViewModel
import io.amuse.android.presentation.screens.release_builder.release.track.RBTrackModel
import io.amuse.android.presentation.screens.release_builder.splits.dialogs.RBSplitsSelectUsersDialog
import io.amuse.android.util.extensions.setLeftDrawable
import io.amuse.android.util.extensions.setToolbarTitle

@AndroidEntryPoint
class RBSplitsTrackFragment :
    BaseFragment<FragmentRbSplitsTrackBinding, RBSplitsTrackViewModel, RBReleaseViewModel>() {

    /**
     * Scoped to this fragment, so each track page keeps its own split state.
     */
    override val viewModel: RBSplitsTrackViewModel by viewModels()
    /**
     * Scoped to the hosting activity, so updated tracks reach the shared release state.
     */
    override val sharedViewModel: RBReleaseViewModel by activityViewModels()

    /**
     * Kept so onDestroy can dismiss the dialog if it is still showing.
     */
    private var selectUsersDialog: RBSplitsSelectUsersDialog? = null

    companion object {

        private const val ARG_POSITION = "position"
        private const val ARG_TRACK = "track"

        /**
         * The track is written with Gson and setupUI reads it back with the same class, so both
         * sides must use matching types.
         */
        fun newInstance(position: Int, track: RBTrackModel) = RBSplitsTrackFragment().apply {
            val args = Bundle()
            args.putInt(ARG_POSITION, position)
            args.putString(
                ARG_TRACK,
                Gson().toJson(
                    track,
                    RBTrackModel::class.java
                )
            )
            arguments = args
        }
    }

    override fun getLayoutRes() = R.layout.fragment_rb_splits_track

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        setupListeners()
        setupData()
    }

    private fun setupUI() {
        setToolbarTitle(R.string.release_create_lbl_splits_step_title)

        // If the arguments, the track string or the parsed object is missing, setup returns early
        // and viewModel.setup is skipped, though the toolbar title is already set.
        val args = this.arguments ?: return
        val trackJson = args.getString(ARG_TRACK) ?: return
        val track = Gson().fromJson(trackJson, RBTrackModel::class.java) ?: return
        viewModel.setup(track)
    }

    private fun setupListeners() {
        dataBinding.recyclerViewSplits.setListener(object : SplitEditRecyclerView.Listener {
            // The item is changed in place before the view model recomputes, so the view model
            // reads the new rate from the same object; delta is not used.
            override fun onSplitsItemChanged(item: SplitUserModel, percent: Double, delta: Int) {
                item.rate = percent
                viewModel.notifySplitsInputUpdated()
            }
        })
        dataBinding.btnAddPerson.setOnClickListener {
            showUserSelectDialog()
        }
    }

    private fun setupData() {
        viewModel.selectedUsers.observe(viewLifecycleOwner) {
            dataBinding.recyclerViewSplits.setItems(it)
        }
        viewModel.totalSplit.observe(viewLifecycleOwner) {
            dataBinding.txtTotalSplit.text =
                getString(R.string.splits_edit_lbl_total_split, it.toString())
        }
        viewModel.isTotalSplitValid.observe(viewLifecycleOwner) { isTotalSplitValid ->
            if (isTotalSplitValid)
                dataBinding.txtTotalSplit.setLeftDrawable(R.drawable.ic_correct)
            else
                dataBinding.txtTotalSplit.setLeftDrawable(R.drawable.ic_error)
        }
        // Each result emission replaces the track at this position; -1 is used only when arguments
        // is null.
        viewModel.result.observe(viewLifecycleOwner) { updatedTrack ->
            val position = arguments?.getInt(ARG_POSITION) ?: -1
            sharedViewModel.updateTrack(position, updatedTrack)
        }
    }

    /**
     * When users has fewer than 8 entries (null counts as 0), the contributor activity opens with
     * the current emails and phones. Otherwise the select-users dialog is shown, so 7 users opens
     * the activity and 8 opens the dialog.
     */
    private fun showUserSelectDialog() = if ((viewModel.users.value?.size ?: 0) < 8) {
        val (emailsList, phoneList) = viewModel.getEmailsAndPhones()
        RBContributorActivity.startAddPersonForResult(
            this,
            emailsList,
            phoneList
        )
    } else {
        selectUsersDialog = RBSplitsSelectUsersDialog()
        selectUsersDialog?.show(
            childFragmentManager,
            RBSplitsTrackFragment::class.java.name
        )
    }

    override fun onDestroy() {
        selectUsersDialog?.dismiss()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 602 that carries a "person" string is parsed into a Person
        // and added.
        if (resultCode == Activity.RESULT_OK && requestCode == 602) {
            data?.getStringExtra("person")?.let {
                viewModel.addPerson(
                    Gson().fromJson(it, Person::class.java)
                )
            }
        }
    }
}
