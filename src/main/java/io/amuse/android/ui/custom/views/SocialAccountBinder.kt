/*
 * Binds one social-account row. The title comes from the item's string resource. Whether the
 * item's url is null or empty picks both the subtitle text and the icon: no url gives the
 * no-account string and iconGreyRes, and a url gives the connect string and iconRes.
 */
package io.amuse.android.ui.custom.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sydalio.android.Sydalio
import io.amuse.android.R
import io.amuse.android.domain.model.artist.Social as SocialModel
import io.amuse.android.misc.getResString
import io.c0nnector.github.least.BaseViewHolder
import io.c0nnector.github.least.Binder

class SocialAccountBinder : Binder<SocialAccountBinder.ViewHolder, SocialModel>() {

    override fun onBindViewHolder(viewHolder: ViewHolder, item: SocialModel, position: Int) {
        // Views are looked up with !! on every bind, so a layout missing txtTitle, txtSubtitle or
        // imgSocial throws here.
        Sydalio.setText(viewHolder.itemView.findViewById<TextView>(R.id.txtTitle)!!, getResString(item.titleRes))
        Sydalio.setText(
            viewHolder.itemView.findViewById<TextView>(R.id.txtSubtitle)!!,
            if (item.url.isNullOrEmpty())
                getResString(R.string.social_no_account)
            else
                getResString(R.string.social_connect)
        )
        // Uses the same url test as the subtitle, so the text and icon always agree on whether an
        // account is present.
        viewHolder.itemView.findViewById<ImageView>(R.id.imgSocial)!!.setImageResource(
            if (item.url.isNullOrEmpty())
                item.iconGreyRes
            else
                item.iconRes
        )
    }

    override fun getViewHolderClass(): Class<ViewHolder> = ViewHolder::class.java
    override fun getItemClass(): Class<SocialModel> = SocialModel::class.java
    override fun getLayoutId(): Int = R.layout.item_social

    class ViewHolder(itemView: View) : BaseViewHolder(itemView)
}
