/*
 * Shows a team's members through one adapter with two binders, one for roles and one for
 * invitations. Callers pass the listener and the current artist through setListener and
 * setArtistCurrentArtist, which give them to both binders. setItems replaces the whole list.
 * Clicks on role rows are filtered here before they reach the listener.
 */
package io.amuse.android.ui.custom.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import io.amuse.android.core.repository.api.model.ArtistModel
import io.amuse.android.core.repository.api.model.InvitationModel
import io.amuse.android.core.repository.api.model.RoleModel
import io.amuse.android.core.repository.api.model.TeamRole
import io.amuse.android.core.repository.api.model.Teammate
import io.amuse.android.misc.applyStyling1
import io.c0nnector.github.least.LeastAdapter
import io.c0nnector.github.least.ListItemListener

class TeamMembersRecyclerView : RecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyle: Int
    ) : super(context, attributeSet, defStyle)

    /**
     * Internal so code elsewhere in the module can reach the role binder, for example to read its
     * artist.
     */
    internal val roleBinder = RoleBinder()
    private val invitationBinder = InvitationBinder()
    /**
     * Assigned in init, so it is set before any public method can run.
     */
    private lateinit var usersAdapter: LeastAdapter<Teammate>

    init {
        applyStyling1()
        // A role click reaches onRoleUpdateClicked only when an artist is set, that artist
        // canUpdateRole, and the clicked role is not OWNER. With no artist or no update right,
        // clicks do nothing.
        roleBinder.setListItemClickListener(object : ListItemListener<RoleBinder.ViewHolder, RoleModel> {
            override fun onListItemClick(holder: RoleBinder.ViewHolder, model: RoleModel, position: Int) {
                roleBinder.artist?.let { artist: ArtistModel ->
                    if (artist.canUpdateRole() && model.type != TeamRole.OWNER) {
                        if (model.isMyRole && model.type != TeamRole.SPECTATOR) {
                            roleBinder.listener?.onRoleUpdateClicked(model)
                        } else {
                            roleBinder.listener?.onRoleUpdateClicked(model)
                        }
                    }
                }
            }
        })

        // The adapter is built untyped and cast, so the two binders must cover every Teammate kind
        // passed to setItems.
        usersAdapter = LeastAdapter.Builder()
            .binder(roleBinder)
            .binder(invitationBinder)
            .build(context) as LeastAdapter<Teammate>
        // RecyclerView then tracks rows by item id rather than by position when the list is
        // replaced.
        usersAdapter.setHasStableIds(true)
        adapter = usersAdapter
    }

    fun setItems(items: List<Teammate>) {
        usersAdapter.replace(items)
    }

    fun setListener(listener: Listener) {
        roleBinder.listener = listener
        invitationBinder.listener = listener
    }

    /**
     * Passing null clears the artist in both binders, and role clicks are then ignored.
     */
    fun setArtistCurrentArtist(model: ArtistModel?) {
        roleBinder.artist = model
        invitationBinder.artist = model
    }

    interface Listener {
        fun onResendClicked(invitation: InvitationModel)
        fun onRemoveClicked(model: RoleModel)
        fun onRoleUpdateClicked(model: RoleModel)
    }
}
