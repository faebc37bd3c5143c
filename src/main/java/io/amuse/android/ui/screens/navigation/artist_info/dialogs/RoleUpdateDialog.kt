/*
 * Lets the user change a team member's role by picking a radio button and sends the change through
 * the shared ArtistInfoViewModel. The current role arrives as JSON in the arguments and is parsed
 * in onCreate. It preselects the matching button before the change listener is attached. A later
 * selection that differs from that role calls updateRole with the member's id and dismisses the
 * dialog.
 */
package io.amuse.android.ui.screens.navigation.artist_info.dialogs

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import io.amuse.android.R
import io.amuse.android.core.di.component.AppComponent
import io.amuse.android.core.repository.api.model.RoleModel
import io.amuse.android.core.repository.api.model.TeamRole
import io.amuse.android.misc.parent
import io.amuse.android.ui.base.BaseViewModelDialog
import io.amuse.android.ui.screens.navigation.artist_info.ArtistInfoViewModel

class RoleUpdateDialog : BaseViewModelDialog<ArtistInfoViewModel>() {

    /**
     * Null when the argument is missing; then no button is preselected and no update is ever sent.
     */
    private var teamRole: RoleModel? = null

    override fun inject(appComponent: AppComponent) = appComponent.inject(this)

    override fun getViewModel(viewModelFactory: ViewModelProvider.Factory) = ViewModelProviders.of(parent, viewModelFactory).get(ArtistInfoViewModel::class.java)

    override fun getLayoutRes() = R.layout.dialog_role_update

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NO_TITLE, R.string.style_alert_dialog_release)
        super.onCreate(savedInstanceState)
        arguments?.let {

            it.getString(RoleUpdateDialog.ACCESS_MODEL)?.let { roleString ->
                teamRole = Gson().fromJson(roleString, RoleModel::class.java)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupUI runs before setupListeners, so checking the current role's button does not fire
        // the listener and send an update.
        setupUI()
        setupListeners()
    }

    private fun setupUI() {
        // Null or unlisted types fall through to else and leave every button unchecked.
        when (teamRole?.type) {
            TeamRole.ADMIN -> requireView().findViewById<RadioButton>(R.id.btnAdmin).isChecked = true
            TeamRole.MEMBER -> requireView().findViewById<RadioButton>(R.id.btnContributor).isChecked = true
            TeamRole.SPECTATOR -> requireView().findViewById<RadioButton>(R.id.btnSpectator).isChecked = true
            else -> Unit
        }
    }

    private fun setupListeners() {
        // The checked id is read from the group itself; any id other than the three buttons maps
        // to null, which updateRole ignores.
        requireView().findViewById<RadioGroup>(R.id.radioGroupRole).setOnCheckedChangeListener { _, _ ->
            val role = when (requireView().findViewById<RadioGroup>(R.id.radioGroupRole).checkedRadioButtonId) {
                R.id.btnAdmin -> TeamRole.ADMIN
                R.id.btnContributor -> TeamRole.MEMBER
                R.id.btnSpectator -> TeamRole.SPECTATOR
                else -> null
            }
            updateRole(role)
        }
    }

    private fun updateRole(role: TeamRole?) {
        role?.let {
            // Example: if the current type is MEMBER and the user picks Admin, updateRole(id,
            // ADMIN) is sent and the dialog closes. A role equal to the current one sends nothing
            // and keeps the dialog open.
            if (it != teamRole?.type) {
                teamRole?.apply {
                    viewModel.updateRole(this.id, it)
                    dismiss()
                }
            }
        }
    }

    companion object {

        private const val ACCESS_MODEL = "team_role"

        /**
         * Expects the RoleModel already serialized to JSON, stored under the key that onCreate
         * reads.
         */
        fun newInstance(roleModeString: String): RoleUpdateDialog {
            val dialogFragment = RoleUpdateDialog()
            val bundle = Bundle()
            bundle.putString(ACCESS_MODEL, roleModeString)
            dialogFragment.arguments = bundle
            return dialogFragment
        }
    }
}
