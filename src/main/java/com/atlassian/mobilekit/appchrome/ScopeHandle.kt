/*
 * Lets code close a scope with a reason.
 */
package com.atlassian.mobilekit.appchrome

interface ScopeHandle<T : Identifiable, R> : ScopeOf<ScopeToken<T, R>> {
    fun close(reason: CloseReason<R>): Boolean
}
