/*
 * Holds two resolvers that share a start type and turns them into a MergeResolver whose child is
 * found or made from both of their results. makeChild wraps the environment class in a ScopeToken.
 */
package com.atlassian.mobilekit.appchrome.resolver

import com.atlassian.mobilekit.appchrome.CloseReason
import com.atlassian.mobilekit.appchrome.Identifiable
import com.atlassian.mobilekit.appchrome.ScopeToken
import kotlin.coroutines.CoroutineContext

public class MergeResolverBuilder<StartT : Identifiable, StartR, Dest1T : Identifiable, Dest1R, Dest2T : Identifiable, Dest2R>(private val resolver1: ScopeResolver<StartT, StartR, Dest1T, Dest1R>, private val resolver2: ScopeResolver<StartT, StartR, Dest2T, Dest2R>) {
    public fun <T2 : Identifiable, R2> makeChild(
        environmentType: Class<T2>,
        query: suspend (CoroutineContext, Dest1T, Dest2T) -> QueryResult<T2>,
        onCreated: ((T2) -> Unit)?,
        onClose: ((T2, CloseReason<R2>) -> Unit)?,
        create: suspend (ResolverContext<T2, R2>, MergeCreationParams<Dest1T, Dest2T>) -> T2
    ): ScopeResolver<StartT, StartR, T2, R2> {
        // The constructor takes onClose before onCreated, the reverse of makeChild's parameter
        // order, so the positional arguments are swapped here.
        return MergeResolver(ScopeToken(environmentType),
            resolver1,
            resolver2,
            query,
            onClose,
            onCreated,
            create)
    }
}
