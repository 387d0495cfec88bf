package com.atlassian.android.confluence.core.common.ui.home.content.notification.di

import android.annotation.SuppressLint
import android.content.Context

class NotificationDiService {
    companion object {
        /**
         * Key passed to getSystemService. The cast below throws if the context returns null or
         * another type for it.
         */
        const val SERVICE_NAME = "NotificationDiService"

        /**
         * Looks up the [NotificationComponent] with [Context.getSystemService].
         */
        @SuppressLint("WrongConstant") // we build our own wrong const: "NotificationDiService"
        fun getNotificationComponent(context: Context): NotificationComponent =
            context.getSystemService(SERVICE_NAME) as NotificationComponent
    }
}
