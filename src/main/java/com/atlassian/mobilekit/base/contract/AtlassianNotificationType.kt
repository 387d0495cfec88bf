package com.atlassian.mobilekit.base.contract

/**
 * The kind of an [AtlassianNotification], which decides how a notification service shows it.
 */
interface AtlassianNotificationType {
    /**
     * Names the type, e.g. for logs and for matching it to a notification channel.
     */
    val typeId: String
}
