/*
 * Lets the user choose people for a track's splits, using a view model shared with the host
 * activity. After the views are bound, the listeners and the user observer are set up. Each
 * selection change updates a local list of ids and the add button's label. The add button saves
 * that list to the view model, reloads the selected users and closes the dialog. The invite button
 * opens the contributor screen, and an OK result that carries a person saves the current picks,
 * adds that person and closes the dialog.
 */
package io.amuse.android.presentation.screens.releaseBuilder.splits.dialogs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.domain.model.person.Person
import io.amuse.android.presentation.custom.views.UserSelectRecyclerView
import io.amuse.android.presentation.screens.releaseBuilder.contributors.RBContributorActivity
import io.amuse.android.presentation.screens.releaseBuilder.splits.RBSplitsTrackViewModel
import io.amuse.android.util.getResString

@AndroidEntryPoint
class RBSplitsSelectUsersDialog : Hilt_RBSplitsSelectUsersDialog<RBSplitsTrackViewModel>() {
    private var recyclerViewUsers: UserSelectRecyclerView? = null
    private var btnAddPerson: Button? = null
    private var btnInvitePerson: Button? = null

    /**
     * Scoped to the activity, so the users and the saved selection outlive this dialog.
     */
    override val viewModel: RBSplitsTrackViewModel by activityViewModels()
    override val layoutRes: Int get() = R.layout.dialog_rb_splits_select_users

    /**
     * Working copy of the picks, saved to the view model only by the add button or a contributor
     * result; closing any other way leaves the view model's selection unchanged.
     */
    private var selectedIds: List<Long> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerViewUsers = view.findViewById(R.id.recyclerViewUsers)
        btnAddPerson = view.findViewById(R.id.btnAddPerson)
        btnInvitePerson = view.findViewById(R.id.btnInvitePerson)

        setupListeners()
        setupData()
    }

    private fun setupListeners() {
        recyclerViewUsers?.listener = object : UserSelectRecyclerView.Listener {
            override fun onSelectedItemsChanged(allSelected: List<Long>) {
                // The listener delivers the whole current selection, so it replaces the list
                // rather than merging into it.
                selectedIds = allSelected
                invalidateAddBtn()
            }
        }

        btnAddPerson?.setOnClickListener {
            updateSelectedUsers()
            dismiss()
        }

        btnInvitePerson?.setOnClickListener {
            val emailAndPhone = viewModel.emailsAndPhones
            RBContributorActivity.startAddPersonForResult(this, emailAndPhone.first as ArrayList<String>, emailAndPhone.second as ArrayList<String>)
        }
    }

    private fun updateSelectedUsers() {
        viewModel.updateSelectedIds(selectedIds)
        viewModel.loadSelectedUsers()
    }

    private fun invalidateAddBtn() {
        // Counts only picked users without splits; with ids 1, 2 and 3 picked and user 2 already
        // split, the count is 2; a null user list counts as 0.
        val selectedUsersWithoutSplits = viewModel.users.value?.filter { selectedIds.contains(it.id) && !it.hasSplits() }?.size ?: 0
        // At zero the label is the add string followed by a trailing space.
        val countLabel = if (selectedUsersWithoutSplits > 0) "$selectedUsersWithoutSplits" else ""
        btnAddPerson?.text = "${getResString(R.string.release_track_btn_add)} $countLabel"
    }

    private fun setupData() {
        selectedIds = viewModel.selectedIds
        viewModel.users.observe(viewLifecycleOwner) { users ->
            recyclerViewUsers?.setItems(users, viewModel.selectedIds)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Result of RBContributorActivity.startAddPersonForResult
                602 -> {
                    // With no data or no "person" extra, nothing happens and the dialog stays
                    // open.
                    val serializedPerson = data?.getStringExtra("person")
                    if (serializedPerson != null) {
                        // Saves the current picks first, so they are kept together with the added
                        // person.
                        updateSelectedUsers()
                        viewModel.addPerson(Gson().fromJson(serializedPerson, Person::class.java))
                        dismiss()
                    }
                }
            }
        }
    }
}
