/*
 * Defines how the user context is reached. The network fetch and the explicit store return
 * Completable, and reads come as an optional single value, a stream of updates or a suspend call.
 */
package com.atlassian.android.confluence.core.common.internal.user.provider

import com.atlassian.android.confluence.core.common.internal.user.model.UserContext
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * Access the user context network model
 */
interface UserContextProvider {

    fun fetchUserContext(): Completable

    fun store(userContext: UserContext): Completable

    fun getUserContext(): Maybe<UserContext>

    fun streamUserContext(): Observable<UserContext>

    suspend fun getSuspendedUserContext(): UserContext
}
