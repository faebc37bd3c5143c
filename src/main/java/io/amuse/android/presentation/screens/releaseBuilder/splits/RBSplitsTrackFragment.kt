/*
 * Edits how one track's split rates are divided among users and hands the result back to the
 * release flow. The track arrives as Gson JSON in the fragment arguments and is decoded in setupUI
 * into the fragment's own view model. Observers in setupData then mirror the view model's LiveData
 * into the list, the total label and its icon. Each emitted result is written into the
 * activity-scoped shared view model at the track's position. Adding a person either starts the
 * contributor activity, whose reply comes back through onActivityResult, or opens a selection
 * dialog.
 */
package io.amuse.android.presentation.screens.releaseBuilder.splits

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
import io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorActivity
import io.amuse.android.presentation.screens.releaseBuilder.model.RBTrackModel
import io.amuse.android.presentation.screens.releaseBuilder.release.RBReleaseViewModel
import io.amuse.android.presentation.screens.releaseBuilder.splits.dialogs.RBSplitsSelectUsersDialog
import io.amuse.android.util.extension.setLeftDrawable
import io.amuse.android.util.extensions.setToolbarTitle

@AndroidEntryPoint
class RBSplitsTrackFragment :
    Hilt_RBSplitsTrackFragment<FragmentRbSplitsTrackBinding, RBSplitsTrackViewModel, RBReleaseViewModel>() {

    /**
     * Null until the selection dialog is first shown; it is kept so onDestroy can dismiss it.
     */
    private var selectUsersDialog: RBSplitsSelectUsersDialog? = null

    companion object {
        /**
         * The track is stored as a JSON string under "track" and the index under "position";
         * setupUI and the result observer read these same keys back.
         */
        fun newInstance(position: Int, track: RBTrackModel): RBSplitsTrackFragment {
            val fragment = RBSplitsTrackFragment()

            val args = Bundle()
            args.putInt("position", position)
            val gson = Gson()
            val trackJson = gson.toJson(track, RBTrackModel::class.java)
            args.putString("track", trackJson)

            fragment.arguments = args

            return fragment
        }
    }

    private fun setupData() {
        viewModel.selectedUsers.observe(viewLifecycleOwner, {
            dataBinding.recyclerViewSplits.setItems(it)
        })

        viewModel.totalSplit.observe(viewLifecycleOwner, {
            dataBinding.txtTotalSplit.text = getString(R.string.splits_edit_lbl_total_split, it.toString())
        })

        viewModel.isTotalSplitValid.observe(viewLifecycleOwner, {
            dataBinding.txtTotalSplit.setLeftDrawable(
                if (it) {
                    R.drawable.ic_correct
                } else {
                    R.drawable.ic_error
                }
            )
        })

        viewModel.result.observe(viewLifecycleOwner, {
            // Bundle.getInt returns 0 when the key is absent, so -1 is used only when there are no
            // arguments at all.
            val pos = arguments?.getInt("position") ?: -1
            // Assumes result never emits null; a null value would throw here.
            sharedViewModel.updateTrack(pos, it!!)
        })
    }

    private fun setupListeners() {
        dataBinding.recyclerViewSplits.listener = object : SplitEditRecyclerView.Listener {
            // The rate is written straight into the item, so the view model has to be notified
            // before the total and validity can follow.
            override fun onSplitsItemChanged(item: SplitUserModel, rate: Double, position: Int) {
                item.rate = rate
                viewModel.notifySplitsInputUpdated()
            }
        }

        dataBinding.btnAddPerson.setOnClickListener { showUserSelectDialog() }
    }

    private fun setupUI() {
        setToolbarTitle(R.string.release_create_lbl_splits_step_title)
        arguments?.getString("track")?.let { trackJson ->
            val model: RBTrackModel = Gson().fromJson(trackJson, RBTrackModel::class.java)
            viewModel.setup(model)
        }
    }

    private fun showUserSelectDialog() {
        // Below 8 users a new contributor is added, otherwise the existing users are offered for selection
        if ((viewModel.users.value?.size ?: 0) < 8) {
            // The casts assume both lists really are ArrayList instances; any other List
            // implementation throws ClassCastException.
            val (emailAddresses, phoneNumbers) = viewModel.emailsAndPhones
            RBContributorActivity.startAddPersonForResult(
                this,
                emailAddresses as ArrayList<String>,
                phoneNumbers as ArrayList<String>
            )
        } else {
            // A new dialog replaces the stored reference each time this branch runs.
            selectUsersDialog = RBSplitsSelectUsersDialog()
            selectUsersDialog?.show(childFragmentManager, RBSplitsTrackFragment::class.java.name)
        }
    }

    override val viewModel: RBSplitsTrackViewModel by viewModels()

    override val sharedViewModel: RBReleaseViewModel by activityViewModels()

    override val layoutRes: Int get() = R.layout.fragment_rb_splits_track

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {

            when (requestCode) {
                // Only 602 is handled, and only when a "person" extra is present; the JSON is
                // decoded into a Person and added through the view model.
                602 -> {
                    data?.getStringExtra("person")
                        ?.let { personJson ->
                            viewModel.addPerson(Gson().fromJson(personJson, Person::class.java))
                        }
                }
            }
        }
    }

    override fun onDestroy() {
        // Dismissing here keeps the dialog from staying open after the fragment is destroyed.
        if (selectUsersDialog != null) {
            selectUsersDialog?.dismiss()
        }

        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupUI runs first so viewModel.setup has the track before setupData starts observing.
        setupUI()
        setupListeners()
        setupData()
    }
}
