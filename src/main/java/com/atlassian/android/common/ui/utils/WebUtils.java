package com.atlassian.android.common.ui.utils;

import android.app.Activity;
import android.net.Uri;

import androidx.annotation.ColorInt;
import androidx.browser.customtabs.CustomTabsIntent;

import com.atlassian.mobilekit.infrastructure.common.StateUtils;
import com.atlassian.mobilekit.infrastructure.logging.Sawyer;

public class WebUtils {

    private static final String TAG = WebUtils.class.getSimpleName();

    /**
     * Launch custom tabs with the provided url
     *
     * @param activity context for launching custom tab
     * @param url target to launch
     * @param color used to tint the toolbar
     */
    public static void launchUrl(Activity activity, String url, @ColorInt int color) {
        // Both checks run outside the try below, so a null activity or url reaches the caller
        // instead of being caught and only logged.
        StateUtils.checkNotNull(activity, "WebUtils::launchUrl() activity cannot be null");
        StateUtils.checkNotNull(url, "WebUtils::launchUrl() url cannot be null");
        // Any launch failure is logged and swallowed; callers get no sign that nothing opened.
        try {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(color);
            CustomTabsIntent intent = builder.build();
            intent.launchUrl(activity, Uri.parse(url));
        } catch (Exception e) {
            Sawyer.unsafe.wtf(TAG, e, "Failed to launch custom tabs: ");
        }
    }
}
