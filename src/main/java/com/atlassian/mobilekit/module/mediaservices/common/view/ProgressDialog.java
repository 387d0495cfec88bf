package com.atlassian.mobilekit.module.mediaservices.common.view;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Platform progress dialog that reports cancellation to the given listener. It can be cancelled
 * (back press) only when a listener is given, and never by a touch outside it.
 */
public class ProgressDialog extends android.app.ProgressDialog {

    public ProgressDialog(Context context, DialogInterface.OnCancelListener cancelListener) {
        super(context);
        setCancelable(cancelListener != null);
        setCanceledOnTouchOutside(false);
        setOnCancelListener(cancelListener);
    }
}
