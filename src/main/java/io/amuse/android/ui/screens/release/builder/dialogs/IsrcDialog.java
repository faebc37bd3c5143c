/*
 * Shows an alert dialog with a single text field for a track's ISRC, checks the entry against a
 * pattern when Save is pressed, and passes it to a listener. show stores the initial value and the
 * listener, then calls showNow. onStart hands the stored values to setup, which fills the field
 * and replaces the Save button's click handler. That way an invalid entry shows an error and the
 * dialog stays open instead of closing. Typing in the field clears any error that is shown.
 */
package io.amuse.android.ui.screens.release.builder.dialogs;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.sydalio.android.Sydalio;

import io.amuse.android.R;
import io.amuse.android.ui.custom.dialogs.CoreDialog;
import io.amuse.android.ui.custom.listeners.TextChangeListener;
import io.amuse.android.presentation.custom.views.InputTextUpdated;
import io.amuse.android.util.UtilScreen;

public class IsrcDialog extends CoreDialog {

    private Listener listener;
    private AlertDialog dialog;
    private ViewGroup parent;
    private InputTextUpdated inputText;
    private String isrc;

    public interface Listener {
        void onIsrcChanged(String isrc);
    }

    public IsrcDialog() {
    }

    /**
     * setupValues runs before showNow so that the values are already stored when onStart reads
     * them.
     */
    public static IsrcDialog show(FragmentManager fragmentManager, String trackIsrc, IsrcDialog.Listener listener) {
        IsrcDialog isrcDialog = new IsrcDialog();
        isrcDialog.setupValues(trackIsrc, listener);
        isrcDialog.showNow(fragmentManager, "");
        return isrcDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        parent = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.dialog_input_text, null, false);
        inputText = parent.findViewById(R.id.dialog_input_text);
        inputText.addTextChangedListener(new TextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                inputText.setError(null);
            }
        });
        Resources resources = getActivity().getResources();
        String title = Sydalio.getStringNoDefaultValue(resources, R.string.release_isrc_lbl_title);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialog_Release);
        builder.setView(parent);
        builder.setTitle(title);
        builder.setCancelable(true);
        // A listener has to be given here so that AlertDialog creates the button at all; setup
        // attaches the real handler later.
        builder.setPositiveButton(R.string.core_lbl_save, (dialogInterface, i) -> {
            // do nothing, handle on show to avoid auto dismiss
        });
        builder.setNegativeButton(R.string.core_btn_cancel, (dialogInterface, i) -> {
        });
        dialog = builder.create();
        return dialog;
    }

    @Override
    public void onStart() {
        // setup must come after super.onStart, because that call shows the dialog, and getButton
        // only returns the positive button once the dialog has been shown.
        super.onStart();
        setup(isrc, listener);
        // The initial value is cleared after its first use. On later onStart calls, for example
        // when returning to the screen, setup then gets an empty value and skips setText, so the
        // user's typing is kept. The listener is not cleared.
        isrc = null;
    }

    private void setupValues(String trackIsrc, IsrcDialog.Listener listener) {
        this.isrc = trackIsrc;
        this.listener = listener;
    }

    public void setup(String trackIsrc, IsrcDialog.Listener listener) {
        // Returns early when onCreateDialog has not run yet, since the field and the button do not
        // exist before then.
        if(parent == null || dialog == null) {
            return;
        }
        if(!TextUtils.isEmpty(trackIsrc)) {
            inputText.setText(trackIsrc);
            inputText.selectEnd();
        }
        Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        button.setOnClickListener(v -> {
            String isrc = inputText.getText();
            // The text must be exactly two uppercase letters, three uppercase letters or digits,
            // then seven digits, which makes 12 characters. matches already requires the whole
            // string to fit. "USABC1234567" passes, while "usabc1234567" fails because it is
            // lowercase.
            CharSequence regex = "^[A-Z]{2}[A-Z0-9]{3}[0-9]{7}";
            boolean isValid = isrc != null && isrc.matches(regex.toString());
            // An empty entry is not an error. It goes to the listener and the dialog closes, so an
            // empty value can replace a stored one.
            if (!TextUtils.isEmpty(isrc) && !isValid) {
                inputText.setError(Sydalio.getStringNoDefaultValue(getContext(), R.string.release_error_lbl_invalid_isrc));
            } else {
                if (listener != null) {
                    listener.onIsrcChanged(isrc);
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The soft keyboard is requested 500 ms later, after the dialog has had time to appear.
        inputText.postDelayed(() -> {
            if(inputText != null) {
                UtilScreen.showSoftInput(getActivity(), inputText.inputEdit);
            }
        }, 500);
    }

}
