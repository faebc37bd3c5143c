/*
 * Builds and shows the app's modal dialogs: alerts, confirmations, indeterminate progress spinners
 * and error messages, most styled with AlertDialog_Release and two with the plain AlertDialog
 * style. Several helpers delegate to showAlertDialog or showErrorDialog, so their titles and OK
 * buttons stay uniform. A caller's listener is attached to the positive button, while negative
 * buttons get null or an empty listener and so only dismiss the dialog. Helpers that return a
 * dialog let the caller dismiss it later, and the checks on a null context differ from method to
 * method.
 */
package io.amuse.android.presentation.custom.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

import io.amuse.android.R;
import io.amuse.android.util.StringUtils;

public abstract class DialogUtils {
   /**
    * Returns true only for an Activity that is finishing, and any other Context, such as an
    * application context, counts as not finishing.
    */
   private static boolean isActivityFinishing(Context context) {
      Activity activity;
      if (context instanceof AppCompatActivity) {
         activity = (AppCompatActivity) context;
      } else {
         if (!(context instanceof Activity)) {
            return false;
         }
         activity = (Activity) context;
      }
      return activity.isFinishing();
   }

   /**
    * Returns null and shows nothing when the context is null or belongs to a finishing activity;
    * otherwise the dialog is shown before returning and, being not cancelable, closes only through
    * OK.
    */
   public static Dialog showAlertDialog(Context context, int titleRes, int messageRes) {
      Dialog dialog = null;
      if (context != null && !isActivityFinishing(context)) {
         dialog = (new AlertDialog.Builder(context, R.style.AlertDialog_Release))
            .setTitle(titleRes)
            .setMessage(messageRes)
            .setCancelable(false)
            .setPositiveButton(R.string.core_btn_ok, null)
            .create();
         dialog.show();
      }

      return dialog;
   }

   /**
    * Only a null context is checked here, so a finishing activity still gets the dialog.
    */
   public static Dialog showAlertDialog(Context context, String title, String message) {
      Dialog dialog = null;
      if (context != null) {
         dialog = (new AlertDialog.Builder(context, R.style.AlertDialog_Release))
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.core_btn_ok, null)
            .create();
         dialog.show();
      }

      return dialog;
   }

   /**
    * Passes on the resource overload's result, so this is null when no dialog was shown.
    */
   public static Dialog showConnectionErrorDialog(Context context) {
      return showAlertDialog(context, R.string.connection_error_title, R.string.connection_error_message);
   }

   /**
    * The context must be non-null, and since the dialog is cancelable a back press also dismisses
    * it.
    */
   public static void showFailedSocialSignInDialog(Context context, int title, int message) {
      (new AlertDialog.Builder(context, R.style.AlertDialog_Release))
         .setTitle(title)
         .setMessage(message)
         .setCancelable(true)
         .setPositiveButton(R.string.core_btn_ok, null)
         .create()
         .show();
   }

   /**
    * Builder.show creates and shows the dialog in one step, so the returned dialog is already
    * visible, and the listener runs only on Continue.
    */
   public static AlertDialog buildConfirmDialog(Context context, int message, DialogInterface.OnClickListener listener) {
      return (new AlertDialog.Builder(context, R.style.AlertDialog_Release))
         .setMessage(message)
         .setPositiveButton(R.string.dialog_continue, listener)
         .setNegativeButton(R.string.dialog_unsaved_changes_negative, null)
         .show();
   }

   /**
    * A null context returns silently, and the listener runs only for OK.
    */
   public static void showUnsavedChangesDialog(Context context, DialogInterface.OnClickListener listener) {
      if (context == null) return;
      (new AlertDialog.Builder(context, R.style.AlertDialog_Release))
         .setTitle(R.string.dialog_unsaved_changes_title)
         .setMessage(R.string.dialog_unsaved_changes_message)
         .setCancelable(true)
         .setPositiveButton(R.string.core_btn_ok, listener)
         .setNegativeButton(R.string.dialog_unsaved_changes_negative, null)
         .create()
         .show();
   }

   /**
    * Same title and buttons as the unsaved-changes dialog, differing only in the message.
    */
   public static void showAbandonReleaseDialog(Context context, DialogInterface.OnClickListener listener) {
      if (context == null) return;
      (new AlertDialog.Builder(context, R.style.AlertDialog_Release))
         .setTitle(R.string.dialog_unsaved_changes_title)
         .setMessage(R.string.dialog_abandon_changes_message)
         .setCancelable(true)
         .setPositiveButton(R.string.core_btn_ok, listener)
         .setNegativeButton(R.string.dialog_unsaved_changes_negative, null)
         .create()
         .show();
   }

   /**
    * The dialog is shown before it is returned, so the caller may dismiss it, and the listener
    * receives the Continue click.
    */
   public static AlertDialog confirmTrackDelete(Context context, DialogInterface.OnClickListener listener) {
      AlertDialog dialog = (new AlertDialog.Builder(context, R.style.AlertDialog_Release))
         .setTitle(R.string.dialog_delete_track_title)
         .setMessage(R.string.dialog_delete_track_message)
         .setCancelable(true)
         .setPositiveButton(R.string.dialog_continue, listener)
         .setNegativeButton(R.string.dialog_unsaved_changes_negative, null)
         .create();
      dialog.show();
      return dialog;
   }

   /**
    * Indeterminate and not cancelable, so it stays until the caller dismisses the returned dialog.
    */
   public static ProgressDialog showProgressDialog(Context context, int resId) {
      ProgressDialog dialog = buildMessageProgressDialog(context, resId);
      dialog.show();
      return dialog;
   }

   public static ProgressDialog buildMessageProgressDialog(Context context, int resId) {
      // Resolves the string resource and delegates to the String overload, so the context must be
      // non-null.
      return buildMessageProgressDialog(context, context.getString(resId));
   }

   public static ProgressDialog buildMessageProgressDialog(Context context, String message) {
      // Built but not shown; callers of this overload must call show themselves.
      ProgressDialog progressDialog = new ProgressDialog(context, R.style.AlertDialog_Release);
      progressDialog.setMessage(message);
      progressDialog.setCancelable(false);
      progressDialog.setIndeterminate(true);
      return progressDialog;
   }

   public static void showIsrcWarningDialog(Context context, String title, String isrcCode, IsrcListener listener) {
      // Title and isrcCode are passed as format arguments in that order, and the result is parsed
      // as HTML in legacy mode so markup in the resource renders.
      String message = String.format(context.getString(R.string.positive_isrc_match_message), title, isrcCode);
      (new AlertDialog.Builder(context, R.style.AlertDialog_Release))
         .setTitle(R.string.positive_isrc_match_title)
         .setMessage(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY))
         .setCancelable(true)
         .setNegativeButton(R.string.dialog_unsaved_changes_negative, null)
         .setPositiveButton(R.string.positive_copy_text, (dialog, which) -> {
            // Copying happens before the callback, so the code is on the clipboard when the
            // listener runs, and a null listener skips only the callback.
            StringUtils.copyToClipBoard(context, "isrc", isrcCode);
            if (listener != null) {
               listener.onCopyCode(isrcCode);
            }
         })
         .create()
         .show();
   }

   /**
    * Called after the ISRC code has been copied, with that code.
    */
   public interface IsrcListener {
      void onCopyCode(String code);
   }

   /**
    * The dialog returned by showAlertDialog, or null, is discarded.
    */
   public static void showFileErrorDialog(Context context) {
      showAlertDialog(context, R.string.dialog_file_error_title, R.string.dialog_file_error_message);
   }

   public static void showFileSecurityError(Context context) {
      showAlertDialog(context, R.string.dialog_file_security_title, R.string.dialog_file_security_message);
   }

   /** Asks to confirm the picked audio file by its name; the listener runs only on Continue. */
   public static AlertDialog showSongFileNameDialog(Context context, String originalName, DialogInterface.OnClickListener listener) {
      // The picked name fills the message resource's format argument, and the dialog is shown
      // before it is returned.
      AlertDialog dialog = new AlertDialog.Builder(context, R.style.AlertDialog_Release)
         .setTitle(R.string.dialog_title_warning)
         .setMessage(context.getString(R.string.dialog_source_file_name_does_not_match_message, originalName))
         .setCancelable(true)
         .setPositiveButton(R.string.dialog_continue, listener)
         .setNegativeButton(R.string.core_btn_cancel, null)
         .create();
      dialog.show();
      return dialog;
   }

   public static void showApiErrorDialog(Context context) {
      showAlertDialog(context, R.string.core_api_error_title, R.string.core_api_error_msg);
   }

   /**
    * A null or empty message falls back to the generic API error text; otherwise the message is
    * shown as-is under the error title.
    */
   public static void showApiErrorDialog(Context context, String message) {
      if (message != null && !message.isEmpty()) {
         showErrorDialog(context, message);
      } else {
         showApiErrorDialog(context);
      }

   }

   public static void showApiErrorDialog(Context context, java.util.List<String> messages) {
      // A null or empty list falls back to the generic API error text.
      if (messages != null && !messages.isEmpty()) {
         // All messages are combined by StringUtils.join into one dialog body.
         showErrorDialog(context, io.amuse.android.util.StringUtils.join(messages));
      } else {
         showApiErrorDialog(context);
      }
   }

   /**
    * Same title as the generic API error, with a too-many-requests message instead.
    */
   public static void showApiThrottlingDialog(Context context) {
      showAlertDialog(context, R.string.core_api_error_title, R.string.api_error_too_many_requests);
   }

   /**
    * Uses the plain AlertDialog style and has no null check, so the context must be non-null, and
    * only OK closes it.
    */
   public static void showErrorDialog(Context context, String message) {
      (new AlertDialog.Builder(context, R.style.AlertDialog))
         .setTitle(context.getString(R.string.core_lbl_error))
         .setMessage(message)
         .setCancelable(false)
         .setPositiveButton(R.string.core_btn_ok, null)
         .create()
         .show();
   }

   public static Dialog showUpdateDialog(Context context, DialogInterface.OnClickListener listener) {
      // Builder.show returns an already visible dialog, and the listener runs only on Update.
      return (new AlertDialog.Builder(context, R.style.AlertDialog))
         .setTitle(context.getString(R.string.appupdate_lbl_title))
         .setMessage(context.getString(R.string.appupdate_lbl_message))
         .setNegativeButton(context.getString(R.string.appupdate_btn_notnow), new DialogInterface.OnClickListener() {
            // Empty on purpose: clicking Not now only dismisses the dialog.
            public void onClick(DialogInterface dialog, int which) {
            }
         })
         .setPositiveButton(context.getString(R.string.appupdate_btn_update), listener)
         .show();
   }
}
