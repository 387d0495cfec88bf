/*
 * Declares two suspending operations: create builds UserScopeIdentifiers from any ResolverContext,
 * and query returns a QueryResult of InternalUserComponent for a given coroutine context.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail

import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.InternalUserComponent
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserScopeIdentifiers
import com.atlassian.mobilekit.appchrome.resolver.QueryResult
import com.atlassian.mobilekit.appchrome.resolver.ResolverContext

import kotlin.coroutines.CoroutineContext

interface NewUserResolver {
    suspend fun create(resolverContext: ResolverContext<*, *>): UserScopeIdentifiers
    suspend fun query(context: CoroutineContext): QueryResult<InternalUserComponent>
}
