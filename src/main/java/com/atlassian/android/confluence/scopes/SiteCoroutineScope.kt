package com.atlassian.android.confluence.scopes

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Marks the coroutine scope of a site, which is provided by the site's ScopeHandle.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class SiteCoroutineScope
