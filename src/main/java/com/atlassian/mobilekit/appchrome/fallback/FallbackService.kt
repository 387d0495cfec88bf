package com.atlassian.mobilekit.appchrome.fallback

import com.atlassian.mobilekit.appchrome.resolver.ResolverContext

/**
 * Runs block with the wrapper of an acquired fallback activity and returns what block returns.
 */
interface FallbackService {

    /**
     * This passes a fallback activity that allows activity results to be responded to in case the OS destroys the activity
     * across e.g. camera
     */
    suspend fun <T> acquireFallbackActivity(resolverContext: ResolverContext<*, *>, block: suspend (FallbackActivityWrapper) -> T): T
}
