package com.atlassian.mobilekit.appchrome

/**
 * Implement this interface to react to the identity of a provider when defining a ScopeResolver
 */
interface Identifiable {
    /**
     * The identifier for this resolver. This string is added to a number of the keys internally when
     * dealing with Intents so it should be concise but descriptive
     */
    fun identifier(): String
}
