/*
 * Unchecked exception with no message, recognised only by its class.
 */
package com.atlassian.mobilekit.module.authentication.sitetracking

internal class TrackingRetriableException : RuntimeException()
