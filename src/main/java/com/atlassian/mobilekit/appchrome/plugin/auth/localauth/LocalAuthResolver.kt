/*
 * Declares two suspending operations: query, which finds an InternalLocalAuthComponent from a
 * coroutine context, and create, which takes a resolver context and an optional product key.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.localauth

import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.InternalLocalAuthComponent
import com.atlassian.mobilekit.appchrome.resolver.QueryResult
import com.atlassian.mobilekit.appchrome.resolver.ResolverContext
import kotlin.coroutines.CoroutineContext

interface LocalAuthResolver {

  suspend fun query(coroutineContext: CoroutineContext): QueryResult<InternalLocalAuthComponent>

  suspend fun create(resolverContext: ResolverContext<*, *>, productKey: String?)
}
