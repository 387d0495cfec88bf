package com.atlassian.mobilekit.appchrome

/**
 * The reason that a Scope was closed, which may not necessarily be an error
 */
sealed class CloseReason<out R> {
    /**
     * The parent scope (a.k.a. requestor) of the scope that has been closed
     */
    class ParentClosed(val parentReason: Any?) : CloseReason<Nothing>() {
        // All ParentClosed reasons are considered equal, whatever the parent reason
        override fun equals(other: Any?): Boolean = other is ParentClosed

        /**
         * Hashes on the class alone, to match equals ignoring parentReason; hashing parentReason
         * would give different hashes to instances that compare equal.
         */
        override fun hashCode(): Int = ParentClosed::class.java.hashCode()
    }

    /**
     * Will be returned if the [EndableScopeRequest.endImmediateRequests] method is called on the
     * ScopeRequest that initiated the Scope - meaning that all synchronous (immediate) requests to
     * access the Scope will be closed with this reason, even though the the Scope itself continues
     * to run
     */
    object Conflict : CloseReason<Nothing>()

    /**
     * Returned if a Component running the Scope itself requested closure
     */
    data class Result<R>(val value: R) : CloseReason<R>()

}
