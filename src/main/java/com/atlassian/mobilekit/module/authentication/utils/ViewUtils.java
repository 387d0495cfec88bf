/*
 * Typed findViewById helpers for an activity or a view; the type the caller expects decides the
 * cast.
 */
package com.atlassian.mobilekit.module.authentication.utils;

import android.app.Activity;
import android.view.View;

import androidx.annotation.IdRes;

public final class ViewUtils {

    private ViewUtils() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findById(Activity activity, @IdRes int id) {
        // Erasure makes this cast unchecked here. A wrong type fails with ClassCastException where
        // the caller assigns the result, and a missing id returns null.
        return (T) activity.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findById(View view, @IdRes int id) {
        return (T) view.findViewById(id);
    }
}
