package com.atlassian.android.confluence.core.common.arch.di

/**
 * Default implementation of [ComponentStore]. Keeps a component in state for later use.
 */
class DefaultComponentStore<T : Any> : ComponentStore<T> {
    private lateinit var _component: T

    /**
     * Reading before the first set throws UninitializedPropertyAccessException, so check
     * isInitialized first.
     */
    override var component: T
        get() = _component
        set(value) {
            _component = value
        }

    override val isInitialized: Boolean
        get() = this::_component.isInitialized
}
