package com.atlassian.android.confluence.core.common.arch.di

/**
 * This store holds a component that is set once and read later.
 */
interface ComponentStore<T> {
    var component: T
    /**
     * Lets callers check whether component has been set before reading it.
     */
    val isInitialized: Boolean
}
