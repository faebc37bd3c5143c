/*
 * Asks the user one question about their cover art and reports whether the chosen answer passes.
 * newInstance puts a type string and the image Uri into the arguments. onViewCreated uses the type
 * to fill in the question and three answers, and uses Glide to load the image. The confirm button
 * stays disabled until an answer is checked. A confirm tap checks the selected radio id against
 * the type's wrong answers and reports the type and the result to a Listener taken from the
 * activity.
 */
package io.amuse.android.presentation.screens.release.builder.coverart_confirm;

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

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import io.amuse.android.R;
import io.amuse.android.presentation.custom.fragment.CoreFragment;

public class CoverArtConfirmFragment extends CoreFragment {

	ImageView imageView;
	RadioButton radioButton;
	RadioButton radioButton2;
	RadioButton radioButton3;
	Button button;
	TextView txtQuestionTitle;
	RadioGroup radioGroup;
	private Uri imageUri;
	private String type;
	private Listener listener;

	/**
	 * Both values go into the arguments, so they survive fragment recreation and are read back in
	 * onViewCreated.
	 */
	public static CoverArtConfirmFragment newInstance(String type,
	                                                  Uri imageUri) {
		Bundle args = new Bundle();
		args.putParcelable("image_uri", imageUri);
		args.putString("type", type);
		CoverArtConfirmFragment fragment = new CoverArtConfirmFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {


		// Inflate the layout for this fragment

		View view = inflater.inflate(R.layout.fragment_coverart_confirm, container, false);

		imageView = view.findViewById(R.id.imageView5);
		radioButton = view.findViewById(R.id.radioButton);
		radioButton2 = view.findViewById(R.id.radioButton2);
		radioButton3 = view.findViewById(R.id.radioButton3);
		button = view.findViewById(R.id.button);
		txtQuestionTitle = view.findViewById(R.id.txtQuestionTitle);
		radioGroup = view.findViewById(R.id.radioGroup2);

		button.setOnClickListener(view1 -> onConfirmClick());


		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		int titleResource = 0;
		int answer1 = 0;
		int answer2 = 0;
		int answer3 = 0;

		Bundle arguments = getArguments();
		if (arguments != null) {
			// Missing arguments leave imageUri and type null. A null type makes the switch below
			// throw NullPointerException.
			imageUri = arguments.getParcelable("image_uri");
			type = arguments.getString("type");
		}

		// radioButton, radioButton2 and radioButton3 show answer1, answer2 and answer3 in that
		// order. isAnswerCorrect relies on this order when it judges an answer by view id.
		switch (type) {
		case "text": {
			titleResource = R.string.release_cover_check_text_question;
			answer1 = R.string.release_cover_check_text_answer_artist_only;
			answer2 = R.string.release_cover_check_text_answer_other;
			answer3 = R.string.release_cover_check_text_answer_none;
			break;
		}
		case "blurry": {
			titleResource = R.string.release_cover_check_quality_question;
			answer1 = R.string.release_cover_check_quality_answer_crisp;
			answer2 = R.string.release_cover_check_quality_answer_artistic;
			answer3 = R.string.release_cover_check_quality_answer_some;
			break;
		}
		case "logos": {
			titleResource = R.string.release_cover_check_logo_question;
			answer1 = R.string.release_cover_check_logo_answer_social;
			answer2 = R.string.release_cover_check_logo_answer_other;
			answer3 = R.string.release_cover_check_logo_answer_none;
			break;
		}
		}

		txtQuestionTitle.setText(titleResource);
		radioButton.setText(answer1);
		radioButton2.setText(answer2);
		radioButton3.setText(answer3);

		// Calling this before the listener is attached puts the button in the disabled, grey state
		// while nothing is selected.
		changeButtonVisibility();

		// After this, every selection change re-runs the same enable check, so the button becomes
		// usable once an option is picked.
		radioGroup.setOnCheckedChangeListener((radioGroup1, i) -> changeButtonVisibility());


		// The image is loaded at a square size taken from the cover_art_displayed_size dimension,
		// in pixels.
		int dimension = getResources().getDimensionPixelSize(R.dimen.cover_art_displayed_size);
		Glide.with(getContext())
			.load(imageUri)
			.override(dimension, dimension)
			.into(imageView);
	}

	/**
	 * The button is only enabled once an option is checked, so id is normally a real radio id
	 * here. If no listener is set, the result is dropped.
	 */
	public void onConfirmClick() {
		boolean answerIsCorrect;
		int id = radioGroup.getCheckedRadioButtonId();

		answerIsCorrect = isAnswerCorrect(id);

		if (listener != null)
			listener.onConfirmClicked(type, answerIsCorrect);
	}

	/**
	 * Only the listed wrong ids return false; any other id, or an unmatched type, returns true.
	 * For example, with "logos" radioButton3 is true but radioButton or radioButton2 is false, and
	 * with "text" only radioButton2 is false.
	 */
	private boolean isAnswerCorrect(int id) {
		switch (type) {
		case "text": {
			if (id == R.id.radioButton2) return false;
			break;
		}
		case "logos": {
			if (id == R.id.radioButton || id == R.id.radioButton2) return false;
			break;
		}
		case "blurry": {
			if (id == R.id.radioButton3) return false;
			break;
		}
		}

		return true;
	}

	private void changeButtonVisibility() {
		int id = radioGroup.getCheckedRadioButtonId();
		// RadioGroup returns -1 when nothing is checked. The button is then tinted with neutral_4
		// using MULTIPLY and disabled; otherwise it is tinted amuse_yellow using LIGHTEN and
		// enabled.
		if (id == -1) {
			button.getBackground().setColorFilter(ContextCompat.getColor(getActivity(), R.color.neutral_4), PorterDuff.Mode.MULTIPLY);
			button.setEnabled(false);
		} else {
			button.getBackground().setColorFilter(ContextCompat.getColor(getActivity(), R.color.amuse_yellow), PorterDuff.Mode.LIGHTEN);
			button.setEnabled(true);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		try {
			// Only the activity is checked here, not a parent fragment. If the activity does not
			// implement Listener, listener stays null and confirm taps are ignored.
			if (getActivity() instanceof Listener) {
				listener = (Listener) getActivity();
			}
		} catch (
				ClassCastException ignored) {
		}
	}

	/**
	 * Receives the question type together with whether the chosen answer passed.
	 */
	public interface Listener {
		void onConfirmClicked(String type, boolean isAnswerCorrect);
	}
}
