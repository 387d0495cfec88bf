package com.atlassian.mobilekit.appchrome

/**
 * Helper class for identifiers
 */
interface DefaultIdentifiable : Identifiable {
    /**
     * Every implementer shares this identifier unless it overrides it.
     */
    override fun identifier() = ""
}
