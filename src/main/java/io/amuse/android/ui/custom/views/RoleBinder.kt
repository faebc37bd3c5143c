/*
 * Binds one team-role row: it shows the member's name, photo and role label, and decides whether
 * the remove button is visible. The artist and listener fields are set from outside and read on
 * every bind. Changing them affects only rows bound afterwards, apart from the click lambda, which
 * reads listener when clicked. A tap on remove passes that row's RoleModel to the listener.
 */
package io.amuse.android.ui.custom.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.core.repository.api.model.ArtistModel
import io.amuse.android.core.repository.api.model.RoleModel
import io.amuse.android.core.repository.api.model.TeamRole
import io.amuse.android.misc.loadArtistPhoto
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder

/**
 * Each lookup uses !!, so a layout without one of these ids throws during bind instead of leaving
 * the view unset.
 */
private val View.txtRoleName: TextView get() = findViewById(R.id.txtRoleName)!!
private val View.imgRole: ImageView get() = findViewById(R.id.imgRole)!!
private val View.textRole: TextView get() = findViewById(R.id.textRole)!!
private val View.btnRemove: View get() = findViewById(R.id.btnRemove)!!
private val RoleModel.fullName: String get() = getFullName()
private val RoleModel.roleType: String? get() = getRoleType()

class RoleBinder : Binder<RoleBinder.ViewHolder, RoleModel>() {

    var artist: ArtistModel? = null

    var listener: TeamMembersRecyclerView.Listener? = null

    override fun onBindViewHolder(holder: ViewHolder, item: RoleModel, position: Int) {

        Sydalio.setText(holder.itemView.txtRoleName, item.fullName)
        // An empty full name hides the view (GONE), so no blank line takes up space in the row.
        holder.itemView.txtRoleName.visibility = if (item.fullName.isNotEmpty())
            View.VISIBLE
        else
            View.GONE

        val user = item.user
        // With no user the photo is not loaded and the image is cleared, so a recycled holder
        // doesn't keep the previous row's image.
        if (user != null) {
            holder.itemView.imgRole.loadArtistPhoto(
                user.id,
                user.profilePhoto,
                item.fullName
            )
        } else {
            holder.itemView.imgRole.setImageDrawable(null)
        }

        Sydalio.setText(holder.itemView.textRole, item.roleType)

        // The button shows for the user's own role, or when the artist exists and allows removal
        // from the team. OWNER rows always hide it. Example: isMyRole true with type OWNER gives
        // GONE, and isMyRole false with artist null gives GONE.
        holder.itemView.btnRemove.visibility = when {
            item.isMyRole -> {
                when (item.type == TeamRole.OWNER) {
                    false -> View.VISIBLE
                    true -> View.GONE
                }
            }
            artist != null && artist!!.canRemoveFromTeam() -> {
                when (item.type == TeamRole.OWNER) {
                    false -> View.VISIBLE
                    true -> View.GONE
                }
            }
            else -> View.GONE
        }

        // The listener is set again on every bind so it captures the current item. With no
        // listener, the tap does nothing.
        holder.itemView.btnRemove.setOnClickListener {
            listener?.onRemoveClicked(model = item)
        }
    }

    override fun getViewHolderClass(): Class<ViewHolder> = ViewHolder::class.java
    override fun getItemClass(): Class<RoleModel> = RoleModel::class.java
    override fun getLayoutId(): Int = R.layout.item_role
    override fun getViewType(): Int = 1

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)
}
