/*
 * Null-tolerant helpers for Android dialogs that show or dismiss a dialog only when its state
 * would change. They also switch a ProgressDialog between indeterminate mode and a 0 to 100
 * percentage display. enableIndeterminate rotates the inner ProgressBar by 180 degrees, and only
 * disableIndeterminate reverts that rotation, doing so only when it finds exactly 180. The factory
 * methods build the module's own ProgressDialog with a cancel listener and a plain list
 * AlertDialog.
 */
package com.atlassian.mobilekit.module.mediaservices.common.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.atlassian.mobilekit.infrastructure.logging.Sawyer;

import java.text.NumberFormat;

public class DialogUtils {

    private static final String TAG = "DialogUtils";

    public static void showDialog(Dialog dialog) {
        // An already showing dialog is skipped, so show is never called on it twice.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void hideDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                // An IllegalArgumentException from dismiss is caught, printed and logged instead
                // of reaching the caller.
                dialog.dismiss();
            } catch (IllegalArgumentException exception) {
                DebugUtils.printExceptionStackTrace(exception);
                Sawyer.unsafe.e(TAG, "Error dismissing dialog: %s", exception.getMessage());
            }
        }
    }

    public static void setProgress(@Nullable ProgressDialog dialog, int progress) {
        if (dialog != null) {
            dialog.setProgress(progress);
        }
    }

    public static void enableIndeterminate(@Nullable ProgressDialog dialog) {
        if (dialog != null) {
            dialog.setIndeterminate(true);
            dialog.setProgress(0);
            // Null formats remove the number and percent labels shown beside the bar.
            dialog.setProgressNumberFormat(null);
            dialog.setProgressPercentFormat(null);

            ProgressBar progressBar = getProgressBar(dialog);
            if (progressBar != null) {
                // disableIndeterminate checks for exactly this value before it undoes the
                // rotation.
                progressBar.setRotation(180);
            }
        }
    }

    @Nullable
    private static ProgressBar getProgressBar(@NonNull ProgressDialog dialog) {
        // findViewById returns null when no view with this id is present, so both callers check
        // the result.
        return  (ProgressBar) dialog.findViewById(android.R.id.progress);
    }

    public static void disableIndeterminate(@Nullable ProgressDialog dialog) {
        if (dialog != null) {
            dialog.setIndeterminate(false);
            // With max 100, progress values read as percentages. The percent instance formats
            // progress divided by max, e.g. 42 of 100 shows as 42%.
            dialog.setMax(100);
            dialog.setProgressNumberFormat(null);
            dialog.setProgressPercentFormat(NumberFormat.getPercentInstance());

            ProgressBar progressBar = getProgressBar(dialog);
            // Resets only the rotation set by enableIndeterminate and leaves any other rotation
            // untouched.
            if (progressBar != null && progressBar.getRotation() == 180) {
                progressBar.setRotation(0);
            }
        }
    }

    public static void setMessage(@Nullable ProgressDialog dialog, String message) {
        if (dialog != null) {
            dialog.setMessage(message);
        }
    }

    public static  com.atlassian.mobilekit.module.mediaservices.common.view.ProgressDialog indeterminateDialog (Context context, DialogInterface.OnCancelListener cancelListener) {
        com.atlassian.mobilekit.module.mediaservices.common.view.ProgressDialog dialog =
                new com.atlassian.mobilekit.module.mediaservices.common.view.ProgressDialog(context, cancelListener);
        dialog.setIndeterminate(true);
        return dialog;
    }

    public static  com.atlassian.mobilekit.module.mediaservices.common.view.ProgressDialog determinateDialog (Context context, DialogInterface.OnCancelListener cancelListener) {
        com.atlassian.mobilekit.module.mediaservices.common.view.ProgressDialog dialog =
                new com.atlassian.mobilekit.module.mediaservices.common.view.ProgressDialog(context, cancelListener);
        dialog.setIndeterminate(false);
        dialog.setMax(100);
        dialog.setProgressNumberFormat(null);
        // Horizontal style with max 100 and no number label, so setProgress takes values from 0 to
        // 100.
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        return dialog;
    }

    public static AlertDialog listDialog(Context context, String[] options,  DialogInterface.OnClickListener listener){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The listener receives the index of the tapped entry in options, and the dialog is
        // returned without being shown.
        builder.setItems(options, listener);

        return builder.create();
    }

}
