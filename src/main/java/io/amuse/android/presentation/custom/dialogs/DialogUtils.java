package io.amuse.android.presentation.custom.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import io.amuse.android.R;

public abstract class DialogUtils {
   /**
    * Any context that is not an Activity, such as the application context, counts as not
    * finishing.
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

   public static Dialog showAlertDialog(Context context, int titleRes, int messageRes) {
      Dialog dialog = null;
      // A null or finishing context produces no dialog and returns null, so callers must handle
      // null.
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

   public static Dialog showConnectionErrorDialog(Context context) {
      return showAlertDialog(context, R.string.connection_error_title, R.string.connection_error_message);
   }

   public static void showFailedSocialSignInDialog(Context context, int title, int message) {
      (new AlertDialog.Builder(context, R.style.AlertDialog_Release))
         .setTitle(title)
         .setMessage(message)
         .setCancelable(true)
         .setPositiveButton(R.string.core_btn_ok, null)
         .create()
         .show();
   }

   public static AlertDialog buildConfirmDialog(Context context, int message, DialogInterface.OnClickListener listener) {
      return (new AlertDialog.Builder(context, R.style.AlertDialog_Release))
         .setMessage(message)
         .setPositiveButton(R.string.dialog_continue, listener)
         .setNegativeButton(R.string.dialog_unsaved_changes_negative, null)
         .show();
   }

   public static void showFileErrorDialog(Context context) {
      showAlertDialog(context, R.string.dialog_file_error_title, R.string.dialog_file_error_message);
   }

   public static void showApiErrorDialog(Context context) {
      showAlertDialog(context, R.string.core_api_error_title, R.string.core_api_error_msg);
   }

   public static void showApiErrorDialog(Context context, String message) {
      // A null or empty message falls back to the generic API error text.
      if (message != null && !message.isEmpty()) {
         showErrorDialog(context, message);
      } else {
         showApiErrorDialog(context);
      }

   }

   public static void showApiThrottlingDialog(Context context) {
      showAlertDialog(context, R.string.core_api_error_title, R.string.api_error_too_many_requests);
   }

   /**
    * Unlike showAlertDialog, this has no null or finishing check. A null context fails on
    * getString, and it uses the AlertDialog style rather than AlertDialog_Release.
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
      return (new AlertDialog.Builder(context, R.style.AlertDialog))
         .setTitle(context.getString(R.string.appupdate_lbl_title))
         .setMessage(context.getString(R.string.appupdate_lbl_message))
         .setNegativeButton(context.getString(R.string.appupdate_btn_notnow), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
         })
         .setPositiveButton(context.getString(R.string.appupdate_btn_update), listener)
         .show();
   }
}
