/*
 * Source of users for share suggestions; queryUsers may throw and runs on dispatcher, IO unless
 * overridden.
 */
package com.atlassian.mobilekit.elements.share.provider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

interface ShareUserProvider {
    val dispatcher: CoroutineDispatcher
        get() = Dispatchers.IO

    @Throws(Exception::class)
    fun queryUsers(query: String): List<User>
}
