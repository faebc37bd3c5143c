/*
 * Asks the user to confirm removing a team member and, on confirmation, starts the removal through
 * ArtistInfoViewModel. The role arrives as a JSON string in the arguments and is parsed with Gson
 * in onCreate. The view model is taken from the parent, so the parent screen receives the
 * refreshTeamMembers result after this dialog closes. Title and header wording switch to the
 * "yourself" variants when the role belongs to the current user.
 */
package io.amuse.android.ui.screens.navigation.artist_info.dialogs

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.sydalio.android.Sydalio
import com.google.gson.Gson
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.core.repository.api.model.RoleModel
import io.amuse.android.misc.getParent
import io.amuse.android.misc.getResString
import io.amuse.android.ui.base.BaseViewModelDialog
import io.amuse.android.ui.screens.navigation.artist_info.ArtistInfoViewModel

class RemoveFromTeamDialog : BaseViewModelDialog<ArtistInfoViewModel>() {

    private var role: RoleModel? = null

    companion object {
        /**
         * roleModelString must be JSON that Gson can map to RoleModel. It is stored under
         * "team_role", the same key onCreate reads.
         */
        fun newInstance(roleModelString: String): RemoveFromTeamDialog {
            val fragment = RemoveFromTeamDialog()
            val args = Bundle()

            args.putString("team_role", roleModelString)
            fragment.arguments = args

            return fragment
        }
    }

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    /**
     * The view model is scoped to the parent rather than to this dialog, so both use the instance
     * the parent owns. Dismissing the dialog does not clear it.
     */
    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory): ArtistInfoViewModel {
        return ViewModelProviders.of(this.getParent(), viewModelFactory).get(ArtistInfoViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NO_TITLE, R.string.style_alert_dialog_release)
        super.onCreate(savedInstanceState)
        val roleModel = arguments?.getString("team_role")
        // When the argument is missing, role stays null. The title then takes the non-self branch
        // with a null name, and the remove button does nothing.
        if(roleModel != null) {
            role = Gson().fromJson(roleModel, RoleModel::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
    }

    private fun setupUI() {
        val txtTitle = view?.findViewById<TextView>(R.id.txtTitle)
        // Only an explicit isMyRole of true picks the "yourself" text. Both false and a null role
        // fall to the branch formatted with fullName.
        val title = if (role?.isMyRole == true) {
            getResString(R.string_legacy.artist_remove_team_member_lbl_yourself)
        } else {
            getResString(R.string_legacy.artist_remove_team_member_lbl_title, role?.fullName)
        }
        Sydalio.setText(txtTitle, title)

        val txtHeader = view?.findViewById<TextView>(R.id.txtHeader)
        val header = if (role?.isMyRole == true) {
            getResString(R.string_legacy.artist_remove_team_member_lbl_header_yourself)
        } else {
            getResString(R.string_legacy.artist_remove_team_member_lbl_header)
        }
        Sydalio.setText(txtHeader, header)
    }

    private fun setupListeners() {
        view?.findViewById<Button>(R.id.btnCancel)?.setOnClickListener {
            dismiss()
        }

        view?.findViewById<Button>(R.id.btnRemove)?.setOnClickListener {
            // Removal runs only if a role was parsed. The dialog dismisses right after starting
            // the request, and the request continues in the parent-scoped view model.
            role?.let {
                viewModel.removeFromTeam(it)
                dismiss()
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_remove_team_member
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
