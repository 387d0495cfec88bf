package com.atlassian.mobilekit.appchrome.plugin.auth.network

/**
 * An exception to indicate unexpected empty reference of account for which the HTTP call was triggered.
 */
internal class UnexpectedEmptyAuthAccountException : RuntimeException("UnexpectedEmptyAuthAccount")
