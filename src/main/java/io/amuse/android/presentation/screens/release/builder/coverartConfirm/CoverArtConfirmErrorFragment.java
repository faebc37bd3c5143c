/*
 * Shows an explanation for one of three cover-art problems and passes a retry request on to a
 * listener. The problem kind travels as a "type" string in the fragment arguments. onCreateView
 * inflates the layout, finds the views and wires the button. onViewCreated then reads the type and
 * fills in the title, two body texts and two example images. Pressing the button calls
 * onTryAgainClicked on a listener that is resolved when the click happens.
 */
package io.amuse.android.presentation.screens.release.builder.coverartConfirm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.amuse.android.R;
import io.amuse.android.presentation.custom.fragment.CoreFragment;

public class CoverArtConfirmErrorFragment extends CoreFragment {

	private String type;
	private Listener listener;

	TextView txtTitle;
	ImageView image1;
	ImageView image2;
	TextView txtBody1;
	TextView txtBody2;
	Button button;

	/**
	 * The listener is held in a field, not in the bundle, so a recreated instance starts without
	 * it. onButtonClicked covers that case by falling back to the parent fragment or the activity.
	 */
	public static CoverArtConfirmErrorFragment newInstance(String type, Listener listener) {
		Bundle bundle = new Bundle();
		bundle.putString("type", type);
		CoverArtConfirmErrorFragment f = new CoverArtConfirmErrorFragment();
		f.setListener(listener);
		f.setArguments(bundle);
		return f;
	}

	public CoverArtConfirmErrorFragment() {
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_confirm_coverart_error, container, false);

		txtTitle = v.findViewById(R.id.txtTitle);
		image1 = v.findViewById(R.id.imageView6);
		image2 = v.findViewById(R.id.imageView7);
		txtBody1 = v.findViewById(R.id.txtBody1);
		txtBody2 = v.findViewById(R.id.txtBody2);
		button = v.findViewById(R.id.button4);
		button.setOnClickListener(view -> onButtonClicked());
		return v;
	}

	@Override
	public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		Bundle args = getArguments();
		if (args != null) {
			type = args.getString("type");
		}
		// All five resource ids start at 0 and stay 0 for a type outside the three cases below.
		int title = 0;
		int imgRes1 = 0;
		int imgRes2 = 0;
		int txt1 = 0;
		int txt2 = 0;

		// type must be non-null here, because a switch on a null String throws
		// NullPointerException. The arguments therefore need a "type" entry, as newInstance
		// supplies.
		switch (type) {
			case "text_error":
				title = R.string.release_cover_text_error_title;
				txt1 = R.string.release_cover_error_text_explanation;
				txt2 = R.string.release_cover_error_text_clarification_android;
				imgRes1 = R.drawable.ic_no_other_text_example;
				imgRes2 = R.drawable.ic_exact_match_example;
				break;
			case "logos_error":
				title = R.string.release_cover_error_logo_title;
				txt1 = R.string.release_cover_error_logo_explanation;
				txt2 = R.string.release_cover_error_logo_clarification;
				imgRes1 = R.drawable.ic_no_logos_example;
				imgRes2 = R.drawable.ic_logos_background_example;
				break;
			case "blurry_error":
				title = R.string.release_cover_error_quality_title;
				txt1 = R.string.release_cover_error_quality_explanation_android;
				txt2 = R.string.release_cover_error_quality_clarification;
				imgRes1 = R.drawable.ic_jpeg_error_example;
				imgRes2 = R.drawable.ic_blurry_error_example;
				break;
		}

		txtTitle.setText(title);
		txtBody1.setText(txt1);
		txtBody2.setText(txt2);

		image1.setImageResource(imgRes1);
		image2.setImageResource(imgRes2);
	}

	public void onButtonClicked() {
		// A listener set through newInstance or setListener takes priority. Otherwise the parent
		// fragment is tried, then the activity, if either implements Listener. Whatever is found
		// is cached in the field for later clicks.
		if (listener == null) {
			if (getParentFragment() instanceof Listener) {
				listener = (Listener) getParentFragment();
			} else if (getActivity() instanceof Listener) {
				listener = (Listener) getActivity();
			}
		}
		// If no listener was found, the click does nothing.
		if (listener != null) {
			listener.onTryAgainClicked();
		}
	}


	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public interface Listener {

		void onTryAgainClicked();
	}
}
