/*
 * Shows a dialog for changing a team member's role. onCreate parses the JSON-encoded TeamRole from
 * the fragment arguments. onViewCreated pre-checks the radio button for the current role and then
 * listens for changes. A change to a different role dispatches an UpdateTeamRole action carrying a
 * copy of the role, then closes the dialog. The view model is shared with the host activity.
 */
package io.amuse.android.presentation.screens.navigation.tabs.artist.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.databinding.DialogRoleUpdateBinding
import io.amuse.android.domain.model.team.TeamRole
import io.amuse.android.domain.model.team.TeamRoleType
import io.amuse.android.domain.redux.artist.ArtistAction
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.presentation.base.BaseDialogFragment
import io.amuse.android.presentation.screens.navigation.tabs.artist.ArtistViewModel
import javax.inject.Inject

@AndroidEntryPoint
class UpdateTeamRoleDialog : BaseDialogFragment<DialogRoleUpdateBinding, ArtistViewModel>() {

    override val viewModel: ArtistViewModel by activityViewModels()

    @Inject
    lateinit var dispatchWrapper: DispatchWrapper
    /**
     * Stays null if the "team_role" argument is missing. In that case no button is pre-checked and
     * updateRole never dispatches.
     */
    private var teamRole: TeamRole? = null

    override val layoutRes: Int
        get() = R.layout.dialog_role_update

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AlertDialog_Release)
        arguments?.getString("team_role")?.let {
            teamRole = Gson().fromJson(it, TeamRole::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupUI runs before the listener is attached, so pre-checking the current role does not
        // count as a user change and does not trigger an update.
        setupUI()
        setupListeners()
    }

    private fun setupUI() {
        when (teamRole?.type) {
            TeamRoleType.ADMIN -> dataBinding.btnAdmin.isChecked = true
            TeamRoleType.MEMBER -> dataBinding.btnContributor.isChecked = true
            // A null or unrecognised type leaves every radio button unchecked.
            TeamRoleType.SPECTATOR -> dataBinding.btnSpectator.isChecked = true
            else -> return
        }
    }

    private fun setupListeners() {
        dataBinding.radioGroupRole.setOnCheckedChangeListener { _, _ ->
            updateRole(
                when (dataBinding.radioGroupRole.checkedRadioButtonId) {
                    R.id.btnAdmin -> TeamRoleType.ADMIN
                    R.id.btnContributor -> TeamRoleType.MEMBER
                    R.id.btnSpectator -> TeamRoleType.SPECTATOR
                    else -> null
                }
            )
        }
    }

    private fun updateRole(teamRoleType: TeamRoleType?) {
        // Only a real change is sent. For example, tapping Admin while the role is already ADMIN
        // does nothing, and the dialog stays open.
        if (teamRoleType != null && teamRoleType != teamRole?.type) {
            teamRole?.let {
                // copy keeps every other field of the role and replaces only the type.
                dispatchWrapper.dispatch(ArtistAction.UpdateTeamRole(it.copy(type = teamRoleType)))
                dismiss()
            }
        }
    }

    companion object {
        /**
         * roleModeString must be a Gson-compatible JSON TeamRole; malformed JSON makes Gson throw
         * during onCreate.
         */
        fun newInstance(roleModeString: String): UpdateTeamRoleDialog {
            val args = Bundle()
            args.putString("team_role", roleModeString)
            val fragment = UpdateTeamRoleDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
