package com.atlassian.android.confluence.core.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import javax.inject.Provider

/**
 * During Activity/Fragment recreation, the framework attempts to instantiate the Fragments. This
 * class handles that instantiation via dependency injection.
 */
class DIFragmentFactory(private val fragmentMap: Map<Class<out Fragment>, @JvmSuppressWildcards Provider<Fragment>>) : FragmentFactory() {

    /**
     * Runs on first creation and when Android restores fragments after recreation.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val clazz = loadFragmentClass(classLoader, className)
        // Matches the exact loaded class only. Classes with no map entry fall back to the default
        // reflective no-argument construction.
        return fragmentMap[clazz]?.get() ?: super.instantiate(classLoader, className)
    }
}
