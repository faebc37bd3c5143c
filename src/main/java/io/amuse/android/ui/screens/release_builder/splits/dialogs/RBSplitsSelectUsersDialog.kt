/*
 * Lets the user pick people for a track's splits in a bottom sheet, sharing the splits view model
 * with the parent fragment. Checkbox changes update a local id list and the add button's count.
 * The picks reach the view model only when the add button is pressed or an added contributor comes
 * back. After either of those the dialog closes.
 */
package io.amuse.android.ui.screens.release_builder.splits.dialogs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.sydalio.android.Sydalio
import com.google.gson.Gson
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.core.repository.api.model.PersonModel
import io.amuse.android.misc.getResString
import io.amuse.android.ui.base.BaseViewModelBottomSheetDialog
import io.amuse.android.ui.custom.views.UserSelectRecyclerView
import io.amuse.android.ui.screens.release_builder.contributors.RBContributorActivity
import io.amuse.android.ui.screens.release_builder.splits.RBSplitsTrackViewModel

class RBSplitsSelectUsersDialog : BaseViewModelBottomSheetDialog<RBSplitsTrackViewModel>() {

  /**
   * Local working selection, kept apart from the view model's stored ids until it is committed.
   */
  private var selectedIds: List<Long> = listOf()

  override fun getLayoutRes() = R.layout.dialog_rb_select_users

  override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): RBSplitsTrackViewModel {
    // Scoped to the parent fragment, so the parent screen sees the same instance and the committed
    // selection.
    return ViewModelProviders.of(requireParentFragment(), viewModelFactory)
        .get(RBSplitsTrackViewModel::class.java)
  }

  override fun inject(appComponent: AppComponent) {
    appComponent.inject(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupListeners()
    setupData()
  }

  private fun setupListeners() {
    requireView().findViewById<UserSelectRecyclerView>(R.id.recyclerViewUsers).run {
      listener = object : UserSelectRecyclerView.Listener {
        override fun onSelectedItemsChanged(allSelected: List<Long>) {
          selectedIds = allSelected
          invalidateAddBtn()
        }
      }
    }

    requireView().findViewById<Button>(R.id.btnAddPerson).setOnClickListener {
      updateSelectedUsers()

      dismiss()
    }

    requireView().findViewById<Button>(R.id.btnInvitePerson).setOnClickListener {
      val (emails, phones) = viewModel.getEmailsAndPhones()

      RBContributorActivity.startAddPersonForResult(this, emails, phones)
    }
  }

  private fun setupData() {
    // Seeds the local list from the committed ids, so a new checkbox change starts from the
    // current selection.
    selectedIds = viewModel.getSelectedIds()

    viewModel.users.observe(
        viewLifecycleOwner,
        Observer { users ->
          requireView().findViewById<UserSelectRecyclerView>(R.id.recyclerViewUsers).run {
            // Rows are checked from the view model's stored ids, not the local list, so each users
            // update shows the committed selection.
            setItems(users, viewModel.getSelectedIds())
          }
        }
    )
  }

  private fun invalidateAddBtn() {
    // Counts selected users that have no splits yet
    var number = 0
    viewModel.users.value?.forEach {
      // Users who already have splits are not counted. With three selected and one of them having
      // splits, the label is "2".
      if (selectedIds.contains(it.id) && it.hasSplits()) return@forEach

      if (selectedIds.contains(it.id)) number++
    }

    // A count of zero leaves only the text plus a trailing space.
    val label = if (number > 0) number.toString() else ""

    requireView().findViewById<Button>(R.id.btnAddPerson).run {
      Sydalio.setText(this, "${getResString(R.string.AddPerson)} $label")
    }
  }

  private fun updateSelectedUsers() {
    viewModel.updateSelectedIds(selectedIds)
    viewModel.loadSelectedUsers()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only an OK result with data for request code 602 is handled.
    if (resultCode == Activity.RESULT_OK && requestCode == 602 && data != null) {
      data.getStringExtra("person")?.let {
        // Commits the current picks before adding the returned person, so they survive the
        // dismiss.
        updateSelectedUsers()
        viewModel.addPerson(Gson().fromJson(it, PersonModel::class.java))
        dismiss()
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
