/*
 * Holds one shared application Context: setContext stores the argument's getApplicationContext()
 * result, throwing NullPointerException on a null argument, and getContext returns null until set.
 */
package com.atlassian.mobilekit.module.authentication.di;

import android.annotation.SuppressLint;
import android.content.Context;

public class ApplicationContextHolder {
    @SuppressLint("StaticFieldLeak")
    private static volatile Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        ApplicationContextHolder.context = context.getApplicationContext();
    }
}
