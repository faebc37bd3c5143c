/*
 * Shows why a cover image failed one check and offers Try again. The error type from the arguments
 * selects a title, two explanation texts and two example images. The button reports to a Listener,
 * which is either given to newInstance or looked up on the first click, checking the parent
 * fragment before the activity.
 */
package io.amuse.android.ui.screens.release.builder.coverart_confirm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydalio.android.Sydalio;

import io.amuse.android.R;
import io.amuse.android.ui.custom.fragment.CoreFragment;

public class CoverArtConfirmErrorFragment extends CoreFragment {

	TextView txtTitle;
	ImageView image1;
	ImageView image2;
	TextView txtBody1;
	TextView txtBody2;
	Button button;

	/**
	 * This can be null after recreation, because only the type is kept in the arguments;
	 * onButtonClicked fills it in lazily.
	 */
	private Listener listener;
	private String type;

	public interface Listener {
		void onTryAgainClicked();
	}

	/**
	 * The listener is set directly and is not kept in the arguments, so a recreated fragment falls
	 * back to a parent fragment or activity that implements Listener.
	 */
	public static CoverArtConfirmErrorFragment newInstance(String type, Listener listener) {
		Bundle args = new Bundle();
		args.putString("type", type);

		CoverArtConfirmErrorFragment fragment = new CoverArtConfirmErrorFragment();
		fragment.setListener(listener);
		fragment.setArguments(args);
		return fragment;
	}

	public CoverArtConfirmErrorFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_cover_art_confirm_error, container, false);

		txtTitle = (TextView) v.findViewById(R.id.txt_title);
		image1 = (ImageView) v.findViewById(R.id.image_1);
		image2 = (ImageView) v.findViewById(R.id.image_2);
		txtBody1 = (TextView) v.findViewById(R.id.txt_body_1);
		txtBody2 = (TextView) v.findViewById(R.id.txt_body_2);
		button = (Button) v.findViewById(R.id.btn_try_again);

		// Clicks go through onButtonClicked, so the listener lookup runs on every click until a
		// listener is found.
		button.setOnClickListener(view -> onButtonClicked());
		return v;

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The type is read from the arguments each time the view is created, so the texts and
		// images always follow the type given to newInstance.
		Bundle args = getArguments();
		if (args != null) {
			type = args.getString("type");
		}

		// All five ids stay 0 if the type matches none of the three cases.
		int title = 0;
		int txt1 = 0;
		int txt2 = 0;
		int img1 = 0;
		int img2 = 0;
		// Each known type fills all five ids. For example, logos_error sets the logo title and
		// explanations along with the ic_jpeg_error_example and ic_blurry_error_example images.
		switch (type) {
			case "text_error": {
				title = R.string_legacy.release_cover_text_error_title;
				txt1 = R.string_legacy.release_cover_error_text_explanation;
				txt2 = R.string_legacy.release_cover_error_text_clarification_android;
				img1 = R.drawable.ic_no_logos_example;
				img2 = R.drawable.ic_logos_background_example;
			}
			break;

			case "logos_error": {
				title = R.string_legacy.release_cover_error_logo_title;
				txt1 = R.string_legacy.release_cover_error_logo_explanation;
				txt2 = R.string_legacy.release_cover_error_logo_clarification;
				img1 = R.drawable.ic_jpeg_error_example;
				img2 = R.drawable.ic_blurry_error_example;
			}
			break;

			case "blurry_error": {
				title = R.string_legacy.release_cover_error_quality_title;
				txt1 = R.string_legacy.release_cover_error_quality_explanation_android;
				txt2 = R.string_legacy.release_cover_error_quality_clarification;
				img1 = R.drawable.ic_no_other_text_example;
				img2 = R.drawable.ic_exact_match_example;
			}
			break;
		}

		//Set texts
		Sydalio.setText(txtTitle, title);
		Sydalio.setText(txtBody1, txt1);
		Sydalio.setText(txtBody2, txt2);

		//Set images
		image1.setImageResource(img1);
		image2.setImageResource(img2);
	}

	public void onButtonClicked() {
		// A listener found here is cached in the field, so later clicks skip the lookup. If
		// neither the parent fragment nor the activity implements Listener, the click does
		// nothing.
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

	public void setListener(Listener listener) {
		this.listener = listener;
	}
}
