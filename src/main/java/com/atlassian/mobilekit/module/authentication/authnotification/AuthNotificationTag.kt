/*
 * Returns the site's notificationTag unchanged, as a top-level function.
 */
package com.atlassian.mobilekit.module.authentication.authnotification

import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite

fun getNotificationTag(site: AuthSite): String = site.notificationTag
