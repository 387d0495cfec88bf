// Stand-in for com.atlassian.mobilekit.servicelocator.DiContext (Atlassian mobilekit service locator), which is not
// served by any registry: written from its callers in src/main/java.
package com.atlassian.mobilekit.servicelocator

/**
 * Something that carries a dependency-injection component, found by [ContextSearch].
 */
interface DiContext {
    fun getComponent(): Any
}
