package com.atlassian.android.confluence.scopes

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Marks the urls to be authorized.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class UrlsToBeAuthorized
