/*
 * Resolves the site scope: query looks for an existing site component in the given coroutine
 * context, and create makes one for a user.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.login

import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.InternalSiteComponent
import com.atlassian.mobilekit.appchrome.resolver.QueryResult
import com.atlassian.mobilekit.appchrome.resolver.ResolverContext
import kotlin.coroutines.CoroutineContext

interface SiteResolver {
    suspend fun query(context: CoroutineContext): QueryResult<InternalSiteComponent>
    /**
     * Unlike query, create needs a user id with the resolver context and yields a plain String,
     * not a QueryResult.
     */
    suspend fun create(resolverContext: ResolverContext<*, *>, userId: String?): String
}
