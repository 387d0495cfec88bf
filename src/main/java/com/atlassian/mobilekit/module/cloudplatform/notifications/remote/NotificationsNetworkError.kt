/*
 * Notification network failure passing its cause and numeric code to NetworkError.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote

import com.atlassian.mobilekit.model.NetworkError

class NotificationsNetworkError(cause: Throwable, code: Int, message: String): NetworkError(cause, code)
