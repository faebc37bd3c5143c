/*
 * Static helpers that build dialogs in the app's shared themes, most of them showing the dialog at
 * once. The API-error overloads pass any non-empty text to showErrorDialog and otherwise fall back
 * to the generic showApiErrorDialog(Context), which goes through showAlertDialog. Most labels come
 * from Sydalio.getStringNoDefaultValue, while some take raw resource ids. Confirm-style helpers
 * put the caller's listener on the positive button, and the negative button only dismisses. Only
 * four methods guard against a null context: showUnsavedChangesDialog, showAbandonReleaseDialog
 * and both showAlertDialog overloads; only the int overload also skips a finishing activity.
 */
package io.amuse.android.ui.custom.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.sydalio.android.Sydalio;

import io.amuse.android.R;
import io.amuse.android.util.ApiUtils;
import io.amuse.android.util.StringUtils;

import java.util.List;

import okhttp3.ResponseBody;

public class DialogUtils {

    /**
     * Only a null parse result falls back to the generic dialog. A non-null list, even an empty
     * one, is joined and shown as the message.
     */
    public static void showApiErrorDialog(Context context, ResponseBody errorBody) {
        List<String> errors = ApiUtils.parseErrorMessages(errorBody, true);
        if (errors != null) {
            showErrorDialog(context, StringUtils.join(errors));
        } else {
            showApiErrorDialog(context);
        }
    }

    /**
     * A null or empty message, such as "", falls back to the generic API error text.
     */
    public static void showApiErrorDialog(Context context, String message) {
        if (message != null && !message.isEmpty()) {
            showErrorDialog(context, message);
        } else {
            showApiErrorDialog(context);
        }
    }

    /**
     * A null or empty list falls back. A list of two messages is joined by StringUtils.join into a
     * single dialog message.
     */
    public static void showApiErrorDialog(Context context, List<String> messages) {
        if (messages != null && messages.size() > 0) {
            showErrorDialog(context, StringUtils.join(messages));
        } else {
            showApiErrorDialog(context);
        }
    }

    /**
     * The dialog is non-cancelable, so it closes only through its positive button, whose null
     * listener just dismisses it. There is no null-context guard here.
     */
    public static void showErrorDialog(Context context, String message) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context, R.style.WarmupCustomAlertDialog_Red);
        // Title comes from Sydalio while the button uses the plain resource id, so only the title
        // follows Sydalio overrides.
        alert.setTitle(Sydalio.getStringNoDefaultValue(context, R.string.error_dialog_title));
        alert.setMessage(message);
        alert.setCancelable(false);
        alert.setPositiveButton(R.string.positive_button, null);
        AlertDialog dialog = alert.create();
        dialog.show();
    }

    /**
     * Delegates to the int overload of showAlertDialog, so nothing is shown for a null context or
     * a finishing activity.
     */
    public static void showApiErrorDialog(Context context) {
        showAlertDialog(context, R.string.dialog_api_error_title, R.string.dialog_api_error_message);
    }

    public static void showApiThrottlingDialog(Context context) {
        showAlertDialog(context, R.string.dialog_api_error_title, R.string.dialog_api_throttling_message);
    }

    /**
     * Unlike its sibling helpers, it returns the dialog, which is null when showAlertDialog
     * skipped showing.
     */
    public static Dialog showConnectionErrorDialog(Context context) {
        return showAlertDialog(context, R.string.connection_error_title, R.string.connection_error_message);
    }

    public static void showFileErrorDialog(Context context) {
        showAlertDialog(context, R.string.dialog_file_error_title, R.string.dialog_file_error_message);
    }

    public static void showFileSecurityError(Context context) {
        showAlertDialog(context, R.string.dialog_file_security_title, R.string.dialog_file_security_message);
    }

    /**
     * Because the dialog is cancelable, back or an outside touch dismisses it without calling the
     * listener. The listener runs only on the positive button.
     */
    public static void showUnsavedChangesDialog(Context context, DialogInterface.OnClickListener listener) {
        if (context == null) return;
        AlertDialog.Builder alert = new AlertDialog.Builder(context, R.style.WarmupCustomAlertDialog_Red_Centered);
        alert.setTitle(Sydalio.getStringNoDefaultValue(context, R.string.dialog_unsaved_changes_title));
        alert.setMessage(Sydalio.getStringNoDefaultValue(context, R.string.dialog_unsaved_changes_message));
        alert.setCancelable(true);
        alert.setPositiveButton(Sydalio.getStringNoDefaultValue(context, R.string.positive_button), listener);
        alert.setNegativeButton(Sydalio.getStringNoDefaultValue(context, R.string.dialog_unsaved_changes_negative), null);
        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }

    /**
     * It shares its title, its button labels and its styling with the unsaved-changes dialog; only
     * the message differs.
     */
    public static void showAbandonReleaseDialog(Context context, DialogInterface.OnClickListener listener) {
        if (context == null) return;
        AlertDialog.Builder alert = new AlertDialog.Builder(context, R.style.WarmupCustomAlertDialog_Red_Centered);
        alert.setTitle(Sydalio.getStringNoDefaultValue(context, R.string.dialog_unsaved_changes_title));
        alert.setMessage(Sydalio.getStringNoDefaultValue(context, R.string.dialog_abandon_changes_message));
        alert.setCancelable(true);
        alert.setPositiveButton(Sydalio.getStringNoDefaultValue(context, R.string.positive_button), listener);
        alert.setNegativeButton(Sydalio.getStringNoDefaultValue(context, R.string.dialog_unsaved_changes_negative), null);
        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }

    /**
     * Returns null without showing when the context is null or its activity is finishing, avoiding
     * a window attached to a dying activity. Title and message are raw resource ids, not looked up
     * through Sydalio.
     */
    public static Dialog showAlertDialog(Context context, int titleRes, int messageRes) {
        if (context == null) return null;
        if (isActivityFinishing(context)) return null;
        AlertDialog.Builder alert = new AlertDialog.Builder(context, R.style.WarmupCustomAlertDialog_Red_Centered);
        alert.setTitle(titleRes);
        alert.setMessage(messageRes);
        alert.setCancelable(false);
        alert.setPositiveButton(R.string.positive_button, null);
        Dialog dialog = alert.create();
        dialog.show();
        return dialog;
    }

    /**
     * Unlike the int overload, it checks only for a null context and still shows on a finishing
     * activity.
     */
    public static Dialog showAlertDialog(Context context, String title, String message) {
        if (context == null) return null;
        AlertDialog.Builder alert = new AlertDialog.Builder(context, R.style.WarmupCustomAlertDialog_Red_Centered);
        alert.setTitle(title);
        alert.setMessage(message);
        alert.setCancelable(false);
        alert.setPositiveButton(R.string.positive_button, null);
        Dialog dialog = alert.create();
        dialog.show();
        return dialog;
    }

    /**
     * The negative button, labelled with update_now, has an empty handler, so it only dismisses
     * the dialog. The caller's listener is attached to the positive update button. The builder's
     * show() creates and shows the dialog in one step.
     */
    public static Dialog showUpdateDialog(Context context, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context, R.style.WarmupCustomAlertDialog_Red);
        alertBuilder.setTitle(Sydalio.getStringNoDefaultValue(context, R.string.update_available_title))
                .setMessage(Sydalio.getStringNoDefaultValue(context, R.string.update_available_message))
                .setNegativeButton(Sydalio.getStringNoDefaultValue(context, R.string.update_now), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        return;
                    }
                }).setPositiveButton(Sydalio.getStringNoDefaultValue(context, R.string.update), listener);
        AlertDialog updateDialog = alertBuilder.show();
        return updateDialog;
    }

    /**
     * originalName is inserted into the localized format with String.format, so that string must
     * contain a matching format specifier.
     */
    public static AlertDialog showSongFileNameDialog(Context context, String originalName, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context, R.style.WarmupCustomAlertDialog_Red_Centered);
        alertBuilder.setTitle(Sydalio.getStringNoDefaultValue(context, R.string.dialog_title_warning));
        alertBuilder.setMessage(String.format(Sydalio.getStringNoDefaultValue(context, R.string.dialog_source_file_name_does_not_match_message), originalName));
        alertBuilder.setCancelable(true);
        alertBuilder.setPositiveButton(Sydalio.getStringNoDefaultValue(context, R.string.dialog_continue), listener);
        alertBuilder.setNegativeButton(Sydalio.getStringNoDefaultValue(context, R.string.dialog_cancel), null);
        AlertDialog dialog = alertBuilder.create();
        dialog.show();
        return dialog;
    }

    /**
     * The listener runs only on continue; cancel, back or an outside touch dismiss the dialog
     * without deleting anything.
     */
    public static AlertDialog confirmTrackDelete(Context context, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context, R.style.WarmupCustomAlertDialog_Red_Centered);
        alertBuilder.setTitle(Sydalio.getStringNoDefaultValue(context, R.string.dialog_delete_track_title));
        alertBuilder.setMessage(Sydalio.getStringNoDefaultValue(context, R.string.dialog_delete_track_message));
        alertBuilder.setCancelable(true);
        alertBuilder.setPositiveButton(Sydalio.getStringNoDefaultValue(context, R.string.dialog_continue), listener);
        alertBuilder.setNegativeButton(Sydalio.getStringNoDefaultValue(context, R.string.dialog_cancel), null);
        AlertDialog dialog = alertBuilder.create();
        dialog.show();
        return dialog;
    }

    /**
     * Title and message are resource ids resolved through Sydalio. The button label uses the
     * Resources overload instead of the Context overload.
     */
    public static void showFailedSocialSignInDialog(Context context, int title, int message) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context, R.style.WarmupCustomAlertDialog_Red);
        alert.setTitle(Sydalio.getStringNoDefaultValue(context, title));
        alert.setMessage(Sydalio.getStringNoDefaultValue(context, message));
        alert.setCancelable(true);
        alert.setPositiveButton(Sydalio.getStringNoDefaultValue(context.getResources(), R.string.positive_button), null);
        alert.create().show();
    }

    /**
     * Builds the dialog and then shows it. The shown dialog is returned so that the caller can
     * dismiss it when the work ends.
     */
    public static ProgressDialog showProgressDialog(Context context, int resId) {
        ProgressDialog dialog = buildMessageProgressDialog(context, Sydalio.getStringNoDefaultValue(context, resId));
        dialog.show();
        return dialog;
    }

    /**
     * Returns the same configured dialog as the String overload, without showing it.
     */
    public static ProgressDialog buildMessageProgressDialog(Context context, int resId) {
        return buildMessageProgressDialog(context, Sydalio.getStringNoDefaultValue(context, resId));
    }

    /**
     * The dialog is indeterminate and non-cancelable, so it stays up until code dismisses it.
     */
    public static ProgressDialog buildMessageProgressDialog(Context context, String message) {
        ProgressDialog progressDialog = new ProgressDialog(context, R.style.WarmupCustomAlertDialog_Red);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        return progressDialog;
    }

    /**
     * This dialog uses the default theme rather than an app style. Item order fixes the positions:
     * index 0 is camera, and any other index is gallery. The listener is not null-checked.
     */
    public static AlertDialog buildImagePickerTypeDialog(Context context, final ImagePickerListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final String[] pickTypes = {Sydalio.getStringNoDefaultValue(context, R.string.dialog_camera), Sydalio.getStringNoDefaultValue(context, R.string.dialog_gallery)};
        builder.setItems(pickTypes, (dialog, position) -> {
            if (position == 0) {
                listener.onCameraRequest();
            } else {
                listener.onGalleryRequest();
            }
        });
        return builder.show();
    }

    /**
     * The empty negative handler means the cancel button only dismisses the dialog.
     */
    public static AlertDialog buildConfirmDialog(Context context, int message, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.WarmupCustomAlertDialog_Red);
        builder.setMessage(Sydalio.getStringNoDefaultValue(context, message));
        builder.setPositiveButton(Sydalio.getStringNoDefaultValue(context, R.string.dialog_continue), listener);
        builder.setNegativeButton(Sydalio.getStringNoDefaultValue(context, R.string.dialog_unsaved_changes_negative), (dialog, which) -> {

        });
        return builder.show();
    }

    public static AlertDialog buildSimpleMessageOkDialog(Context context, int message, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.WarmupCustomAlertDialog_Red_Centered);
        builder.setMessage(Sydalio.getStringNoDefaultValue(context, message));
        builder.setPositiveButton(Sydalio.getStringNoDefaultValue(context, R.string.positive_button), listener);
        return builder.show();
    }

    /**
     * The message is used verbatim. The negative label is set from a raw resource id, so unlike
     * the positive label it does not go through Sydalio.
     */
    public static AlertDialog buildConfirmDialog2(Context context, String message, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.WarmupCustomAlertDialog_Red_Centered);
        builder.setMessage(message);
        builder.setPositiveButton(Sydalio.getStringNoDefaultValue(context, R.string.dialog_yes), listener);
        builder.setNegativeButton(R.string.dialog_unsaved_changes_negative, (dialog, which) -> {

        });
        return builder.show();
    }

    /**
     * The format receives title and isrcCode in that order. The result is then parsed as HTML, so
     * markup in the localized string renders, and the title is inserted without escaping.
     */
    public static void showIsrcWarningDialog(Context context, String title, String isrcCode, IsrcListener listener) {
        String messageFormat = Sydalio.getStringNoDefaultValue(context, R.string.positive_isrc_match_message);
        String message = String.format(messageFormat, title, isrcCode);
        AlertDialog.Builder alert = new AlertDialog.Builder(context, R.style.WarmupCustomAlertDialog_Red_Centered);
        alert.setTitle(Sydalio.getStringNoDefaultValue(context, R.string.positive_isrc_match_title));
        alert.setMessage(Html.fromHtml(message));
        alert.setCancelable(true);
        alert.setNegativeButton(Sydalio.getStringNoDefaultValue(context.getResources(), R.string.dialog_unsaved_changes_negative), null);
        // The code is copied to the clipboard under the label "isrc" before the optional listener
        // is notified.
        alert.setPositiveButton(Sydalio.getStringNoDefaultValue(context.getResources(), R.string.positive_copy_text), (dialog, which) -> {
            StringUtils.copyToClipBoard(context, "isrc", isrcCode);
            if (listener != null) {
                listener.onCopyCode(isrcCode);
            }
        });
        alert.create().show();
    }

    /**
     * Contexts that are not activities, such as an application context or a wrapper around an
     * activity, are treated as not finishing.
     */
    private static boolean isActivityFinishing(Context context) {
        if (context instanceof AppCompatActivity) {
            return ((AppCompatActivity) context).isFinishing();
        } else if (context instanceof Activity) {
            return ((Activity) context).isFinishing();
        }
        return false;
    }

    /**
     * Called after the ISRC code has already been copied to the clipboard.
     */
    public interface IsrcListener {
        void onCopyCode(String code);
    }

    /**
     * Has one callback for each item in the image picker list: camera at position 0 and gallery
     * for the other position.
     */
    public interface ImagePickerListener {
        void onCameraRequest();

        void onGalleryRequest();
    }
}
