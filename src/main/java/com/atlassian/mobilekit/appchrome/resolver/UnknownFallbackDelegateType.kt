/*
 * Declares an exception type that carries no message or cause.
 */
package com.atlassian.mobilekit.appchrome.resolver

class UnknownFallbackDelegateType : Exception()
