/*
 * Shows a preview of a cover-art image with a question and three radio answers, chosen by a type
 * argument ("text", "logos" or "blurry"), and tells the host activity whether the picked answer
 * passes. newInstance packs the type and image Uri into the fragment arguments. onCreateView binds
 * the views and wires the confirm button. onViewCreated reads the arguments back, fills in the
 * texts, loads the image and keeps the confirm button disabled until an answer is checked. The
 * listener comes from the activity in onAttach, so a host that doesn't implement Listener gets no
 * callback on confirm.
 */
package io.amuse.android.ui.screens.release.builder.coverart_confirm;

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

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.sydalio.android.Sydalio;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import io.amuse.android.R;
import io.amuse.android.ui.custom.fragment.CoreFragment;

public class CoverArtConfirmFragment extends CoreFragment {

    private Listener listener;
    private Uri imageUri;
    private String type;

    ImageView imageView;

    RadioButton radioButton;

    RadioButton radioButton2;

    RadioButton radioButton3;

    Button button;

    TextView txtQuestionTitle;

    RadioGroup radioGroup;

    public CoverArtConfirmFragment() {
    }

    public interface Listener {
        void onConfirmClicked(String type, boolean isAnswerCorrect);
    }

    /**
     * The keys "image_uri" and "type" written here are the ones onViewCreated reads back, so both
     * places must change together.
     */
    public static CoverArtConfirmFragment newInstance(String type, Uri uri) {
        Bundle args = new Bundle();
        args.putParcelable("image_uri", uri);
        args.putString("type", type);

        CoverArtConfirmFragment fragment = new CoverArtConfirmFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_cover_art_confirm, container, false);
        imageView = root.findViewById(R.id.confirm_card_preview_image);
        radioButton = root.findViewById(R.id.confirm_card_radio1);
        radioButton2 = root.findViewById(R.id.confirm_card_radio2);
        radioButton3 = root.findViewById(R.id.confirm_card_radio3);
        button = root.findViewById(R.id.confirm_card_confirm_button);
        txtQuestionTitle = root.findViewById(R.id.confirm_card_question_title);
        radioGroup = root.findViewById(R.id.confirm_card_radio_group);
        button.setOnClickListener(v -> onConfirmClick());
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments are read here rather than in onCreate, so imageUri and type are first set
        // when the view is built. Callers are expected to create the fragment through newInstance.
        Bundle args = getArguments();
        if(args != null) {
            imageUri = (Uri) args.getParcelable("image_uri");
            type = args.getString("type");
        }

        @StringRes
        int question = 0;
        @StringRes
        int option1 = 0;
        @StringRes
        int option2 = 0;
        @StringRes
        int option3 = 0;


        // Each case fills the three radio buttons in the same order: yes, no, don't-know.
        // isAnswerCorrect relies on that order. A type matching no case leaves all four resource
        // ids at 0.
        switch (type) {
            case "text":
                question = R.string.cover_art_confirm_question_text;
                option1 = R.string.cover_art_confirm_answer_text_yes;
                option2 = R.string.cover_art_confirm_answer_text_no;
                option3 = R.string.cover_art_confirm_answer_text_idk;
                break;
            case "logos":
                question = R.string.cover_art_confirm_question_logo;
                option1 = R.string.cover_art_confirm_answer_logos_yes;
                option2 = R.string.cover_art_confirm_answer_logos_no;
                option3 = R.string.cover_art_confirm_answer_logos_idk;
                break;
            case "blurry":
                question = R.string.cover_art_confirm_question_blurry;
                option1 = R.string.cover_art_confirm_answer_blurry_yes;
                option2 = R.string.cover_art_confirm_answer_blurry_no;
                option3 = R.string.cover_art_confirm_answer_blurry_idk;
                break;
        }

        Sydalio.setText(txtQuestionTitle, question);
        Sydalio.setText(radioButton, option1);
        Sydalio.setText(radioButton2, option2);
        Sydalio.setText(radioButton3, option3);

        // Called once so the button starts out disabled while nothing is checked, then again on
        // every check change below.
        changeButtonVisibility();

        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            changeButtonVisibility();
        });

        // Picasso scales the image to a square whose sides are both default_image_size pixels
        // before placing it in the preview.
        int size = getResources().getDimensionPixelSize(R.dimen.default_image_size);
        RequestCreator creator = Picasso.with(getContext()).load(imageUri);
        creator.resize(size, size);
        creator.into(imageView);
    }

    /**
     * The button is disabled until an answer is checked, so the id passed on here is normally one
     * of the three radio ids.
     */
    public void onConfirmClick() {
        int id = radioGroup.getCheckedRadioButtonId();
        if(listener != null) {
            listener.onConfirmClicked(type, isAnswerCorrect(id));
        }
    }

    /**
     * Returns false only for the rejected answers listed per type: "text" rejects radio2 (no),
     * "logos" rejects radio1 and radio2, and "blurry" rejects radio3. Every other combination
     * falls through to true, including an unknown type or no check (-1). For example, "logos" with
     * radio3 checked returns true, while "blurry" with radio1 returns true as well.
     */
    private boolean isAnswerCorrect(int checkedId) {
        switch (type) {
            case "text":
                if(checkedId == R.id.confirm_card_radio2) {
                    return false;
                }
                break;
            case "logos":
                if(checkedId == R.id.confirm_card_radio1 || checkedId == R.id.confirm_card_radio2) {
                    return false;
                }
                break;
            case "blurry":
                if(checkedId == R.id.confirm_card_radio3) {
                    return false;
                }
                break;
        }
        return true;
    }

    /**
     * -1 is RadioGroup's value for no checked button. With no check, the background is tinted
     * colorDisabled with MULTIPLY and the button is disabled. Otherwise it is tinted
     * colorAccentLighterThird with LIGHTEN and enabled.
     */
    private void changeButtonVisibility() {
        if (radioGroup.getCheckedRadioButtonId() == -1){
            button.getBackground().setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorDisabled), PorterDuff.Mode.MULTIPLY);
            button.setEnabled(false);
        } else {
            button.getBackground().setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorAccentLighterThird), PorterDuff.Mode.LIGHTEN);
            button.setEnabled(true);
        }
    }

    /**
     * The listener is set only when the activity implements Listener. Otherwise it stays null and
     * onConfirmClick does nothing.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            if(getActivity() instanceof CoverArtConfirmFragment.Listener) {
                this.listener = (CoverArtConfirmFragment.Listener) getActivity();
            }
        } catch (ClassCastException ignored) {
        }
    }
}
