package com.atlassian.mobilekit.appchrome

/**
 * A [ScopeRequest] whose immediate requests can be ended.
 */
interface EndableScopeRequest<T : Identifiable, R> : ScopeRequest<T, R> {
    /**
     * Ends waiting immediate requests with CloseReason.Conflict, while the Scope itself keeps
     * running.
     */
    fun endImmediateRequests()
}
