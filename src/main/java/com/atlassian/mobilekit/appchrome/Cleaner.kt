package com.atlassian.mobilekit.appchrome

/**
 * Cleanup code that is called when a Scope is closing.
 */
interface Cleaner<R> {
    /**
     * @param value The return value from when the Scope was created, or as updated if a Component
     * on the Scope called [ScopeHandle.setReturnValue]
     */
    fun clean(value: R)
}
