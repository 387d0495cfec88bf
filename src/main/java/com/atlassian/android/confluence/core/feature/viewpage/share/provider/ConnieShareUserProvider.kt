/*
 * Answers share-modal user searches by querying the app's UserProvider and converting each result
 * with mapUsersToShareUsers, which marks external users as guests only when isExCoEnabled is true.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.provider

import com.atlassian.android.confluence.core.common.internal.account.user.UserProvider
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.mobilekit.elements.share.provider.ShareUserProvider
import com.atlassian.mobilekit.elements.share.provider.User

/**
 * Implementation of [ShareUserProvider] for Connie that queries [userProvider] for users.
 */
class ConnieShareUserProvider(
    private val userProvider: UserProvider,
    val site: Site,
    private val isExCoEnabled: Boolean = false
) : ShareUserProvider {
    /**
     * Waits on the calling thread until the getUsers result arrives; an error in that result is
     * thrown from blockingGet.
     */
    override fun queryUsers(query: String): List<User> =
        userProvider.getUsers(query)
            .map {
                mapUsersToShareUsers(it, site, isExCoEnabled)
            }
            .blockingGet()
}
