package com.atlassian.android.confluence.core.common.network.qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Identifies retrofit instances that use the site url as the base url
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class RetrofitWithSiteUrl
