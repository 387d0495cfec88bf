/*
 * Exception type with no message, cause or fields; only its class identifies it.
 */
package com.atlassian.mobilekit.appchrome.resolver

class ScopeResolverFinishException : Exception()
