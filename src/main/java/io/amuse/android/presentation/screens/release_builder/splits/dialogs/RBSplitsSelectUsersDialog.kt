/*
 * A dialog that lets the user pick people for a track's splits, sharing state with the host
 * activity through RBSplitsTrackViewModel. When the view is created it binds the views, wires the
 * listeners, seeds the local selection from the view model and fills the list from the observed
 * users. Each change to the selection updates the local ids and the add-button label. Pressing add
 * writes the ids back, calls loadSelectedUsers and closes the dialog. Invite opens the contributor
 * screen, and a person returned from it is added after the current selection is saved.
 */
package io.amuse.android.presentation.screens.release_builder.splits.dialogs

import android.app.Activity.RESULT_OK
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
import io.amuse.android.presentation.screens.release_builder.contributors.RBContributorActivity
import io.amuse.android.presentation.screens.release_builder.splits.RBSplitsTrackViewModel
import io.amuse.android.util.extensions.getResString

@AndroidEntryPoint
class RBSplitsSelectUsersDialog :
    BaseDialogFragment() {

    /**
     * Because the view model is scoped to the activity, the ids written here stay visible to the
     * activity after the dialog is dismissed.
     */
    val viewModel: RBSplitsTrackViewModel by activityViewModels()

    override fun getLayoutRes(): Int = R.layout.dialog_rb_splits_select_users

    private var recyclerViewUsers: UserSelectRecyclerView? = null

    private var btnAddPerson: Button? = null

    private var btnInvitePerson: Button? = null

    /**
     * This is the local working selection; the view model only sees it when add is pressed or when
     * a contributor result arrives.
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
        recyclerViewUsers?.setListener(object : UserSelectRecyclerView.Listener {
            override fun onSelectedItemsChanged(allSelected: MutableList<Long>) {
                selectedIds = allSelected
                invalidateAddBtn()
            }
        })

        btnAddPerson?.setOnClickListener {
            updateSelectedUsers()
            dismiss()
        }

        btnInvitePerson?.setOnClickListener {
            val emailsAndPhones = viewModel.getEmailsAndPhones()
            RBContributorActivity.startAddPersonForResult(this,
                emailsAndPhones.first,
                emailsAndPhones.second)
        }
    }

    private fun setupData() {
        // Seeding the selection here means that pressing add without changing anything writes back
        // the same ids.
        selectedIds = viewModel.getSelectedIds()
        viewModel.users.observe(viewLifecycleOwner) { data ->
            recyclerViewUsers?.setItems(data, viewModel.getSelectedIds())
        }
    }

    private fun invalidateAddBtn() {
        // Only selected users without existing splits are counted. For example, three selected
        // users of whom one has splits give a label ending in 2.
        val count = viewModel.users.value
            .orEmpty()
            .count { selectedIds.contains(it.id) && it.hasSplits().not() }

        // When the count is zero the label keeps a trailing space and shows no number.
        val stringCount = if (count > 0) count.toString() else ""
        btnAddPerson?.text = "${getResString(R.string.release_track_btn_add)} $stringCount"
    }

    private fun updateSelectedUsers() {
        // The ids must be stored before loadSelectedUsers is called, so that the load uses the
        // current selection.
        viewModel.updateSelectedIds(selectedIds)
        viewModel.loadSelectedUsers()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 602: request code used when starting the add-contributor screen
        if (RESULT_OK == resultCode && 602 == requestCode && data != null) {
            data.getStringExtra("person")
                ?.let { json ->
                    updateSelectedUsers()
                    // Gson throws if the returned string is not valid JSON for Person.
                    val person: Person = Gson().fromJson<Person>(json, Person::class.java)
                    viewModel.addPerson(person)
                    dismiss()
                }
        }
    }
}
