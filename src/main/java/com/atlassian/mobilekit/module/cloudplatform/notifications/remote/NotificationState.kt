/*
 * States a notification can be marked to or filtered from.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote

enum class NotificationState {
    READ, UNREAD, CLEARED
}
