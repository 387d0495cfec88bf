package com.atlassian.mobilekit.appchrome

/** Knows how to provide an object which will be passed to a resolver that's running in a [ResolverContext]
 * [context] */
interface Provider<P> {
    /**
     * The value handed to resolvers running in that context.
     */
    val provided: P
}
