/*
 * Supplies the pager's pages: three intro pages, then a sign-in page, in Page enum order. Each
 * position is used directly as its view type, and the view type is matched against Page ordinals
 * to choose the layout and holder. When hasSeenIntro is true, the adapter reports one item and
 * builds only the sign-in page. Only the sign-in holder wires clicks and binds data. It forwards
 * clicks to a listener that may be null, and then they do nothing.
 */
package io.amuse.android.ui.screens.authentication.intro

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.Sydalio
import io.amuse.android.BuildConfig
import io.amuse.android.R
import io.amuse.android.misc.extensions.inflate
import io.amuse.android.misc.getResString
import java.util.Calendar
import java.util.Locale

class IntroPagerAdapter(
    private val onSignInButtonListener: IntroFragment.OnSignInButtonListener?,
    private var hasSeenIntro: Boolean
) : RecyclerView.Adapter<IntroPagerAdapter.IntroViewHolder>() {

    sealed class IntroViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        class Page1Holder(itemView: View) : IntroViewHolder(itemView)

        class Page2Holder(itemView: View) : IntroViewHolder(itemView)

        class Page3Holder(itemView: View) : IntroViewHolder(itemView)

        /**
         * The lookups assert non-null, so the layout must contain txtCopyright, btnSignup and
         * btnLogin, or construction throws.
         */
        class SignInPageHolder(
            itemView: View,
            listener: IntroFragment.OnSignInButtonListener?
        ) : IntroViewHolder(itemView) {
            private val txtCopyright: TextView = itemView.findViewById<TextView>(R.id.txtCopyright)!!

            init {
                itemView.findViewById<Button>(R.id.btnSignup)!!.setOnClickListener { listener?.onSignupClicked() }
                itemView.findViewById<Button>(R.id.btnLogin)!!.setOnClickListener { listener?.onLoginClicked() }
            }

            fun bind() {
                val version = BuildConfig.VERSION_NAME.uppercase(Locale.ENGLISH)
                val year = Calendar.getInstance().get(Calendar.YEAR)
                Sydalio.setText(
                    txtCopyright, getResString(R.string.copyright_message_) + " " +
                        "$year" + " " + "/" + " V " + version
                )
            }
        }

        class NoPageHolder(itemView: View) : IntroViewHolder(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntroViewHolder {
        // Returning users only get the sign-in page
        if (hasSeenIntro) return IntroViewHolder.SignInPageHolder(
            parent.inflate(Page.values()[Page.PAGE_SIGN_IN.ordinal].layout),
            onSignInButtonListener
        )

        // For example, view type 2 matches INTRO_PAGE_3.ordinal and inflates that page's layout.
        // Any type outside 0 to 3 gets an empty plain View.
        return when (viewType) {
            Page.INTRO_PAGE_1.ordinal -> IntroViewHolder.Page1Holder(
                parent.inflate(
                    Page.values()[Page.INTRO_PAGE_1.ordinal].layout
                )
            )
            Page.INTRO_PAGE_2.ordinal -> IntroViewHolder.Page2Holder(
                parent.inflate(
                    Page.values()[Page.INTRO_PAGE_2.ordinal].layout
                )
            )
            Page.INTRO_PAGE_3.ordinal -> IntroViewHolder.Page3Holder(
                parent.inflate(
                    Page.values()[Page.INTRO_PAGE_3.ordinal].layout
                )
            )
            Page.PAGE_SIGN_IN.ordinal -> IntroViewHolder.SignInPageHolder(
                parent.inflate(
                    Page.values()[Page.PAGE_SIGN_IN.ordinal].layout
                ), onSignInButtonListener
            )
            else -> IntroViewHolder.NoPageHolder(View(parent.context))
        }
    }

    override fun getItemViewType(position: Int) = position

    override fun onBindViewHolder(holder: IntroViewHolder, position: Int) = when (holder) {
        is IntroViewHolder.SignInPageHolder -> holder.bind()
        else -> Unit
    }

    /**
     * New users get one item per Page entry, which is four. Returning users get only position 0,
     * which onCreateViewHolder turns into the sign-in page.
     */
    override fun getItemCount() = if (hasSeenIntro) 1 else Page.values().size
}
