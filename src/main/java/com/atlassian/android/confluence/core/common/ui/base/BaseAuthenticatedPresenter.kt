package com.atlassian.android.confluence.core.common.ui.base

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.hannesdorfmann.mosby3.mvp.MvpView

/**
 * Base presenter providing injection entry point for subclasses.
 *
 * Subclasses MUST override the [injectDependencies] function and inject this class in implementation
 *
 * ```Kotlin
 * override fun injectDependencies(component: C) {
 *     component.inject(this)
 * }
 * ```
 *
 */
abstract class BaseAuthenticatedPresenter<V : MvpView, C>(val component: C) : BaseMvpPresenter<V>() {

    open lateinit var userTracker: ConnieUserTracker

    protected abstract fun injectDependencies(component: C)

    /**
     * This runs in the base init, before subclass property initializers, so a subclass field with
     * an initializer would overwrite its injected value.
     */
    init {
        injectDependencies(component)
    }
}
