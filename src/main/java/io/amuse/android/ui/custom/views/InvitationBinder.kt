/*
 * Binds one team invitation into a list row. It shows the invitee's name and status, their contact
 * details or a hidden-contact label, and a resend button. The `artist` and `listener` fields are
 * set from outside, and both shape each row. When `artist` is null, the contact details are hidden
 * and the resend button is removed.
 */
package io.amuse.android.ui.custom.views

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.core.repository.api.model.ArtistModel
import io.amuse.android.core.repository.api.model.InvitationModel
import io.amuse.android.core.repository.api.model.TeamRole
import io.amuse.android.misc.getResString
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder

class InvitationBinder : Binder<InvitationBinder.ViewHolder, InvitationModel>() {

    /**
     * Read when the button is clicked, not when the row is bound, so setting it after binding
     * still works. While it is null, resend clicks do nothing.
     */
    var listener: TeamMembersRecyclerView.Listener? = null
    /**
     * The viewing artist, whose role and resend permission decide what each row shows. It is read
     * only during binding, so changing it needs the rows to be rebound.
     */
    var artist: ArtistModel? = null

    override fun getViewHolderClass(): Class<ViewHolder> = ViewHolder::class.java

    override fun getItemClass(): Class<InvitationModel> = InvitationModel::class.java

    override fun getViewType(): Int = 2

    override fun getLayoutId(): Int = R.layout.list_item_team_invitation

    override fun onBindViewHolder(holder: ViewHolder, item: InvitationModel, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.txtInvitationName)!!.apply {
            Sydalio.setText(this, item.fullName)
            // GONE rather than INVISIBLE, so a row with an empty name leaves no blank gap.
            visibility = if (item.fullName.isNotEmpty()) View.VISIBLE else View.GONE
        }
        holder.itemView.findViewById<TextView>(R.id.txtStatus)!!.apply {
            Sydalio.setText(this, item.status_2)
        }
        holder.itemView.findViewById<TextView>(R.id.txtEmailOrPhone)!!.apply {
            // Only owners and admins see the invitee's contact details
            Sydalio.setText(
                this,
                when (artist?.role) {
                    TeamRole.ADMIN, TeamRole.OWNER -> item.emailOrPhone
                    else -> getResString(R.string_legacy.artist_team_lbl_contact_hidden)
                }
            )
        }
        holder.itemView.findViewById<AppCompatImageView>(R.id.btnResend)!!.apply {
            // Comparing with `== true` makes a null artist count as not allowed.
            visibility = if (artist?.canResendInvitation() == true) View.VISIBLE else View.GONE
            // The click listener is replaced on every bind, so a recycled row reports the item it
            // now shows.
            setOnClickListener {
                listener?.onResendClicked(item)
            }
        }
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)

}
