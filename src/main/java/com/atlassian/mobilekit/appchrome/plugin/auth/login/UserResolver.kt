/*
 * Resolves the user scope: query looks for an existing user component in the given coroutine
 * context, and create builds scope identifiers for a user id.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.login

import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.InternalUserComponent
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserScopeIdentifiers
import com.atlassian.mobilekit.appchrome.resolver.QueryResult
import com.atlassian.mobilekit.appchrome.resolver.ResolverContext
import kotlin.coroutines.CoroutineContext

interface UserResolver {
    suspend fun query(context: CoroutineContext): QueryResult<InternalUserComponent>
    /**
     * Returns UserScopeIdentifiers rather than the plain String that SiteResolver.create yields.
     */
    suspend fun create(resolverContext: ResolverContext<*, *>, userId: String?): UserScopeIdentifiers
}
