/*
 * Declares the per-user database lifecycle: set the id, create a user, drop its data.
 */
package com.atlassian.android.confluence.core.common.db

interface UserClient {

    fun updateUniqueUserId(uniqueUserId: String)

    fun createNewUser(uniqueUserId: String)

    fun dropUserData(uniqueUserId: String)
}
