/*
 * Defines an unchecked exception that carries only a message string.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.scopes

class SiteScopeResolverException(message: String) : RuntimeException(message)
