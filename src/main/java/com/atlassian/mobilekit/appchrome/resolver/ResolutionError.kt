/*
 * Failure outcomes that a scope resolution reports, such as Retry or NotAvailable.
 */
package com.atlassian.mobilekit.appchrome.resolver

sealed class ResolutionError {
    object Retry : ResolutionError()
    object NotAvailable : ResolutionError()
}
