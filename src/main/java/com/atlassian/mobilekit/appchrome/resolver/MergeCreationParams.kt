package com.atlassian.mobilekit.appchrome.resolver

import com.atlassian.mobilekit.appchrome.Identifiable
import kotlin.coroutines.CoroutineContext

/**
 * Parameters used when creating a scope under two parents.
 */
data class MergeCreationParams<Parent1T : Identifiable, Parent2T : Identifiable>(
        /**
         * The first parent for the resolution.
         */
        val parent1: Parent1T,
        /**
         * The second parent for the resolution.
         */
        val parent2: Parent2T,
        /**
         * If this property is non-null, the resolver function must return a scope whose identifier is equivalent to this one.
         * Otherwise should return an error.
         */
        val expectedIdentifier: String?,
        /**
         * The context that the function was called in.
         */
        val requestContext: CoroutineContext
)
