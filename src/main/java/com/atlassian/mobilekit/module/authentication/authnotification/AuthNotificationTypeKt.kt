/*
 * Builds a per-site notification tag from the site-ready typeId followed by the site's url.
 */
@file:JvmName("AuthNotificationTypeKt")

package com.atlassian.mobilekit.module.authentication.authnotification

import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite

val AuthSite.notificationTag: String
    get() = AuthNotificationType.SiteIsReadyNotification.typeId + url
