/*
 * Converts the app's account users into share-modal users, one for one and in order, resolving
 * relative avatar paths against the site URL.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.provider

import android.webkit.URLUtil

import com.atlassian.android.confluence.core.common.internal.account.model.User
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.type.SitePermissionType
import com.atlassian.mobilekit.elements.share.provider.User as ShareUser

/**
 * Sub-type given to external users when external collaboration is enabled.
 */
private const val SUB_TYPE_GUEST = "guest"

internal fun mapUsersToShareUsers(
    users: List<User>,
    site: Site,
    enableExCo: Boolean
): List<ShareUser> =
    users.map { toShareUser(it, site, enableExCo) }

/**
 * Example: an EXTERNAL user with enableExCo true gets subType "guest". The same user with
 * enableExCo false, or a user with any other permission type, gets null.
 */
private fun toShareUser(user: User, site: Site, enableExCo: Boolean) = ShareUser(
    id = user.accountId,
    displayName = user.displayName,
    avatarUrl = toFullUrl(user.profilePicture, site),
    // Only external users have this value
    subType = if (enableExCo && user.permissionType == SitePermissionType.EXTERNAL)
        SUB_TYPE_GUEST
    else
        null
)

/**
 * URLUtil.isValidUrl rejects a relative path such as /avatar/1.png, so the path is joined onto
 * siteUrl. A full http or https URL is returned as it is.
 */
private fun toFullUrl(url: String, site: Site) = if (!URLUtil.isValidUrl(url)) {
    site.siteUrl
        .newBuilder()
        .addEncodedPathSegments(url.substring(startIndex = 1)) // skip the leading /
        .build()
        .toString()
} else {
    url
}
