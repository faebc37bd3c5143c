/*
 * Renders one release row of a monthly statement with title, artist, amount and cover art, plus a
 * container of per-track StatementItemSourceView rows that can be expanded and collapsed.
 * Assigning statement fills the header views and starts the image load. generateSubViews builds
 * track rows from the current statement, and restoreSubViews moves rows built earlier back into
 * the container. expand and collapse animate the container's height over 400 ms and toggle the
 * selected state, so rows must already be in the container before expanding for the measured
 * height to include them.
 */
package io.amuse.android.ui.custom.views.wallet

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import com.sydalio.android.Sydalio
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import io.amuse.android.R
import io.amuse.android.core.repository.ui.WalletUIModels
import io.amuse.android.ui.screens.wallet.formatAmount
import io.amuse.android.util.Config
import io.amuse.android.util.ImageUtils

class StatementItemView(context: Context) : FrameLayout(context) {

    private val txtTrackTitle: TextView get() = findViewById(R.id.txtTrackTitle)!!
    private val txtArtistName: TextView get() = findViewById(R.id.txtArtistName)!!
    private val txtAmount: TextView get() = findViewById(R.id.txtAmount)!!
    private val imgCoverArt: ImageView get() = findViewById(R.id.imgCoverArt)!!
    private val containerSources: ViewGroup get() = findViewById(R.id.containerSources)!!

    private var subViewCount: Int = 0

    /**
     * The default release is written to the backing field without the setter, so no view lookup or
     * image request happens before inflation.
     */
    var statement: WalletUIModels.MonthlyStatement.Release = WalletUIModels.MonthlyStatement.Release("", "", 0.0, "", listOf())
        set(value) {
            field = value
            Sydalio.setText(txtTrackTitle, value.title)
            Sydalio.setText(txtArtistName, value.artistName)
            Sydalio.setText(txtAmount, value.amount.formatAmount())
            loadCoverArt(value.coverArtUrl)
        }

    init {
        inflate(getContext(), R.layout.monthly_statement_item, this)
    }

    /**
     * The options center-crop the image, round its corners, size the request to a DIMEN_50 square,
     * and show the placeholder both while loading and when the URL is null.
     */
    private fun loadCoverArt(coverArtUrl: String?) {
        val requestOptions = RequestOptions()
            .transform(CenterCrop(), RoundedCorners(14))
            .override(Config.DIMEN_50,Config.DIMEN_50)
            .placeholder(R.drawable.ic_placeholder_coverart)
            .fallback(R.drawable.ic_placeholder_coverart)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

        // Inside run, this is the Context, so Glide and ImageUtils both receive the view's context
        // before the request is sent into imgCoverArt.
        context.run {
            val requestBuilder = Glide.with(this)
                .load(coverArtUrl)
                .apply(requestOptions)

            ImageUtils.addStagingFallbackFix(this, requestBuilder, requestOptions, coverArtUrl)

            requestBuilder.into(imgCoverArt)
        }
    }
    
    /**
     * Adds one row per track of the current statement. Existing children are kept, and the
     * returned list holds every child of the container, not only the new rows.
     */
    fun generateSubViews(): List<View> {
        for (track in statement.tracks) {
            val subView = StatementItemSourceView(context).apply {
                this.track = track
            }
            containerSources.addView(subView)
        }
        return containerSources.children.toList()
    }
    
    /**
     * A view that still has a parent is detached first, because a ViewGroup refuses to add a child
     * that already belongs to another parent.
     */
    fun restoreSubViews(views: List<View>) {
        removeSubViews()
        for (view in views) {
            if (view.parent != null) {
                (view.parent as ViewGroup).removeView(view)
            }
            containerSources.addView(view)
        }
    }
    
    fun removeSubViews() {
        if (containerSources.childCount > 0) {
            containerSources.removeAllViews()
        }
    }
    
    fun setSubViewCount(count: Int) {
        subViewCount = count
    }
    
    fun getSubViewCount(): Int {
        return containerSources.childCount
    }
    
    fun expand(view: ViewGroup = containerSources, animate: Boolean = true) {
        if (animate) {
            view.visibility = View.VISIBLE
            // Measures with MeasureSpecs at this view's width to get the target height, then
            // animates from 0 to it. For example, at interpolatedTime 0.5 and 200 px the height is
            // 100.
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val heightMax = view.measuredHeight
            val layoutParams = view.layoutParams
            // The height is forced to 0 so the first frame starts closed; the animation then grows
            // it to heightMax.
            layoutParams.height = 0
            view.layoutParams = layoutParams
            val animation = object : Animation() {
                override fun applyTransformation(
                    interpolatedTime: Float,
                    t: Transformation
                ) {
                    val height = 0 + (heightMax - 0) * interpolatedTime
                    view.layoutParams.height = height.toInt()
                    view.requestLayout()
                }
    
                override fun willChangeBounds(): Boolean {
                    return true
                }
            }
            // When the animation ends, the height stays fixed at heightMax pixels, unlike the
            // WRAP_CONTENT that the non-animated branch sets.
            animation.duration = 400
            view.startAnimation(animation)
        } else {
            view.layoutParams.height = LayoutParams.WRAP_CONTENT
            view.requestLayout()
            view.visibility = View.VISIBLE
        }
        isSelected = true
    }
    
    fun collapse(view: ViewGroup = containerSources, animate: Boolean = true) {
        isSelected = false
        if (animate) {
            // Starts from the height of the last measure pass, so the container should have been
            // laid out before it is collapsed.
            val heightMax = view.measuredHeight
            val animation: Animation = object : Animation() {
                override fun applyTransformation(
                    interpolatedTime: Float,
                    t: Transformation
                ) {
                    // Shrinks linearly from heightMax to 0; at 200 px and interpolatedTime 0.25
                    // the height is 150.
                    val height = 0 + heightMax - (heightMax + 0) * interpolatedTime
                    view.layoutParams.height = height.toInt()
                    view.requestLayout()
                }
    
                override fun willChangeBounds(): Boolean {
                    return true
                }
            }
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }
    
                override fun onAnimationEnd(animation: Animation) {
                    // The view becomes GONE only after the last frame, so the shrinking stays
                    // visible; the non-animated branch hides it at once and leaves
                    // layoutParams.height unchanged.
                    view.visibility = View.GONE
                }
    
                override fun onAnimationRepeat(animation: Animation) {
                }
            })
            animation.duration = 400
            view.startAnimation(animation)
        } else {
            view.visibility = View.GONE
        }
    }
    
}
