/*
 * Contract for searching users by term, delivering the matches as one Single list.
 */
package com.atlassian.android.confluence.core.common.internal.account.user

import com.atlassian.android.confluence.core.common.internal.account.model.User

import io.reactivex.Single

interface UserProvider {
    fun getUsers(searchTerm: String): Single<List<User>>
}
