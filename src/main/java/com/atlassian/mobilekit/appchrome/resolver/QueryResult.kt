package com.atlassian.mobilekit.appchrome.resolver

import com.atlassian.mobilekit.appchrome.Identifiable

/**
 * Variants without a type argument use Nothing, so they fit any QueryResult<out T>. Only Verified
 * and Selected hold a lambda over T.
 */
sealed class QueryResult<out T : Identifiable> {

    /**
     * Null query
     */
    object None : QueryResult<Nothing>()

    /**
     * Match by identifier
     */
    data class Identified(val identifier: String) : QueryResult<Nothing>()

    /**
     * Match by predicates on identifiable returning boolean (true if match)
     */
    data class Verified<T : Identifiable>(val verifier: (T) -> Boolean) : QueryResult<T>()

    /**
     * Match any scope
     */
    object Any : QueryResult<Nothing>()

    /**
     * Filter set of scopes
     */
    data class Selected<T : Identifiable>(val selector: (T) -> Boolean) : QueryResult<T>()
}
