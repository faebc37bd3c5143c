/*
 * Asks the user to confirm removing a team member, or themselves, from the artist's team.
 * newInstance stores the member as a JSON string, and onCreate parses it into a TeamRole with
 * Gson. onViewCreated looks up the views by id, fills the title and header depending on whether
 * the role is the user's own, and wires the buttons. Confirming dispatches
 * ArtistAction.RemoveTeamMember through the injected DispatchWrapper and then closes the dialog.
 */
package io.amuse.android.presentation.screens.navigation.tabs.artist.dialogs

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import io.amuse.android.R
import io.amuse.android.domain.model.team.TeamRole
import io.amuse.android.domain.redux.artist.ArtistAction
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.presentation.screens.navigation.tabs.artist.ArtistViewModel
import io.amuse.android.util.extensions.getResString
import javax.inject.Inject

@AndroidEntryPoint
class RemoveFromTeamDialog : Hilt_RemoveFromTeamDialog<ArtistViewModel>() {

    /**
     * Activity-scoped: the artist screen's shared model. The removal itself goes to the store as
     * ArtistAction.RemoveTeamMember, as the Compose artist screen sends it.
     */
    override val viewModel: ArtistViewModel by activityViewModels()

    @Inject
    lateinit var dispatchWrapper: DispatchWrapper

    /**
     * These views are looked up in onViewCreated and kept nullable, so every later use is
     * null-checked. If an id is missing from the layout, that view is silently skipped.
     */
    private var txtTitle: TextView? = null
    private var txtHeader: TextView? = null
    private var btnCancel: Button? = null
    private var btnRemove: Button? = null
    /**
     * Null until onCreate parses the argument, and it stays null if the argument is absent.
     */
    private var role: TeamRole? = null

    companion object {
        private const val ARG_TEAM_ROLE = "team_role"

        /**
         * roleModelString must be a TeamRole serialized as JSON, because onCreate reads it back
         * with Gson.fromJson.
         */
        fun newInstance(roleModelString: String): RemoveFromTeamDialog {
            val dialog = RemoveFromTeamDialog()
            val bundle = Bundle().apply {
                putString(ARG_TEAM_ROLE, roleModelString)
            }
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun getLayoutRes(): Int = R.layout.dialog_remove_team_member

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AlertDialog_Release)

        // Parsed in onCreate so that role is already set when onViewCreated reads it.
        arguments?.getString(ARG_TEAM_ROLE)?.let {
            val gson = Gson()
            role = gson.fromJson(it, TeamRole::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        txtTitle = view.findViewById(R.id.txtTitle)
        txtHeader = view.findViewById(R.id.txtHeader)

        btnCancel = view.findViewById(R.id.btnCancel)
        btnRemove = view.findViewById(R.id.btnRemove)

        setupUI()
        setupListeners()
    }

    private fun setupUI() {
        txtTitle?.let {
            // A null role counts as someone else's role, because the comparison with true is
            // false. In that case the title is formatted with a null name.
            val titleResId: String = if (role?.isMyRole == true) {
                getResString(R.string.artist_remove_team_member_lbl_yourself)
            } else {
                getResString(R.string.artist_remove_team_member_lbl_title, role?.fullName)
            }

            it.text = titleResId
        }

        txtHeader?.let {
            val headerResId = if (role?.isMyRole == true) {
                R.string.artist_remove_team_member_lbl_header_yourself
            } else {
                R.string.artist_remove_team_member_lbl_header
            }
            it.text = getResString(headerResId)
        }
    }

    private fun setupListeners() {
        btnCancel?.setOnClickListener {
            dismiss()
        }

        btnRemove?.setOnClickListener {
            // If no role was parsed, the click does nothing and the dialog stays open. Otherwise
            // the removal is dispatched first and the dialog is dismissed after it.
            role?.let { role ->
                dispatchWrapper.dispatch(ArtistAction.RemoveTeamMember(role))
                dismiss()
            }
        }
    }
}
