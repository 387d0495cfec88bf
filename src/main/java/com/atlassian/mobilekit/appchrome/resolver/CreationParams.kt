package com.atlassian.mobilekit.appchrome.resolver

import com.atlassian.mobilekit.appchrome.Identifiable
import kotlin.coroutines.CoroutineContext

/**
 * Parameters used when creating a scope under a parent.
 */
data class CreationParams<ParentT : Identifiable>(
        /**
         * The parent for the resolution.
         */
        val parent: ParentT,
        /**
         * If this property is non-null, the resolver function must return a scope whose identifier is equivalent to this one.
         * Otherwise should return an error
         */
        val expectedIdentifier: String?,
        /**
         * The context that the function was called in.
         */
        val requestContext: CoroutineContext
)
