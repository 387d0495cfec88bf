package com.atlassian.android.confluence.core.di.servicelocator

/**
 * A contract for framework components that know how to initialize and provide DI sub-components (such as
 * an Activity that initializes and uses Dagger dependencies).
 */
internal interface InjectionContext {

    /**
     * Typed as Any; InjectionSearch checks and casts it to the requested type.
     */
    val injectionComponent: Any
}
