/*
 * Loads a square cover image through Glide, sized to the view's measured width, and reports to an
 * optional callback when loading ends. If no width is known yet, setImage stores the url and waits
 * for onMeasure to supply one; after that, calls load at once with the stored width. Success and
 * failure both invoke the callback, so it signals completion rather than success.
 */
package io.amuse.android.ui.custom.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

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

	public interface Callback {
		void onLoadComplete();
	}

	private String url = "";
	/**
	 * Width in pixels used for requests; 0 means not yet measured. It is set only once, from the
	 * first positive measure while a load is pending.
	 */
	private int width = 0;
	private CoverArtDisplayImageView.Callback callBack;
	boolean isPending;

	public CoverArtDisplayImageView(Context context) {
		super(context);
	}

	public CoverArtDisplayImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CoverArtDisplayImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Before the first measure only the latest url is kept, so two calls in a row leave one
	 * pending load.
	 */
	public void setImage(String url) {
		if (width == 0) {
			this.url = url;
			isPending = true;
			requestLayout();
		} else {
			loadImage(url, width);
		}
	}

	private void loadImage(String url, int width) {
		// An empty or null url is swapped for a fixed address, so a request is still made and its
		// failure path still calls the callback.
		if (TextUtils.isEmpty(url)) {
			url = "http://emptycall.com/";
		}
		int sizelimit = width;
		// Requests a square at the view width, e.g. width 480 gives a 480x480 image, with a
		// translucent gray shown while loading.
		RequestOptions options = new RequestOptions()
				.override(sizelimit, sizelimit)
				.placeholder(R.color.light_gray_transparent_22)
				.fallback(R.color.light_gray_transparent_22)
				.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);


		// The application context ties the request to the app lifecycle instead of the hosting
		// screen.
		RequestBuilder<Drawable> request = Glide.with(getContext().getApplicationContext())
				.load(url)
				.apply(options);
		request.listener(new RequestListener<Drawable>() {
			@Override
			public boolean onLoadFailed(
					GlideException e,
					Object model,
					Target<Drawable> target,
					boolean isFirstResource
			) {
				if (callBack != null) {
					callBack.onLoadComplete();
				}
				// Returning false lets Glide carry on with its normal handling of the result on
				// the target.
				return false;
			}

			@Override
			public boolean onResourceReady(
					Drawable resource,
					Object model,
					Target<Drawable> target,
					DataSource dataSource,
					boolean isFirstResource
			) {
				if (callBack != null) {
					callBack.onLoadComplete();
				}
				return false;
			}
		});

		ImageUtils.INSTANCE.addStagingFallbackFix(getContext(), request, options, url);
		request.into(CoverArtDisplayImageView.this);
	}

	public void setLoadCallback(Callback callback) {
		this.callBack = callback;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int wMSheight = MeasureSpec.getSize(heightMeasureSpec);
		int wMSwidth = MeasureSpec.getSize(widthMeasureSpec);
		// Defer loading until the view knows its width
		if (isPending && wMSwidth > 0) {
			// Width comes from the measure spec, not the final measured size, and the load starts
			// before super.onMeasure.
			width = wMSwidth;
			loadImage(url, width);
			// Cleared after loading so later measure passes do not start the load again.
			isPending = false;
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
	}

	@Override
	public void invalidate() {
		super.invalidate();
	}
}
