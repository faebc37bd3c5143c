/*
 * Displays one release of a monthly wallet statement: cover art, title, artist, formatted amount
 * and an expandable container of per-track rows. Assigning statement fills the header views and
 * starts a Glide image load. generateSubViews then builds one StatementItemSourceView per track
 * inside containerSources. expand and collapse animate that container's height and set isSelected.
 * removeSubViews and restoreSubViews let a caller keep the built rows and attach them again later.
 */
package io.amuse.android.presentation.views.wallet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.FrameLayout
import androidx.core.view.children
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import io.amuse.android.R
import io.amuse.android.databinding.ViewWalletStatementBinding
import io.amuse.android.domain.model.wallet.monthlyStatement.WalletMonthlyStatementRelease
import io.amuse.android.presentation.screens.wallet.utils.WalletUtils
import io.amuse.android.util.Config
import io.amuse.android.util.ImageUtils

class StatementItemView(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    val binding= ViewWalletStatementBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The setter does not run for this initial value, so the header views stay at their layout
     * defaults until a statement is assigned.
     */
    var statement= WalletMonthlyStatementRelease("", "", 0.0, "", "", listOf())
    set(value) {
        field= value

        binding.run {
            txtTrackTitle.text= value.title
            txtArtistName.text= value.artistName
            // A null amount is shown as the formatted value of 0.0.
            txtAmount.text= WalletUtils.formatAmount(value.amount ?: 0.0)
            loadCoverArt(value.coverArtUrl)
        }
    }

    // Reads the live child count; the stored value is only written by the setter
    var subViewCount: Int = 0
        get() = binding.containerSources.childCount


    /**
     * Glide center-crops the image, rounds it with a 14 px radius and sizes it to a
     * Config.DIMEN_50 square. The placeholder shows while loading, and the fallback shows when url
     * is null.
     */
    private fun loadCoverArt(url: String?){
        val requestOptions = RequestOptions()
            .transform(CenterCrop(), RoundedCorners(14))
            .override(Config.DIMEN_50, Config.DIMEN_50)
            .placeholder(R.drawable.ic_placeholder_coverart)
            .fallback(R.drawable.ic_placeholder_coverart)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        val requestBuilder= Glide.with(context)
            .load(url)
            .apply(requestOptions)
        // The builder goes to ImageUtils.addStagingFallbackFix before into() starts the request,
        // so the helper acts on this load.
        ImageUtils.addStagingFallbackFix(context, requestBuilder, requestOptions, url)
        requestBuilder
            .into(binding.imgCoverArt)
    }


    /**
     * collapse view, set expandable view GONE
     */
    fun collapse(view: ViewGroup = binding.containerSources, withAnimation: Boolean = true){
        // Selection is cleared at once, not when the animation ends.
        isSelected= false
        if(withAnimation){
            // The height shrinks linearly from the current measured height. With 200 px, for
            // example, it is 150 at interpolatedTime 0.25 and 0 at 1.0. The 0 height stays in
            // layoutParams after the view is hidden.
            val initialHeight= view.measuredHeight
            val a = object : Animation() {
                override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                    view.layoutParams.height = (initialHeight + (0 - initialHeight) * interpolatedTime).toInt()
                    view.requestLayout()
                }
                // Returning true tells the animation framework that this animation changes the
                // view's bounds.
                override fun willChangeBounds(): Boolean {
                    return true
                }
            }
            a.setAnimationListener(object : Animation.AnimationListener{
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    view.visibility = GONE
                }
                override fun onAnimationRepeat(animation: Animation) {}
            })
            a.duration = 400
            view.startAnimation(a)
        }else{
            view.visibility = GONE
        }
    }


    /**
     * expand the whole view, set ExpandableView to VISIBLE.
     */
    fun expand(view: ViewGroup = binding.containerSources, withAnimation: Boolean = true) {
        // The container must be VISIBLE before it is measured and animated.
        view.visibility = VISIBLE
        if(withAnimation){
            // Measured with MeasureSpecs at this view's width to get the target height.
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            // An EXACTLY width with an UNSPECIFIED height gives the full height of all rows at
            // this view's width.
            val targetHeight= view.measuredHeight

            val layoutParams = view.layoutParams
            // The height starts at 0 so the container grows from nothing rather than jumping to
            // full size.
            layoutParams.height = 0
            view.layoutParams = layoutParams

            val initialHeight = 0
            val distanceToExpand = targetHeight - initialHeight
            val a = object : Animation() {
                override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                    // For a 300 px target, the height is 150 at interpolatedTime 0.5 and 300 at
                    // 1.0. After the animation, the height stays fixed at targetHeight pixels
                    // instead of WRAP_CONTENT.
                    view.layoutParams.height = (initialHeight + distanceToExpand * interpolatedTime).toInt()
                    view.requestLayout()
                }
                override fun willChangeBounds(): Boolean {
                    return true
                }
            }

            a.duration = 400
            view.startAnimation(a)
        }else{
            // An earlier animated collapse left the height at 0.
            view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            view.requestLayout()
        }
        // Selection is marked at once, before any animation finishes.
        isSelected= true
    }


    /**
     * Rows are appended without clearing the container, so a second call adds another full set.
     * The returned list contains every child of the container, including any rows that were
     * already there.
     */
    fun generateSubViews(): List<View> {
        statement.tracks.forEach {
            StatementItemSourceView(context).apply {
                track = it
                // The this@StatementItemView label is needed because inside apply, a plain binding
                // would refer to the new row's own binding.
                this@StatementItemView.binding.containerSources.addView(this)
            }
        }

        return binding.containerSources.children.toList()
    }

    fun removeSubViews() {
        if (binding.containerSources.childCount > 0) {
            binding.containerSources.removeAllViews()
        }
    }

    /**
     * The container is cleared and the given views are added back in list order.
     */
    fun restoreSubViews(subViews: List<View>) {
        removeSubViews() // Clear existing views
        for (child in subViews) {
            // Android throws IllegalStateException when a view that already has a parent is added,
            // so each view is detached from its current parent first.
            if (child.parent != null) {
                (child.parent as ViewGroup).removeView(child)
            }
            binding.containerSources.addView(child)
        }
    }

}
