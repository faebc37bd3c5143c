/*
 * Fills a social connect row with the title from its string resource, a connected or not-connected
 * subtitle, and an icon that is in colour when connected and grey when not.
 */
package io.amuse.android.ui.custom.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.misc.getResString
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder

class SpotifyConnectBinder : Binder<SpotifyConnectBinder.ViewHolder, SpotifyConnectModel>() {

    override fun onBindViewHolder(viewHolder: ViewHolder, item: SpotifyConnectModel, position: Int) {
        val view = viewHolder.itemView

        Sydalio.setText(view.findViewById<TextView>(R.id.txtTitle), getResString(item.titleRes))
        Sydalio.setText(
            view.findViewById<TextView>(R.id.txtSubtitle),
            getResString(if(item.isConnected) R.string_legacy.artist_account_connect_lbl_connected else R.string_legacy.artist_account_connect_lbl_not_connected)
        )
        // If the layout has no imgSocial view, the icon is skipped and the text is still filled.
        view.findViewById<ImageView>(R.id.imgSocial)?.let {
            it.setImageResource(if (item.isConnected) item.iconRes else item.iconGreyRes)
        }
    }

    override fun getViewHolderClass(): Class<ViewHolder> {
        return ViewHolder::class.java
    }

    override fun getItemClass(): Class<SpotifyConnectModel> {
        return SpotifyConnectModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.list_item_artist_connect
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)
}
