/*
 * Explains why a cover art image was rejected and reports a retry tap. newInstance stores an error
 * type string in the arguments. onCreateView inflates the layout, binds the views and wires the
 * button. onViewCreated then reads the type and fills in a title, two body texts and two example
 * images to match it. The tap is passed to a Listener that is either set directly or found later
 * on a parent fragment or the activity.
 */
package io.amuse.android.presentation.screens.release.builder.coverart_confirm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import io.amuse.android.R;
import io.amuse.android.presentation.custom.fragment.CoreFragment;

public class CoverArtConfirmErrorFragment extends CoreFragment {

	/**
	 * These views are bound in onCreateView, and onViewCreated depends on them already being set
	 * when it writes text and images.
	 */
	TextView txtTitle;
	ImageView image1;
	ImageView image2;
	TextView txtBody1;
	TextView txtBody2;
	Button button;
	private String type;
	private Listener listener;

	/**
	 * Only the type goes into the arguments, so it survives recreation; the listener is a plain
	 * field, so it is lost, and the button then falls back to a parent fragment or activity that
	 * implements {@link Listener}.
	 */
	public static CoverArtConfirmErrorFragment newInstance(
			String type, Listener listener) {
		Bundle args = new Bundle();
		args.putString("type", type);
		CoverArtConfirmErrorFragment fragment = new CoverArtConfirmErrorFragment();
		fragment.setListener(listener);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_confirm_coverart_error, container, false);

		txtTitle = view.findViewById(R.id.txtTitle);
		image1 = view.findViewById(R.id.imageView6);
		image2 = view.findViewById(R.id.imageView7);
		txtBody1 = view.findViewById(R.id.txtBody1);
		txtBody2 = view.findViewById(R.id.txtBody2);
		button = view.findViewById(R.id.button4);
		// A tap goes through onButtonClicked, so the listener is only looked up at click time.
		button.setOnClickListener(v -> onButtonClicked());

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Zero is the starting value for every resource id. A type that matches none of the three
		// cases leaves all of them at 0.
		int title = 0;
		int image1Resource = 0;
		int image2Resource = 0;
		int body1 = 0;
		int body2 = 0;

		Bundle arguments = getArguments();
		if (arguments != null) {
			// If there are no arguments, or the bundle has no "type" key, type stays null. A
			// switch on a null String then throws NullPointerException.
			type = arguments.getString("type");
		}

		// Each known type picks one title, two body strings and two drawables. For example,
		// "logos_error" shows the logo title with the no-logos and logos-background examples.
		switch (type) {
		case "text_error": {
			title = R.string.release_cover_text_error_title;
			body1 = R.string.release_cover_error_text_explanation;
			body2 = R.string.release_cover_error_text_clarification_android;
			image1Resource = R.drawable.ic_no_other_text_example;
			image2Resource = R.drawable.ic_exact_match_example;
			break;
		}
		case "logos_error": {
			title = R.string.release_cover_error_logo_title;
			body1 = R.string.release_cover_error_logo_explanation;
			body2 = R.string.release_cover_error_logo_clarification;
			image1Resource = R.drawable.ic_no_logos_example;
			image2Resource = R.drawable.ic_logos_background_example;
			break;
		}
		case "blurry_error": {
			title = R.string.release_cover_error_quality_title;
			body1 = R.string.release_cover_error_quality_explanation_android;
			body2 = R.string.release_cover_error_quality_clarification;
			image1Resource = R.drawable.ic_jpeg_error_example;
			image2Resource = R.drawable.ic_blurry_error_example;
			break;
		}
		}
		txtTitle.setText(title);
		txtBody1.setText(body1);
		txtBody2.setText(body2);

		// setImageResource(0) shows no image, so an unmatched type leaves both image views empty.
		image1.setImageResource(image1Resource);
		image2.setImageResource(image2Resource);
	}

	/**
	 * Does nothing while no listener is set and neither the parent fragment nor the activity
	 * implements {@link Listener}.
	 */
	public void onButtonClicked() {
		// The lookup checks the parent fragment before the activity and stores whatever it finds
		// in the field. Later taps then reuse it, and a listener passed to setListener is never
		// replaced.
		if (listener == null) {
			if (getParentFragment() instanceof Listener) {
				listener = (Listener) getParentFragment();
			} else if (getActivity() instanceof Listener) {
				listener = (Listener) getActivity();
			}
		}
		if (listener != null) {
			listener.onTryAgainClicked();
		}
	}

	/**
	 * Setting a listener here skips the parent and activity lookup in onButtonClicked. This field
	 * is not saved in the arguments.
	 */
	public void setListener(Listener listener) {
		this.listener = listener;
	}

	/**
	 * Implemented by whatever should react to the try-again button.
	 */
	public interface Listener {
		void onTryAgainClicked();
	}




}
