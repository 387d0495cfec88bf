/*
 * Classifies an incoming Intent: a non-null extra under the site-ready URL key marks a site-ready
 * notification, and anything else, including an Intent with no extras, is not an auth
 * notification.
 */
package com.atlassian.mobilekit.module.authentication.authnotification;

import android.content.Intent;
import android.os.Bundle;

public class AuthNotificationResolver {

    public static AuthNotificationType resolveType(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null && extras.get("SITE_IS_READY_NOTIFICATION_URL_KEY") != null) {
            return AuthNotificationType.SiteIsReadyNotification.INSTANCE;
        }
        return AuthNotificationType.NotAnAuthNotification.INSTANCE;
    }
}
