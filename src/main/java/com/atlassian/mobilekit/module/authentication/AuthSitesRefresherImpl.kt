package com.atlassian.mobilekit.module.authentication

/**
 * Log tag; private, so visible only within this file.
 */
private const val TAG = "AuthSitesRefresherImpl"
