/*
 * Loads a drawable resource and returns a tinted copy of it, or null when the resource yields no
 * drawable.
 */
package com.atlassian.mobilekit.module.authentication.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public final class DrawableUtils {

    private DrawableUtils() {
    }

    public static Drawable getColoredDrawable(Context context, @DrawableRes int drawableId, @ColorInt int color) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable == null) {
            return null;
        }
        // mutate gives this drawable its own state, so the tint doesn't spread to other drawables
        // loaded from the same resource. wrap lets DrawableCompat apply the tint on older API
        // levels.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }
}
