/*
 * Receives the resolved scope value, and chooses an action when it closes.
 */
package com.atlassian.mobilekit.appchrome

import android.os.Bundle

interface ScopedActivityListener<T, R> {
    fun onScopeAvailable(savedInstanceState: Bundle?, scope: T)
    fun onScopeClosed(reason: CloseReason<R>): OnScopeClosedAction
}
