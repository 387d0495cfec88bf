/*
 * Unchecked wrapper for a site-join failure, keeping the original throwable as its cause.
 */
package com.atlassian.mobilekit.module.authentication.joinablesites

class JoinSiteException(val throwable: Throwable) : RuntimeException(throwable)
