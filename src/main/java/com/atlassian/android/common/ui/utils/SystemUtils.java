package com.atlassian.android.common.ui.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * System bar measurements.
 */
public final class SystemUtils {

    private SystemUtils() {
    }

    /**
     * The height of the status bar in pixels, as the platform's status_bar_height dimension gives it; 0 when the
     * platform does not define one.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
