/*
 * Shows a square cover image loaded by Glide at the view's measured width. When a width is known,
 * setImage loads at once. Otherwise it stores the URL, marks the load pending and requests a
 * layout, and onMeasure starts the load once it sees a positive width. The width field is only set
 * inside onMeasure, so it stays zero until a pending load has been measured.
 */
package io.amuse.android.presentation.custom.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import io.amuse.android.R;
import io.amuse.android.util.ImageUtils;

public class CoverArtDisplayImageView extends AppCompatImageView {

    /**
     * Zero means no size is known yet, which sends setImage down the deferred path.
     */
    private int width;
    private String url = "";
    /**
     * Set by setImage and cleared by onMeasure once the deferred load has started; it has package
     * visibility, not private.
     */
    boolean isPending;

    public CoverArtDisplayImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface Callback {
    }

    public void setLoadCallback(Callback callback) {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredHeight = MeasureSpec.getSize(heightMeasureSpec);
        int desiredWidth = MeasureSpec.getSize(widthMeasureSpec);

        // The positive-width check keeps a load pending through measure passes that report size 0,
        // such as one with an unspecified spec.
        if (isPending && desiredWidth > 0) {
            width = desiredWidth;
            loadImage(url, desiredWidth);
            isPending = false;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setImage(String url) {
        // This boxed comparison has the same effect as width == 0. A call made before the first
        // measure therefore stores the URL and waits for onMeasure.
        if (Integer.valueOf(width).equals(0)) {
            this.url = url;
            isPending = true;
            requestLayout();
        } else {
            loadImage(url, width);
        }
    }

    private void loadImage(String url, int desiredWidth) {
        // An empty URL is replaced by a dummy one so that a request is still made
        if (TextUtils.isEmpty(url)) url = "http://emptycall.com/";

        // desiredWidth is used for both dimensions, so Glide decodes to a square; for example, 300
        // gives 300x300. The same grey colour shows while loading and when the model is null.
        RequestOptions requestOptions = new RequestOptions()
                .override(desiredWidth, desiredWidth)
                .placeholder(R.color.light_gray_transparent_22)
                .fallback(R.color.light_gray_transparent_22)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        // Using the application context ties the request to the application's lifecycle rather
        // than to this view's activity.
        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(getContext().getApplicationContext())
                .load(url)
                .apply(requestOptions)
                .listener(new RequestListener<Drawable>() {
                    // Returning false from both callbacks leaves Glide's default handling in
                    // place, so the target still receives the resource or the error drawable.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                });

        // The ImageUtils helper is given the builder before into(this), because into(this) starts
        // the load on this view.
        ImageUtils.INSTANCE.addStagingFallbackFix(getContext(), drawableRequestBuilder, requestOptions, url);
        drawableRequestBuilder.into(this);
    }

    @Override
    public void invalidate() {
        super.invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }
}
