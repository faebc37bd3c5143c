/*
 * Shows a cover image with one of three quality questions and three radio answers, then reports
 * whether the chosen answer passes. The arguments carry the image Uri and a type string.
 * onViewCreated reads them, picks the question and answer strings for that type, and loads the
 * image at a fixed square size with Glide. It also ties the confirm button's enabled state to
 * whether any answer is checked. On confirm, the listener, which is the host activity if it
 * implements Listener, receives the type and the result of isAnswerCorrect.
 */
package io.amuse.android.presentation.screens.release.builder.coverartConfirm;

import android.content.Context;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import io.amuse.android.R;
import io.amuse.android.presentation.custom.fragment.CoreFragment;

import timber.log.Timber;

public class CoverArtConfirmFragment extends CoreFragment {

	private Listener listener;

	private Uri imageUri;
	private String type;

	ImageView imageView;
	TextView txtQuestionTitle;
	RadioButton radioButton;
	RadioButton radioButton2;
	RadioButton radioButton3;
	Button button;
	RadioGroup radioGroup;

	public CoverArtConfirmFragment() {
		// Required empty public constructor
	}


	public static CoverArtConfirmFragment newInstance(String type, Uri imageUri) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("image_uri", imageUri);
		bundle.putString("type", type);
		CoverArtConfirmFragment f = new CoverArtConfirmFragment();
		f.setArguments(bundle);
		return f;
	}


	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		try {
			// Only the activity is checked, never a parent fragment. If it doesn't implement
			// Listener, listener stays null and confirm clicks are dropped.
			if (getActivity() instanceof Listener) {
				listener = (Listener) getActivity();
			}
		} catch (ClassCastException e) {
			Timber.e(e);
		}
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_coverart_confirm, container, false);

		imageView = v.findViewById(R.id.imageView5);
		radioButton = v.findViewById(R.id.radioButton);
		radioButton2 = v.findViewById(R.id.radioButton2);
		radioButton3 = v.findViewById(R.id.radioButton3);
		button = v.findViewById(R.id.button);
		txtQuestionTitle = v.findViewById(R.id.txtQuestionTitle);
		radioGroup = v.findViewById(R.id.radioGroup2);

		button.setOnClickListener(view -> onConfirmClick());

		return v;
	}

	@Override
	public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			imageUri = args.getParcelable("image_uri");
			type = args.getString("type");
		}
		int title = 0;
		int txt1 = 0;
		int txt2 = 0;
		int txt3 = 0;

		// type must be non-null here, since a switch on a null String throws NullPointerException.
		// The "blurry" case has no break, but it is the last case, so nothing falls through.
		switch (type) {
			case "text":
				title = R.string.release_cover_check_text_question;
				txt1 = R.string.release_cover_check_text_answer_artist_only;
				txt2 = R.string.release_cover_check_text_answer_other;
				txt3 = R.string.release_cover_check_text_answer_none;
				break;
			case "logos":
				title = R.string.release_cover_check_logo_question;
				txt1 = R.string.release_cover_check_logo_answer_social;
				txt2 = R.string.release_cover_check_logo_answer_other;
				txt3 = R.string.release_cover_check_logo_answer_none;
				break;
			case "blurry":
				title = R.string.release_cover_check_quality_question;
				txt1 = R.string.release_cover_check_quality_answer_crisp;
				txt2 = R.string.release_cover_check_quality_answer_artistic;
				txt3 = R.string.release_cover_check_quality_answer_some;
		}

		txtQuestionTitle.setText(title);
		radioButton.setText(txt1);
		radioButton2.setText(txt2);
		radioButton3.setText(txt3);

		// Runs once before the change listener is attached, so the button already matches the
		// current selection when first shown, for example disabled when nothing is checked.
		changeButtonVisibility();
		radioGroup.setOnCheckedChangeListener((radioGroup, i) -> changeButtonVisibility());

		// The same pixel size is used for width and height, so Glide is asked for a square image
		// of that size.
		int size = getResources().getDimensionPixelSize(R.dimen.cover_art_displayed_size);
		Glide.with(getContext())
		     .load(imageUri)
		     .override(size, size)
		     .into(imageView);
	}

	private void changeButtonVisibility() {

		// RadioGroup returns -1 when no button is checked. The button is then greyed with a
		// MULTIPLY filter and disabled; otherwise it is tinted with a LIGHTEN filter and enabled.
		if (radioGroup.getCheckedRadioButtonId() == -1) {
			button.getBackground().
			      setColorFilter(ContextCompat.getColor(requireActivity(), R.color.neutral_4), PorterDuff.Mode.MULTIPLY);
			button.setEnabled(false);
		} else {
			button.getBackground()
			      .setColorFilter(ContextCompat.getColor(requireActivity(), R.color.amuse_yellow), PorterDuff.Mode.LIGHTEN);
			button.setEnabled(true);
		}
	}


	public void onConfirmClick() {
		int chosenOption = radioGroup.getCheckedRadioButtonId();
		// Without a listener, the result is computed nowhere and discarded.
		if (listener != null)
			listener.onConfirmClicked(type, isAnswerCorrect(chosenOption));
	}


	/**
	 * Maps the checked id to pass or fail per type. For "logos" the first two answers fail, for
	 * "text" only the second fails, and for "blurry" only the third fails. For example, type
	 * "text" with radioButton2 checked gives false. An unknown type, or an id of -1 under any
	 * type, returns true.
	 */
	private boolean isAnswerCorrect(int id) {
		switch (type) {
			case "logos":
				return !(id == R.id.radioButton || id == R.id.radioButton2);
			case "text":
				return id != R.id.radioButton2;
			case "blurry":
				return id != R.id.radioButton3;
		}
		return true;
	}


	public interface Listener {
		void onConfirmClicked(String type, boolean isCorrect);
	}
}
